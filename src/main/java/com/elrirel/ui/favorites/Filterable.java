/*
 * Contract with the single method onFilterClick, for implementers that react to a filter click.
 */
package com.elrirel.ui.favorites;

public interface Filterable {
    void onFilterClick();
}
