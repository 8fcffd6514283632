/*
 * A plain holder for one category row. It is filled by the setters or by the three-argument
 * constructor that Cat_DatabaseHandler uses when reading its cache.
 */
package com.example.item;

/**
 * One category: id, name and the file name of its image on the server.
 */
public class Item_CategoryList_Activity {

	private String categoryId;
	private String categoryName;
	private String categoryImageUrl;

	public Item_CategoryList_Activity() {
	}

	/**
	 * The argument order matches the category table's columns: id, name, image.
	 */
	public Item_CategoryList_Activity(String categoryId, String categoryName, String categoryImageUrl) {
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.categoryImageUrl = categoryImageUrl;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * Sets the same field that getCategoryImageUrl returns.
	 */
	public void setCategorymageUrl(String categoryImageUrl) {
		this.categoryImageUrl = categoryImageUrl;
	}

	public String getCategoryImageUrl() {
		return categoryImageUrl;
	}
}
