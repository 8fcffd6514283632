/*
 * Caches categories in a three-column SQLite table in category.db. AddtoFavoritecat writes one
 * category per call, and getAllData returns every cached category. Each method opens the database,
 * runs its one statement and closes the helper before it returns.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_CategoryList_Activity;

import java.util.ArrayList;

/**
 * The offline copy of the category list, keyed by category id: storing a category again replaces its
 * row, so repeated online loads do not duplicate the list.
 */
public class Cat_DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE = "category";

	public Cat_DatabaseHandler(Context context) {
		super(context, "category.db", null, 1);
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

	public void AddtoFavoritecat(Item_CategoryList_Activity item) {
		ContentValues values = new ContentValues();
		values.put("id", item.getCategoryId());
		values.put("name", item.getCategoryName());
		values.put("image", item.getCategoryImageUrl());
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}

	public ArrayList<Item_CategoryList_Activity> getAllData() {
		ArrayList<Item_CategoryList_Activity> list = new ArrayList<Item_CategoryList_Activity>();
		// No selection, grouping or ordering is given, so rows come in whatever order SQLite
		// returns them; an empty table gives an empty list.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new Item_CategoryList_Activity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		close();
		return list;
	}
}
