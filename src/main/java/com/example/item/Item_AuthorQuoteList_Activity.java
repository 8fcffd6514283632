/*
 * A plain holder for one quote row of an author list. Au_CatList_DatabaseHandler stores it through
 * the getters and rebuilds it with the four-argument constructor.
 */
package com.example.item;

/**
 * One quote of an author, with the author's name and id.
 */
public class Item_AuthorQuoteList_Activity {

	private String authorListId;
	private String authorListQuotes;
	private String authorListAuthorName;
	/**
	 * This field has no setter, so it can only be set by the four-argument constructor;
	 * Au_CatList_DatabaseHandler stores it as parent_id and filters on it.
	 */
	private String authorListAuthorId;

	public Item_AuthorQuoteList_Activity() {
	}

	/**
	 * The argument order matches the author_quote columns: id, quote, name, parent_id.
	 */
	public Item_AuthorQuoteList_Activity(String authorListId, String authorListQuotes, String authorListAuthorName, String authorListAuthorId) {
		this.authorListId = authorListId;
		this.authorListQuotes = authorListQuotes;
		this.authorListAuthorName = authorListAuthorName;
		this.authorListAuthorId = authorListAuthorId;
	}

	public void setAuthorListId(String authorListId) {
		this.authorListId = authorListId;
	}

	public String getAuthorListId() {
		return authorListId;
	}

	public void setAuthorListQuotes(String authorListQuotes) {
		this.authorListQuotes = authorListQuotes;
	}

	public String getAuthorListQuotes() {
		return authorListQuotes;
	}

	public void setAuthorListAuthorName(String authorListAuthorName) {
		this.authorListAuthorName = authorListAuthorName;
	}

	public String getAuthorListAuthorName() {
		return authorListAuthorName;
	}

	public String getAuthorListAuthorId() {
		return authorListAuthorId;
	}
}
