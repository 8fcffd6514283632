/*
 * Caches authors in a three-column SQLite table in author.db. AddtoFavoriteauth writes one author
 * per call, and getAllData returns every cached author. Each method opens the database, runs its
 * one statement and closes the helper before it returns.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_AuthorList_Activity;

import java.util.ArrayList;

/**
 * The offline copy of the author list, keyed by author id: storing an author again replaces its
 * row, so repeated online loads do not duplicate the list.
 */
public class Au_Cat_DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE = "author";

	public Au_Cat_DatabaseHandler(Context context) {
		super(context, "author.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// getAllData reads by index, so the columns stay in the order id, name, image that the
		// item constructor takes.
		db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, name TEXT, image TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	public void AddtoFavoriteauth(Item_AuthorList_Activity item) {
		ContentValues values = new ContentValues();
		values.put("id", item.getAuthorId());
		values.put("name", item.getAuthorName());
		values.put("image", item.getAuthorImageurl());
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}

	public ArrayList<Item_AuthorList_Activity> getAllData() {
		ArrayList<Item_AuthorList_Activity> list = new ArrayList<Item_AuthorList_Activity>();
		// No selection, grouping or ordering is given, so rows come in whatever order SQLite
		// returns them; an empty table gives an empty list.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new Item_AuthorList_Activity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		close();
		return list;
	}
}
