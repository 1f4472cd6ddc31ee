/*
 * Event for the favorite DJ list that carries a DJ data-access section result in place of a plain
 * list.
 */
package com.elrirel.ui.favorites.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.DJ;
import com.elrirel.persistence.DjDAO;

public class FavoriteDJListLoaded  extends ListLoadedEvent<DJ> {

    private DjDAO.SectionResult sectionResult;

    public FavoriteDJListLoaded(DjDAO.SectionResult sectionResult) {
        // The base list is given null, so the loaded data can be reached only through
        // getSectionResult.
        super(null);
        this.sectionResult = sectionResult;
    }

    public DjDAO.SectionResult getSectionResult() {
        return sectionResult;
    }
}
