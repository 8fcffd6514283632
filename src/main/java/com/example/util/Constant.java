/*
 * Endpoint URLs and JSON key names for a quotes web service, plus mutable static fields that carry
 * a choice from one screen to the next. The author list screen fetches AUTHORLIST_URL, reads the
 * AUTHOR_ARRAY_NAME array and each record's AUTHOR_* keys, and stores a tapped author's id in
 * AUTHOR_IDD before it starts the author quotes screen. Several sections repeat the same key
 * strings under separate names, so changing one constant leaves the others unchanged.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	/**
	 * The class has no instance fields, and static fields are never serialized, so a serialized
	 * instance carries no data.
	 */
	private static final long serialVersionUID = 1L;

	// AUTHOR LIST
	public static final String AUTHORLIST_URL = "http://www.quotes-app.example/quotes_app/api.php";

	/**
	 * Name of the top-level JSON array that holds the author records; the author list reads it
	 * with getJSONArray.
	 */
	public static final String AUTHOR_ARRAY_NAME = "Quotes";
	public static final String AUTHOR_ID = "author_id";
	public static final String AUTHOR_NAME = "author_name";
	public static final String AUTHOR_IMAGE = "author_image";

	// author ID
	public static String AUTHOR_IDD;
	/**
	 * These fields are not final and start as null in each new process, so a reader sees a value
	 * only after some screen has set it during the current run.
	 */
	public static String CATEGORYLIST_CIDD;
	public static String AUTHOR_NAMEE;
	public static String CATEGORYLIST_NAMEE;
	public static String CATEGORYLIST_QUOTEE;
	public static String AUTHOR_QUOTEE;


	// AUTHOR QUOTES
	public static final String AUTHOR_QUOTES_URL = "http://www.quotes-app.example/quotes_app/api.php?aid=";
	/**
	 * The URL above ends in an open aid= query parameter, so an author id has to be appended to it
	 * before it is requested.
	 */
	public static final String AUTHOR_QUOTES_AUTHOR_ID = "author_id";

	public static final String AUTHOR_QUOTES_ID = "id";
	public static final String AUTHOR_QUOTES_QUOTE = "quote";

	public static final String AUTHOR_QUOTES_CAT_ID = "cat_id";
	/**
	 * Same string as the aid query parameter in AUTHOR_QUOTES_URL.
	 */
	public static final String AUTHOR_QUOTES_AUTH_ID = "aid";

	public static final String AUTHOR_QUOTES_AUTHOR_NAME = "author_name";
	public static final String AUTHOR_QUOTES_AUTHOR_IMAGE = "author_image";




	// CATEGORY LIST
	public static final String CATEGORYLIST_URL = "http://www.quotes-app.example/quotes_app/api.php?cid";

	/**
	 * Same string as the bare cid parameter in CATEGORYLIST_URL.
	 */
	public static final String CATEGORYLIST_CID = "cid";
	public static final String CATEGORYLIST_CATEGORY_NAME = "category_name";
	public static final String CATEGORYLIST_CATEGORY_IMAGE = "category_image";



	// CATEGORY QUOTE'S LIST
	public static final String CATEGORYLIST_QUOTE_URL = "http://www.quotes-app.example/quotes_app/api.php?cid&cat_id=";

	public static final String CATEGORYLIST_QUOTE_CID = "cid";
	public static final String CATEGORYLIST_QUOTE_ID = "id";
	public static final String CATEGORYLIST_QUOTE_QUOTE = "quote";

	public static final String CATEGORYLIST_QUOTE_CAT_ID = "cat_id";
	public static final String CATEGORYLIST_QUOTE_AUTH_ID = "aid";

	public static final String CATEGORYLIST_QUOTE_CATEGORY_NAME = "category_name";
	public static final String CATEGORYLIST_QUOTE_CATEGORY_IMAGE = "category_image";



	// ALL QUOTE'S LIST
	public static final String ALL_QUOTELIST_URL = "http://www.quotes-app.example/quotes_app/api.php?latest=15";

	/**
	 * Records from the latest-quotes URL carry quote, category and author fields together, so this
	 * section holds keys for all three.
	 */
	public static final String ALL_QUOTELIST_CID = "cid";
	public static final String ALL_QUOTELIST_ID = "id";
	public static final String ALL_QUOTELIST_QUOTE = "quote";

	public static final String ALL_QUOTELIST_CAT_ID = "cat_id";
	public static final String ALL_QUOTELIST_AUTH_ID = "aid";

	public static final String ALL_QUOTELIST_CATEGORY_NAME = "category_name";
	public static final String ALL_QUOTELIST_CATEGORY_IMAGE = "category_image";

	public static final String ALL_QUOTELIST_AUTHOR_ID = "author_id";
	public static final String ALL_QUOTELIST_AUTHOR_NAME = "author_name";
	public static final String ALL_QUOTELIST_AUTHOR_IMAGE = "author_image";

	/**
	 * Base URL ending in a slash, so a bare file name can be joined to it without adding a
	 * separator.
	 */
	public static final String SERVER_IMAGE_UPFOLDER = "http://www.quotes-app.example/quotes_app/images/";

}
