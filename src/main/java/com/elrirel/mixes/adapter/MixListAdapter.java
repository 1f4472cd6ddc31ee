/*
 * Gives ListSectionAdapter the mix item and header layouts, the header list and the mixes grouped
 * by header key, and adds no behaviour of its own.
 */
package com.elrirel.mixes.adapter;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.ListSectionAdapter;
import com.elrirel.model.tables.Mix;

import java.util.HashMap;
import java.util.List;

public class MixListAdapter extends ListSectionAdapter<Mix>
{

	public MixListAdapter(List<BaseSectionAdapter.Header> headerList, HashMap<String, List<Mix>> mixesByHeader)
	{
		super(R.layout.item_dj_mix, R.layout.item_dj_mix_header, headerList, mixesByHeader);

	}

}
