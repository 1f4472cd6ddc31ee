/*
 * Requests the page after searchManager.currentPage for the current query, hides the loading
 * indicator, then passes those mixes to the adapter.
 */
package com.elrirel.ui.main.music.search

import android.view.View

suspend fun AlgoliaSearchFragment.loadMoreAlgoliaMixes(indexName: String) {
    val mixies = searchManager.loadMoreWithExistQuery(searchManager.currentPage + 1, indexName)

    loadingMoreMixies.visibility = View.GONE

    adapter.setNewItems(mixies)
}
