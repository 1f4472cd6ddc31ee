/*
 * Runs music mix searches against an Algolia index and reports clicks and conversions on their
 * results to Algolia Insights. Each search builds or copies one stored SearchParamsObject, so
 * text, filters and page carry over between a text search, a filter-only search, a page load and
 * setQueryString. The filter strings come from buildFilters or buildAiSearchFilters, which both
 * begin with the same visibility clauses. Each search that gets a response stores its queryID in
 * the shared recentQueryId, and the companion's event senders attach that id, so an event always
 * refers to whatever search ran last.
 */
package com.elrirel.ui.main.music.search

import android.util.Log
import com.algolia.client.api.InsightsClient
import com.algolia.client.api.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents
import com.algolia.client.model.search.SearchParamsObject
import com.elrirel.util.Constants
import com.elrirel.util.preferences.LocalPreferences
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Keeps the search state for one screen's session; search methods switch to Dispatchers.IO
 * themselves, so callers may invoke them from the main thread.
 */
class AlgoliaSearchManager {
    /**
     * Every search method reassigns this, and setQueryString and loadMoreWithExistQuery copy it.
     * Because reset leaves it in place, a later copy still carries the old text and filters.
     */
    private var query: SearchParamsObject? = null // Holds the search params across pages

    /**
     * Built on first use, so creating a manager opens no connection until a search actually runs.
     */
    private val client by lazy {
        SearchClient("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY", options = ClientOptions(logLevel = LogLevel.ALL, hosts = algoliaHosts()))
    }
    /**
     * With ignoreUnknownKeys, hit fields that AlgoliaMix does not declare are skipped instead of
     * failing the decode.
     */
    private val algoliaJson = Json {
        ignoreUnknownKeys = true
    }


