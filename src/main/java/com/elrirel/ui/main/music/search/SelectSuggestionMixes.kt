/*
 * Runs a search for the tapped autocomplete suggestion with the selected filters, then shows the
 * results and clears the text field's focus.
 */
package com.elrirel.ui.main.music.search

import android.view.View

suspend fun selectSuggestionMixes(
    fragment: AlgoliaSearchFragment,
    position: Int,
    indexName: String,
) {
    // The suggestion is stored on the fragment before searching; the cast fails unless the
    // adapter's items are strings.
    fragment.selectedSuggestion =
        fragment.autoCompleteTextView.adapter.getItem(position) as String
    val mixes = fragment.searchManager.getAlgoliaSearchMixes(
        fragment.selectedSuggestion,
        indexName,
        fragment.selectedFilters
    )
    if (mixes.isEmpty()) {
        fragment.noMixAvailableText.visibility = View.VISIBLE
    } else {
        fragment.noMixAvailableText.visibility = View.GONE
    }
    fragment.showAlgoliaResult()
    fragment.adapter.setItems(mixes)
    fragment.autoCompleteTextView.clearFocus()
}
