/*
 * Fetches mixes for the selected filters from the given index, shows the empty-results text only
 * when none come back, and hands the list to the adapter.
 */
package com.elrirel.ui.main.music.search

import android.view.View

suspend fun AlgoliaSearchFragment.loadAlgoliaMixes(indexName: String) {
    var mixies: List<AlgoliaMix> = emptyList()

    mixies = searchManager.getAlgoliaSearchMixes(selectedFilters, indexName)

    if (mixies.isEmpty()) {
        noMixAvailableText.visibility = View.VISIBLE
    } else {
        noMixAvailableText.visibility = View.GONE
    }

    adapter.setItems(mixies)
}
