package com.elrirel.ui;

import android.os.Bundle;

import com.elrirel.R;

public class DJsAlphabeticActivity extends MyListActivity {

	/**
	 * @see Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int menuItemId = getIntent().getIntExtra("menuItemSelected", 0);

		// No menu item was passed in
		if (menuItemId == 0) {
			menuItemId = R.id.menuDJs;
		}

		selectMenuItem(menuItemId);
	}

	/**
	 * @see MyListActivity#getAdType()
	 */
	@Override
	protected String getAdType() {
		return "";
	}

	/**
	 * @see MyListActivity#getFavoriteType()
	 */
	@Override
	protected String getFavoriteType() {
		return "dj";
	}

	/**
	 * @see MyListActivity#getFrom()
	 */
	@Override
	protected String[] getFrom() {
		return MyListActivity.DJ_FROM;
	}

	/**
	 * @see MyListActivity#getTable()
	 */
	@Override
	protected String getTable() {
		return "djs";
	}

	/**
	 * @see MyListActivity#getTo()
	 */
	@Override
	protected int[] getTo() {
		return MyListActivity.DJ_TO;
	}

	@Override
	protected String getNameColumn() {
		return "name";
	}

	/**
	 * Get the icon of the activity
	 * 
	 * @return The icon of the Activity
	 */
	public int getIcon() {
		return R.drawable.dj_icon_white;
	}

	/**
	 * Get the name of the activity
	 * 
	 * @return The name of the Activity
	 */
	public String getDisplayName() {
		return "DJs";
	}

	public boolean needHeaders() {
		return true;
	}

	@Override
	protected String getSortByColumn() {
		return "name";
	}

	@Override
	protected boolean showHeadersForSortByColumn() {
		return false;
	}

	@Override
	protected boolean showFeaturedList() {
		return true;
	}

}
