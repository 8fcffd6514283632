/*
 * A plain holder for one author row. It is filled either by the no-argument constructor and the
 * setters, or all at once by the three-argument constructor that Au_Cat_DatabaseHandler uses when
 * reading its cache.
 */
package com.example.item;

/**
 * One author: id, name and the file name of the author's image on the server.
 */
public class Item_AuthorList_Activity {

	private String authorId;
	private String authorName;
	private String authorImageurl;

	public Item_AuthorList_Activity() {
	}

	/**
	 * The argument order matches the author table's columns: id, name, image.
	 */
	public Item_AuthorList_Activity(String authorId, String authorName, String authorImageurl) {
		this.authorId = authorId;
		this.authorName = authorName;
		this.authorImageurl = authorImageurl;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorImageurl(String authorImageurl) {
		this.authorImageurl = authorImageurl;
	}

	public String getAuthorImageurl() {
		return authorImageurl;
	}
}
