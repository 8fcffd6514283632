/*
 * Stores quotes from category lists in category_quote.db and reads them back one category at a
 * time. AddtoFavoritecatlist writes one item per call, and getFavRow selects the rows whose
 * parent_id matches and rebuilds items from the columns in table order. Each method opens the
 * database itself and closes the helper before it returns, so callers need no setup between calls.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Item_CategoryQuoteList_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline copy of the categories' quotes, keyed by quote id: storing a quote again replaces its
 * row. getFavRow returns one category's quotes.
 */
public class CatList_DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE = "category_quote";

	public CatList_DatabaseHandler(Context context) {
		super(context, "category_quote.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// getFavRow reads columns by index 0 to 3, so this order (id, quote, name, parent_id) must
		// match the item constructor's argument order.
		db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, quote TEXT, name TEXT, parent_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	public void AddtoFavoritecatlist(Item_CategoryQuoteList_Activity item) {
		ContentValues values = new ContentValues();
		values.put("id", item.getCategryListId());
		values.put("quote", item.getCategryListQuotes());
		values.put("name", item.getCategryListCatName());
		// parent_id holds the category id, which is the value getFavRow filters on.
		values.put("parent_id", item.getCategryListCatId());
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}

	public List<Item_CategoryQuoteList_Activity> getFavRow(String catId) {
		List<Item_CategoryQuoteList_Activity> list = new ArrayList<Item_CategoryQuoteList_Activity>();
		// The category id is passed as a bound argument; an id with no rows gives an empty list.
		Cursor cursor = getReadableDatabase().query(TABLE, null, "parent_id = ?", new String[] { catId }, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new Item_CategoryQuoteList_Activity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		close();
		return list;
	}
}
