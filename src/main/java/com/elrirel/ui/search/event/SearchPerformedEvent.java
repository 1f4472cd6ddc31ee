/*
 * Carries a finished search's DAO result together with the group code and term it was run for. The
 * superclass list is given null, so the data travels only in the result field.
 */
package com.elrirel.ui.search.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.MixesDAO;

public class SearchPerformedEvent extends ListLoadedEvent<Mix> {
    private final MixesDAO.ResultSearch result;
    private final int groupBy;
    private final String term;



    public SearchPerformedEvent(MixesDAO.ResultSearch result, int groupBy, String term) {
        super(null);
        this.result = result;
        this.groupBy = groupBy;
        this.term = term;
    }

    public MixesDAO.ResultSearch getResult() {
        return result;
    }

    public int getGroupBy() {
        return groupBy;
    }

    public String getTerm() {
        return term;
    }
}
