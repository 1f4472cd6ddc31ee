/*
 * Configures the shared list screen for the stations table. It adds "Popular" and "Stations"
 * headers plus a featured block, sorts the main list descending by "sorter" without per-value
 * sections, and reports "station" as its ad and favorite type.
 */
package com.elrirel.ui;

import android.os.Bundle;

import com.elrirel.R;

public class StationsActivity extends MyListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState){		
		super.onCreate(savedInstanceState);
		
		// A caller can choose which bottom-menu button is highlighted; a missing extra reads as 0
		// and falls back to the stations button.
		int menuId = getIntent().getIntExtra("menuItemSelected", 0);
		if(menuId == 0){
			menuId = R.id.menuStations;
		}
		selectMenuItem(menuId);			
	}

	@Override
	protected String getAdType() {
		return "station";
	}

	@Override
	protected String getFavoriteType() {
		return "station";
	}

	@Override
	protected String[] getFrom() {
		return STATION_FROM;
	}

	@Override
	protected String getTable() {
		return "stations";
	}

	@Override
	protected int[] getTo() {
		return STATION_TO;
	}

	@Override
	protected String getNameColumn() {
		return "name";
	}
	
	public int getIcon(){
		return R.drawable.station_icon;
	}

	@Override
	public String getDisplayName() {
		return "Stations";
	}

	@Override
	public boolean needHeaders() {
		return true;
	}

	@Override
	protected String getSortByColumn() {
		// "sorter" is the one sort key that queryList reads in descending order.
		return "sorter";
	}

	@Override
	protected boolean showFeaturedList() {
		return true;
	}

	@Override
	protected boolean showHeadersForSortByColumn() {
		// With false, the whole stations cursor is shown as one section, with no header for each
		// sorter value.
		return false;
	}
}
