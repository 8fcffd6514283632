/*
 * A plain holder for one favourite's three strings, written by DatabaseHandler and read back
 * through the getters.
 */
package com.example.favorite;

/**
 * One favourite quote: its id, text and author's name. Only the id is needed to remove one.
 */
public class Pojo {

	private String pId;
	private String pQuote;
	private String pAuthor;

	public Pojo(String pId, String pQuote, String pAuthor) {
		this.pId = pId;
		this.pQuote = pQuote;
		this.pAuthor = pAuthor;
	}

	/**
	 * Quote and author stay null here.
	 */
	public Pojo(String pId) {
		this.pId = pId;
	}

	public String getPId() {
		return pId;
	}

	public String getPQuote() {
		return pQuote;
	}

	public String getPAuthor() {
		return pAuthor;
	}
}
