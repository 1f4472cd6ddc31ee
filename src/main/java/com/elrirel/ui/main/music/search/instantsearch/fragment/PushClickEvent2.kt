/*
 * Sends a single click event to Algolia Insights for a tapped mix on the "mixes_neural-search"
 * index, tied to AlgoliaSearchManager.recentQueryId. No conversion is sent. Every throwable is
 * caught and printed, not rethrown.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents
import com.elrirel.ui.main.music.search.AlgoliaMix
import com.elrirel.ui.main.music.search.AlgoliaSearchManager

private suspend fun pushClickEvent2(
    client: InsightsClient,
    userToken: String?,
    clickedMix: AlgoliaMix,
    clickedIndex: Int
) {
    try {
        // The event type is matched by the value "click". clickedIndex 2 is reported as position
        // 3. A null objectID ends the call with no request.
        val clickEvent = ClickedObjectIDsAfterSearch(
            eventName = "Product Clicked",
            eventType = ClickEvent.entries.first { it.value == "click" },
            userToken = userToken!!,
            index = "mixes_neural-search",
            objectIDs = clickedMix.objectID?.let { listOf(it) } ?: return,
            queryID = AlgoliaSearchManager.recentQueryId,
            positions = listOf(clickedIndex + 1), // positions are 1-based
            authenticatedUserToken = userToken
        )
        // The batch is a one-element list holding just the click.
        val response = client.pushEvents(InsightsEvents(listOf(clickEvent)))
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
