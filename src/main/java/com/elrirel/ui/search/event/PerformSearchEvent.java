/*
 * Carries one search term, which is set at construction and can only be read afterward.
 */
package com.elrirel.ui.search.event;

public class PerformSearchEvent {
    private String searchTerm;

    public PerformSearchEvent(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
