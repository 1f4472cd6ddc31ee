/*
 * Builds a two-tab DJ browser: the genre tab hosts DJsGenreActivity and the name tab hosts
 * DJsAlphabeticActivity. Both intents carry menuDJs as the selected menu item and set
 * listcalledfromtab to true.
 */
package com.elrirel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.elrirel.R;

public class DJsActivity extends MyTabActivity {

	/**
	 * @see Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();
		String tab = "genre";

		Intent intent = new Intent(this, DJsGenreActivity.class).putExtra(
				"menuItemSelected", R.id.menuDJs).putExtra("listcalledfromtab",
				true);

		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tab).setIndicator("By Genre")
				.setContent(intent);

		tabHost.addTab(tabSpec);

		tab = "name";
		intent = new Intent(this, DJsAlphabeticActivity.class).putExtra(
				"menuItemSelected", R.id.menuDJs).putExtra("listcalledfromtab",
				true);

		tabSpec = tabHost.newTabSpec(tab).setIndicator("By Name").setContent(
				intent);

		tabHost.addTab(tabSpec);
	}

}
