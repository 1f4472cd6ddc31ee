/*
 * Describes a station both as a table schema and as a row. DB_TABLE names the table and DB_FIELDS
 * lists its columns. Setters fill the fields, and getData copies them into ContentValues under
 * matching column names. Stations differ from genres by the extra adverts column.
 */
package com.elrirel.model;

import android.content.ContentValues;

public class Station implements MyList {
	
	/**
	 * The column order here differs from Genre's (mixes comes before date_entered), but
	 * ContentValues is keyed by name, so getData does not depend on it.
	 */
	public static final String 
	DB_TABLE = "stations",
	DB_FIELDS = "("
		+ "_id TEXT, "
		+ "is_favorite INTEGER, "
		+ "is_featured INTEGER, "
		+ "name TEXT, "
		+ "mixes TEXT, "
		+ "date_entered TEXT, "
		+ "adverts TEXT, "
		+ "sorter INTEGER, "
		+ "description TEXT, "
		+ "artwork TEXT)";


	private String name, mixes, date_entered, adverts, description, artwork;
	private int sorter;
	
	/**
	 * _id, is_favorite and is_featured are not included; an unset sorter is stored as 0.
	 */
	public ContentValues getData() {
		// MyList is a marker and supplies no values: these are the station's own columns.
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("mixes", mixes);
		values.put("date_entered", date_entered);
		values.put("adverts", adverts);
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

	public void setMixes(String mixes) {
		this.mixes = mixes;
	}
	public String getMixes() {
		return mixes;
	}

	public void setDate_entered(String date_entered) {
		this.date_entered = date_entered;
	}
	public String getDate_entered() {
		return date_entered;
	}

	public void setAdverts(String adverts) {
		this.adverts = adverts;
	}
	public String getAdverts() {
		return adverts;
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
