/*
 * Carries a loaded list of SectionMix rows as an event; only subclasses or same-package code can
 * build one.
 */
package com.elrirel.ui.stations.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.SectionMix;

import java.util.List;

public class StationCursorLoadedEvent extends ListLoadedEvent<SectionMix>
{
	protected StationCursorLoadedEvent(List<SectionMix> list)
	{
		super( list );
	}

}
