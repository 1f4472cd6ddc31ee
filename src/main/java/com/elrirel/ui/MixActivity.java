/*
 * Shows the mix list: it fills the MyListActivity hooks with the "mixes" table, the mix column
 * mappings and the "title" column for both display and sorting. It sets the favorite type to "mix"
 * and turns on a featured list with no headers. On create it selects the menu item named in the
 * intent.
 */
package com.elrirel.ui;

import android.os.Bundle;

import com.elrirel.R;

public class MixActivity extends MyListActivity
{
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 0 means the extra is missing, and the DJs item is selected instead.
		int menuId = getIntent().getIntExtra("menuItemSelected", 0);
		if(menuId==0)
		{
			menuId = R.id.menuDJs;
		}
		selectMenuItem(menuId);
	}
	
	@Override
	protected String getAdType()
	{
		return "";
	}

	@Override
	protected String getFavoriteType()
	{
		return "mix";
	}

	@Override
	protected String[] getFrom()
	{
		return MIX_FROM;
	}
	@Override
	protected String getTable()
	{
		return "mixes";
	}
	
	@Override
	protected int[] getTo()
	{
		return MIX_TO;
	}
	
	@Override
	protected String getNameColumn()
	{
		return "title";
	}
	
	@Override
	public int getIcon()
	{
		return R.drawable.mix_icon_white;
	}
	
	@Override
	public String getDisplayName()
	{
		return "Mixes";
	}
	
	@Override
	public boolean needHeaders()
	{
		return false;
	}
	
	@Override
	protected String getSortByColumn()
	{
		return "title";
	}
	
	@Override
	protected boolean showFeaturedList()
	{
		return true;
	}

	@Override
	protected boolean showHeadersForSortByColumn()
	{
		return false;
	}
}
