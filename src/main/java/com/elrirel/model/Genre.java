/*
 * Describes a genre both as a table schema and as a row. DB_TABLE names the table and DB_FIELDS
 * lists its columns in parentheses. Setters fill the fields, and getData copies them into
 * ContentValues keyed by those same column names.
 */
package com.elrirel.model;

import android.content.ContentValues;

public class Genre implements MyList {
	
	/**
	 * DB_FIELDS is a parenthesised column list with types, ready to follow a table name.
	 */
	public static final String
	DB_TABLE = "genres",
	DB_FIELDS = "("
		+ "_id TEXT, "
		+ "is_favorite INTEGER, "
		+ "is_featured INTEGER, "
		+ "name TEXT, "
		+ "date_entered TEXT, "
		+ "mixes TEXT, "
		+ "sorter INTEGER, "
		+ "description TEXT, "
		+ "artwork TEXT)";

	private String name, date_entered, mixes, description, artwork;
	private int sorter;

	/**
	 * _id, is_favorite and is_featured are not included, so a write with these values leaves those
	 * columns to the caller; an unset sorter goes in as 0.
	 */
	public ContentValues getData() {
		// MyList is a marker and supplies no values: these are the genre's own columns.
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("date_entered", date_entered);
		values.put("mixes", mixes);
		values.put("sorter", sorter);
		values.put("description", description);
		values.put("artwork", artwork);
		
		return values;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setDate_entered(String date_entered) {
		this.date_entered = date_entered;
	}
	public String getDate_entered() {
		return date_entered;
	}

	public void setMixes(String mixes) {
		this.mixes = mixes;
	}
	public String getMixes() {
		return mixes;
	}
	
	/**
	 * Returns the name, which is null until setName is called.
	 */
	@Override public String toString() {
		return name;
	}

	public void setSorter(int sorter) {
		this.sorter = sorter;
	}
	public int getSorter() {
		return sorter;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}

	public void setArtwork(String artwork) {
		this.artwork = artwork;
	}
	public String getArtwork() {
		return artwork;
	}
}
