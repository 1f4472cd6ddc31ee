/*
 * Reacts to a change in the search text in two independent passes: first it refreshes the mix
 * list, searching text longer than two characters together with the selected filters, or shorter
 * text by filters alone when any are set; then it fills the autocomplete drop-down from the
 * suggestion index for non-blank text and hides it otherwise.
 */
package com.elrirel.ui.main.music.search

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import com.algolia.client.api.SearchClient
import kotlin.Lazy

suspend fun onTextChangedSearch(
    s: CharSequence?,
    fragment: AlgoliaSearchFragment,
    indexName: String,
    suggestionIndexName: String,
    client: Lazy<SearchClient>,
) {
    // Blank text of any length, such as three spaces, lands here, as does "ab" with length 2,
    // while "abc" goes to the query search below.
    if (s.toString().isBlank() || s.toString().length <= 2) {
        if (fragment.selectedFilters.isNotEmpty()) {
            val mixes =
                fragment.searchManager.getAlgoliaSearchMixes("", indexName, fragment.selectedFilters)
            if (mixes.isEmpty()) {
                fragment.noMixAvailableText.visibility = View.VISIBLE
            } else {
                fragment.noMixAvailableText.visibility = View.GONE
            }
            fragment.adapter.setItems(mixes)
            fragment.showAlgoliaResult()
            fragment.mixListView.scrollToPosition(0)
        } else {
            // Without filters, short text only clears the stored query; the genre list returns
            // only for blank text, so one or two characters leave the current view unchanged.
            fragment.searchManager.setQueryString("")
            if (s.toString().isBlank()){
                fragment.showAllGenre()
            }
        }
    } else {
        val mixes = fragment.searchManager.getAlgoliaSearchMixes(
            s.toString(),
            indexName,
            fragment.selectedFilters
        )
        if (mixes.isEmpty()) {
            fragment.noMixAvailableText.visibility = View.VISIBLE
        } else {
            fragment.noMixAvailableText.visibility = View.GONE
        }
        fragment.adapter.setItems(mixes)
        fragment.showAlgoliaResult()
        fragment.mixListView.scrollToPosition(0)
    }
    if (s.toString().isBlank()) {
        fragment.autoCompleteTextView.dismissDropDown()
    } else {
        val suggestions = fragment.autocompleteManager
            .getAutocompleteSuggestions(s.toString(), suggestionIndexName, client.value)
        // Errors while building or showing the drop-down are printed and swallowed, so the mix
        // results set above stay visible.
        try {
            Log.v("Suggestions", "Suggestions:- $suggestions")
            val adapter = ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.simple_list_item_1,
                suggestions
            )
            fragment.autoCompleteTextView.apply {
                setAdapter(adapter)
                showDropDown()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
