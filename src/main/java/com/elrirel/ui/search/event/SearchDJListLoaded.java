/*
 * Carries a loaded list of DJ rows for search as an event, via the ListLoadedEvent base.
 */
package com.elrirel.ui.search.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.DJ;

import java.util.List;

public class SearchDJListLoaded extends ListLoadedEvent<DJ>
{

	public SearchDJListLoaded(List<DJ> list)
	{
		super( list );
	}

}
