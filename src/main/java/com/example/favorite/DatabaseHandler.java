/*
 * Keeps favourite quotes in favorite.db and turns rows back into Pojo objects. AddtoFavorite
 * writes with replace-on-conflict and RemoveFav deletes by id alone. getFavRow and getAllData both
 * go through read and differ only in the selection they pass.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite quotes, keyed by quote id: adding an id again replaces its row.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE = "favorite";

	public DatabaseHandler(Context context) {
		super(context, "favorite.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// read rebuilds each Pojo from columns 0 to 2, so the order id, quote, author must match
		// the Pojo constructor.
		db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, quote TEXT, author TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	public void AddtoFavorite(Pojo pojo) {
		ContentValues values = new ContentValues();
		values.put("id", pojo.getPId());
		values.put("quote", pojo.getPQuote());
		values.put("author", pojo.getPAuthor());
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}

	public void RemoveFav(Pojo pojo) {
		// Only the id is used; deleting an id that has no row changes nothing.
		getWritableDatabase().delete(TABLE, "id = ?", new String[] { pojo.getPId() });
		close();
	}

	public List<Pojo> getFavRow(String id) {
		// id is the primary key, so the list holds at most one Pojo; an empty list means that id
		// is not stored.
		return read("id = ?", new String[] { id });
	}

	public List<Pojo> getAllData() {
		return read(null, null);
	}

	/**
	 * A null selection with null args reads the whole table.
	 */
	private List<Pojo> read(String selection, String[] args) {
		List<Pojo> list = new ArrayList<Pojo>();
		Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new Pojo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		close();
		return list;
	}
}