    companion object {
        /**
         * Held in the companion, so all managers and both event senders share one value. Each
         * search overwrites it, and reset clears it.
         */
        var recentQueryId = ""

        /**
         * The Algolia service the clients talk to: host, port and protocol come from the settings
         * in Constants.
         */
        fun algoliaHosts(): List<Host> =
            listOf(Host(url = Constants.ALGOLIA_HOST, protocol = Constants.ALGOLIA_PROTOCOL, port = Constants.ALGOLIA_PORT))

        /**
         * The one InsightsClient of the process: every screen and the music service send their
         * events through it.
         */
        val insightsClient by lazy {
            // Unlike the search client, this one is built without a log level option; both use the
            // same hosts from algoliaHosts.
            InsightsClient("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY", options = ClientOptions(hosts = algoliaHosts()))
        }

        /**
         * Reports a click on the result at index (0-based; sent 1-based) of the last search. Sent
         * only for a stored user id; errors are only printed.
         */
        suspend fun sendClickEvent(mixId: String, objectId: String, index: Int) {
            val userToken = LocalPreferences.getString("userID", "")
            // A blank objectId also skips the event, because Insights needs at least one object id
            // to attribute.
            if (userToken.isNullOrBlank() || objectId.isBlank()) return
            try {
                Log.v("AlgoliaInsights", "click on mix $mixId")
                // The event is tied to the last search only through recentQueryId; after reset, or
                // when a response had no queryID, it is sent with an empty queryID.
                insightsClient.pushEvents(InsightsEvents(listOf(ClickedObjectIDsAfterSearch(
                    eventName = "Product Clicked",
                    eventType = ClickEvent.entries.first { it.value == "click" },
                    index = "mixes_neural-search",
                    objectIDs = listOf(objectId),
                    positions = listOf(index + 1),
                    queryID = recentQueryId,
                    userToken = userToken,
                    authenticatedUserToken = userToken
                ))))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Reports the conversion of the result picked from the last search. Same rules as
         * sendClickEvent; a conversion carries no position.
         */
        suspend fun sendConvertedClickEvent(mixId: String, objectId: String, index: Int) {
            val userToken = LocalPreferences.getString("userID", "")
            if (userToken.isNullOrBlank() || objectId.isBlank()) return
            try {
                Log.v("AlgoliaInsights", "conversion of mix $mixId at position ${index + 1}")
                // Unlike the click event, the conversion carries no positions; index only appears
                // in the log line.
                insightsClient.pushEvents(InsightsEvents(listOf(ConvertedObjectIDsAfterSearch(
                    eventName = "Product Converted",
                    eventType = ConversionEvent.entries.first { it.value == "conversion" },
                    index = "mixes_neural-search",
                    objectIDs = listOf(objectId),
                    queryID = recentQueryId,
                    userToken = userToken,
                    authenticatedUserToken = userToken
                ))))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Search after a filter change. It keeps the stored query text and applies the fragment's
     * current filters; otherwise inputText is searched with them.
     */
    suspend fun searchJob(inputText: String, indexName: String, fragment: AlgoliaSearchFragment, filtersChanged: Boolean) {
        if (filtersChanged) {
            loadMixesFiltersFirst(fragment, indexName)
        } else {
            // Replaces the adapter's whole list with page 0 of the new text and the fragment's
            // current filters.
            fragment.adapter.setItems(getAlgoliaSearchMixes(inputText, indexName, fragment.selectedFilters))
        }
    }

    /** Appends the next page of the current search. */
    suspend fun scrollLoadJob(inputText: String, indexName: String, fragment: AlgoliaSearchFragment) {
        // Paging is driven by the fragment, which decides the page number; inputText is not read
        // here.
        fragment.loadMoreAlgoliaMixes(indexName)
    }

    /** Searches the suggestion picked at position in the dropdown. */
    suspend fun itemClickJob(fragment: AlgoliaSearchFragment, position: Int, indexName: String) {
        selectSuggestionMixes(fragment, position, indexName)
    }

    /**
     * Set only by loadMoreWithExistQuery and cleared by reset; the text and filter searches leave
     * it unchanged.
     */
    var currentPage = 0

    /**
     * Text search. It replaces the stored text and filters and resets to page 0 with 50 hits per
     * page. clickAnalytics is set so the response carries a queryID for the Insights events.
     */
    suspend fun getAlgoliaSearchMixes(
        queryString: String,
        indexName: String,
        selectedFilter: List<FilterData> = emptyList()
    ): List<AlgoliaMix> = withContext(Dispatchers.IO) {
        // Build filters string
        val filters = buildFilters(selectedFilter)

        query = query?.copy(
            query = queryString,
            filters = filters,
            page = 0,
            clickAnalytics = true,
            userToken = getUserToken(),
            hitsPerPage = 50
        ) ?: SearchParamsObject(
            query = queryString,
            page = 0,
            clickAnalytics = true,
            userToken = getUserToken(),
            hitsPerPage = 50,
            filters = filters
        )


        // The stored query is already updated at this point, so a skipped blank search still
        // leaves blank text for later page loads and filter searches.
        if (queryString.isBlank() && selectedFilter.isEmpty()) {
            Log.v("AlgoliaSearch", "Empty query and filters, returning empty list")
            return@withContext emptyList<AlgoliaMix>()
        }

        try {
            val searchResponse = client.searchSingleIndex(indexName, query!!)
            // A missing queryID becomes "", which the event senders then send as is.
            recentQueryId = searchResponse.queryID ?: ""
            // Each hit is encoded back to JSON and decoded as AlgoliaMix. A hit that fails to
            // decode throws inside the try, so the whole page comes back empty.
            searchResponse.hits.map { hit ->
                val rawJson = algoliaJson.encodeToJsonElement(hit).jsonObject
                algoliaJson.decodeFromJsonElement(AlgoliaMix.serializer(), rawJson)
            }
        } catch (e: Throwable) {
            Log.e("AlgoliaSearch", "Error in loadMoreWithExistQuery: ${e.message}", e)
            emptyList<AlgoliaMix>()
        }
    }


    /**
     * Filter-only search. It keeps the stored query text, swaps in the new filters and resets to
     * page 0. With no stored query, it searches with empty text.
     */
    suspend fun getAlgoliaSearchMixes(
        selectedFilter: List<FilterData>,
        indexName: String
    ): List<AlgoliaMix> = withContext(Dispatchers.IO) {
        // Build filters string
        val filters = buildFilters(selectedFilter)

        // Checked before the stored query is touched, so a skipped call leaves text, filters and
        // page as they were. It skips when there is no stored text and no filter is selected.
        if (query?.query.isNullOrBlank() && selectedFilter.isEmpty() || query==null && selectedFilter.isEmpty()) {
            Log.v("AlgoliaSearch", "Empty query and filters, returning empty list")
            return@withContext emptyList()
        }

        // Update or create SearchParams with existing query string and new facet filters
        query = query?.copy(
            filters = filters,
            page = 0,
            clickAnalytics = true,
            userToken = getUserToken(),
            hitsPerPage = 50
        ) ?: SearchParamsObject(
            query = "",
            page = 0,
            clickAnalytics = true,
            userToken = getUserToken(),
            hitsPerPage = 50,
            filters = filters
        )

        try {
            val response = client.searchSingleIndex(indexName, query!!)
            recentQueryId = response.queryID ?: ""
            response.hits.map { hit ->
                val rawJson = algoliaJson.encodeToJsonElement(hit).jsonObject
                return@map algoliaJson.decodeFromJsonElement(AlgoliaMix.serializer(), rawJson)
            }
        } catch (e: Throwable) {
            Log.e("AlgoliaSearch", "Error in loadMoreWithExistQuery: ${e.message}", e)
            emptyList<AlgoliaMix>()
        }
    }

    // Builds Algolia filter string from selected filters
    private fun buildFilters(selectedFilters: List<FilterData>): String {
        // Example: explicit content off and one value filter on facet genre, with name rock and
        // subfilter punk, gives explicit:"0" AND active:"1" AND deleted:"0" AND
        // platform_exclusivity:"0" AND (genre:"rock" OR genre:"punk").
        val filters = mutableListOf<String>()

        // The explicit clause is added only when the settings.explicit preference reads false.
        if(!LocalPreferences.getBoolean("settings.explicit"))
            filters.add("explicit:\"0\"")

        filters.add("active:\"1\"")
        filters.add("deleted:\"0\"")
        filters.add("platform_exclusivity:\"0\"")
        // Each selected filter adds at most one AND clause. Filters with a missing facet, an
        // unknown type or a bad range add nothing and are only logged.
        selectedFilters.forEach { filter ->
            val facetName = filter.facet_name?.takeIf { it.isNotBlank() } ?: run {
                Log.e("AlgoliaSearch", "Skipping filter: facet_name is null or blank for $filter")
                return@forEach
            }

            when (filter.type) {
                "value" -> {
                    // Main filter expression
                    val mainExpression = "$facetName:\"${filter.name}\""

                    // Subfilter expressions (if any)
                    val subExpressions = filter.subfilters
                        .map { "$facetName:\"$it\"" }

                    // Combine main and subfilters using OR logic, grouped so the ORs stay inside the ANDs
                    val combined = (listOf(mainExpression) + subExpressions).joinToString(" OR ")
                    // Example: name rock with no subfilters gives genre:"rock" with no
                    // parentheses.
                    filters.add(if (subExpressions.isEmpty()) combined else "($combined)")
                }


                "range" -> {
                    // The values text is split on "-" and only the first two parts are read, so
                    // "5-10-20" is taken as 5 to 10. A value such as "-5-10" yields an empty first
                    // part and is rejected.
                    val rangeParts = filter.values.split("-")
                    val minValue = rangeParts.getOrNull(0)?.toIntOrNull()
                    val maxValue = rangeParts.getOrNull(1)?.toIntOrNull()

                    if (minValue != null && maxValue != null) {
                        // Both the mix's max_bpm and min_bpm must fall inside the range. For
                        // "90-120", a mix spanning 100 to 130 bpm is excluded.
                        if (facetName == "bpm") {
                            // Special handling for BPM range
                            val bpmFilter = "(max_bpm:$minValue TO $maxValue AND min_bpm:$minValue TO $maxValue)"
                            filters.add(bpmFilter)
                        } else if (facetName == "total_time") {
                            // minutes conversion for total time range
                            val totalTimeFilter = "$facetName:${minValue * 60} TO ${maxValue * 60}"
                            // Example: "5-10" becomes total_time:300 TO 600.
                            filters.add(totalTimeFilter)
                        } else {
                            // Range facets other than bpm and total_time are dropped, so they do
                            // not narrow the search.
                            Log.e("AlgoliaSearch", "Unknown range facet: $facetName")
                        }
                    } else {
                        Log.e("AlgoliaSearch", "Invalid range format: ${filter.values}")
                    }
                }

                else -> {
                    Log.e("AlgoliaSearch", "Unknown filter type: ${filter.type}")
                }
            }
        }
        // The list always holds at least the three fixed clauses, so the result is never empty.
        return filters.joinToString(" AND ")
    }


    /**
     * Fetches one page of the stored search, with its text and filters unchanged. The caller
     * supplies pageNumber, and the page replaces nothing here: the returned hits are for the
     * caller to append.
     */
    suspend fun loadMoreWithExistQuery(pageNumber: Int, indexName: String): List<AlgoliaMix> =
        withContext(Dispatchers.IO) {
            // Without a stored query, this searches with no text and no filters, and
            // clickAnalytics stays unset.
            query = query?.copy(
                page = pageNumber,
                hitsPerPage = 50,
                userToken = getUserToken()
            ) ?: SearchParamsObject(
                page = pageNumber,
                hitsPerPage = 50,
                userToken = getUserToken()
            )

            // Recorded before the request, so currentPage advances even when the page fails and
            // comes back empty.
            currentPage = pageNumber
            Log.v("Result Data", "Loading page: $pageNumber")

            try {
                val response = client.searchSingleIndex(indexName, query!!)
                recentQueryId = response.queryID ?: ""
                response.hits.map {
                    val rawJson = algoliaJson.encodeToJsonElement(it).jsonObject
                    return@map algoliaJson.decodeFromJsonElement(AlgoliaMix.serializer(), rawJson)
                }
            } catch (e: Throwable) {
                Log.e("AlgoliaSearch", "Error in loadMoreWithExistQuery: ${e.message}", e)
                emptyList<AlgoliaMix>()
            }
        }

    /**
     * Clears the page counter and the shared query id but keeps the stored query, so events sent
     * after this carry an empty queryID.
     */
    fun reset() {
        currentPage = 0
        recentQueryId = ""
    }

    /**
     * A blank id maps to null, so the search params carry no user token for signed-out users.
     */
    private fun getUserToken(): String? {
        val userId = LocalPreferences.getString("userID", "")!!
        return if (userId.isNotBlank()) userId else null
    }

    /**
     * Changes only the stored text; page, filters and hit count stay as they were for the next
     * page load or filter search.
     */
    fun setQueryString(queryString: String) {
        query = query?.copy(
            query = queryString
        ) ?: SearchParamsObject(
            query = queryString,
            userToken = getUserToken()
        )
    }

    /**
     * Fresh search that discards any stored filters and applies only the base visibility clauses.
     * Errors are not caught here, so a failed request or decode reaches the caller.
     */
    suspend fun searchWithTotal(queryString: String, indexName: String): Pair<List<AlgoliaMix>, Int> = withContext(Dispatchers.IO) {
        // Build AI search filters
        val aiFilters = buildAiSearchFilters()
        
        query = SearchParamsObject(
            query = queryString,
            filters = aiFilters,
            page = 0,
            clickAnalytics = true,
            userToken = getUserToken(),
            hitsPerPage = 50
        )
        
        val response = client.searchSingleIndex(indexName, query!!)
        recentQueryId = response.queryID ?: ""
        val mixes = response.hits.map { hit ->
            val rawJson = algoliaJson.encodeToJsonElement(hit).jsonObject
            return@map algoliaJson.decodeFromJsonElement(AlgoliaMix.serializer(), rawJson)
        }
        // Example: a search with 120 matches returns 50 mixes and 120; when nbHits is absent, the
        // count falls back to the 50 mixes on this page.
        val totalHits = response.nbHits ?: mixes.size
        Pair(mixes, totalHits)
    }

    /**
     * Produces the same leading clauses as buildFilters, without any user-selected facets. With
     * explicit content allowed, it gives active:"1" AND deleted:"0" AND platform_exclusivity:"0".
     */
    private fun buildAiSearchFilters(): String {
        val filters = mutableListOf<String>()
        
        // Add explicit filter if needed
        if (!LocalPreferences.getBoolean("settings.explicit"))
            filters.add("explicit:\"0\"")
        
        // Add standard filters
        filters.add("active:\"1\"")
        filters.add("deleted:\"0\"")
        filters.add("platform_exclusivity:\"0\"")
        
        return filters.joinToString(" AND ")
    }
}
