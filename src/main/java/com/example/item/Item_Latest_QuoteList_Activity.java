/*
 * A holder for one quote parsed from the latest-quotes feed. It is set once in the constructor and
 * has no setters, and Latest_QuoteList_Fragment reads the getters when a row is tapped.
 */
package com.example.item;

/**
 * One quote of the latest list, with its author's name.
 */
public class Item_Latest_QuoteList_Activity {

	private String allListId;
	private String allListQuotes;
	private String allListAuthorName;

	public Item_Latest_QuoteList_Activity(String allListId, String allListQuotes, String allListAuthorName) {
		this.allListId = allListId;
		this.allListQuotes = allListQuotes;
		this.allListAuthorName = allListAuthorName;
	}

	public String getAllListId() {
		return allListId;
	}

	public String getAllListQuotes() {
		return allListQuotes;
	}

	public String getAllListAuthorName() {
		return allListAuthorName;
	}
}
