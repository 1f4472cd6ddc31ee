/*
 * Queries an Algolia index for at most ten hits on the IO dispatcher and returns their object IDs
 * as autocomplete suggestions. It returns an empty list for blank input or any error. A second
 * entry point hands the search field's text to onTextChangedSearch.
 */
package com.elrirel.ui.main.music.search

import android.util.Log
import com.algolia.client.api.SearchClient
import com.algolia.client.model.search.SearchParamsObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutocompleteManager {

    suspend fun getAutocompleteSuggestions(queryString: String, indexName: String, client: SearchClient): List<String> {
        return withContext(Dispatchers.IO) {
            // Whitespace-only input counts as blank, so no request is sent.
            if (queryString.isBlank()) {
                Log.v("AutocompleteSuggestions", "Empty query string, returning empty list")
                return@withContext emptyList()
            }

            val searchParams = SearchParamsObject(query = queryString, hitsPerPage = 10)

            try {
                // Perform search request
                val response = client.searchSingleIndex(indexName, searchParams)

                val hits = response.hits
                Log.v("AutocompleteSuggestions", "Hits: $hits for query: $queryString")
                // Suggestions keep the order in which the hits were returned.
                hits.map { it.objectID }

            } catch (e: Throwable) {
                // Because any error gives an empty list, callers cannot tell a failed request from
                // one with no matches.
                Log.e("AutocompleteSuggestions", "Error fetching suggestions: ${e.message}", e)
                emptyList()
            }
        }
    }

    /** Runs the search and the suggestions for the text typed into the search field. */
    suspend fun textChangedJob(
        s: CharSequence?,
        fragment: AlgoliaSearchFragment,
        indexName: String,
        suggestionIndexName: String,
        client: Lazy<SearchClient>,
    ) {
        onTextChangedSearch(s, fragment, indexName, suggestionIndexName, client)
    }
}
