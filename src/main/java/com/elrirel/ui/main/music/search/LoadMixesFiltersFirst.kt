/*
 * Fetches mixes for the fragment's selected filters from the given index, shows the empty-state
 * text only when none come back, and loads them into the adapter.
 */
package com.elrirel.ui.main.music.search

import android.view.View

suspend fun loadMixesFiltersFirst(fragment: AlgoliaSearchFragment, indexName: String) {
    val mixes = fragment.searchManager.getAlgoliaSearchMixes(
        fragment.selectedFilters,
        indexName
    )
    if (mixes.isEmpty()) {
        fragment.noMixAvailableText.visibility = View.VISIBLE
    } else {
        fragment.noMixAvailableText.visibility = View.GONE
    }
    fragment.adapter.setItems(mixes)
}
