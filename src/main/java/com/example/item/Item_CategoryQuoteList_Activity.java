/*
 * A plain holder for one quote row of a category list. CatList_DatabaseHandler stores it through
 * the getters and rebuilds it with the four-argument constructor.
 */
package com.example.item;

/**
 * One quote of a category, with the category's name and id.
 */
public class Item_CategoryQuoteList_Activity {

	private String categryListId;
	private String categryListQuotes;
	private String categryListCatName;
	/**
	 * This field has no setter, so it can only be set by the four-argument constructor;
	 * CatList_DatabaseHandler stores it as parent_id and filters on it.
	 */
	private String categryListCatId;

	public Item_CategoryQuoteList_Activity() {
	}

	/**
	 * The argument order matches the category_quote columns: id, quote, name, parent_id.
	 */
	public Item_CategoryQuoteList_Activity(String categryListId, String categryListQuotes, String categryListCatName, String categryListCatId) {
		this.categryListId = categryListId;
		this.categryListQuotes = categryListQuotes;
		this.categryListCatName = categryListCatName;
		this.categryListCatId = categryListCatId;
	}

	public void setCategryListId(String categryListId) {
		this.categryListId = categryListId;
	}

	public String getCategryListId() {
		return categryListId;
	}

	public void setCategryListQuotes(String categryListQuotes) {
		this.categryListQuotes = categryListQuotes;
	}

	public String getCategryListQuotes() {
		return categryListQuotes;
	}

	public void setCategryListCatName(String categryListCatName) {
		this.categryListCatName = categryListCatName;
	}

	public String getCategryListCatName() {
		return categryListCatName;
	}

	public String getCategryListCatId() {
		return categryListCatId;
	}
}
