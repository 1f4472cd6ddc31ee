/*
 * Carries a loaded list of Tracklist rows as an event by passing it to the ListLoadedEvent base.
 */
package com.elrirel.ui.nowPlaying.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.Tracklist;

import java.util.List;

public class TrackListLoadedEvent extends ListLoadedEvent<Tracklist>
{
	public TrackListLoadedEvent(List<Tracklist> list)
	{
		super(list);
	}
}
