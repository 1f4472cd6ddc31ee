/*
 * Builds the favorites screen as three tabs, Mixes, Stations and DJs, shown in the order they are
 * added. Each hosted list gets menuFavorites as its selected menu item, with listcalledfromtab and
 * listcalledfromfavorites both set to true.
 */
package com.elrirel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.elrirel.R;

public class FavoritesActivity extends MyTabActivity {

	/**
	 * @see Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();
		TabHost.TabSpec tabSpec;
		Intent intent;

		intent = new Intent(this, MixActivity.class).putExtra(
				"menuItemSelected", R.id.menuFavorites).putExtra(
				"listcalledfromtab", true).putExtra("listcalledfromfavorites",
				true);

		// Tab tags are only identifiers; "tab3" comes first on screen because it is added first.
		tabSpec = tabHost.newTabSpec("tab3").setIndicator("Mixes").setContent(
				intent);

		tabHost.addTab(tabSpec);

		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("Stations")
				.setContent(
						new Intent(this, StationsActivity.class).putExtra(
								"menuItemSelected", R.id.menuFavorites).putExtra(
								"listcalledfromtab", true).putExtra(
								"listcalledfromfavorites", true)));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("DJs")
				.setContent(
						new Intent(this, DJsAlphabeticActivity.class)
								.putExtra("menuItemSelected", R.id.menuFavorites)
								.putExtra("listcalledfromtab", true).putExtra(
										"listcalledfromfavorites", true)));
	}
}
