/*
 * Plain holder for a featured entry's id, name, dj, genre, station and date_entered strings, with
 * no validation; unlike Genre and Station it has no table schema and no ContentValues conversion.
 */
package com.elrirel.model;

public class Featured {

	private String id, name, dj, genre, station, date_entered;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setDj(String dj) {
		this.dj = dj;
	}
	public String getDj() {
		return dj;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}
	public String getGenre() {
		return genre;
	}

	public void setStation(String station) {
		this.station = station;
	}
	public String getStation() {
		return station;
	}

	public void setDate_entered(String date_entered) {
		this.date_entered = date_entered;
	}
	public String getDate_entered() {
		return date_entered;
	}
}
