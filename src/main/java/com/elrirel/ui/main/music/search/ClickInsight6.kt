/*
 * Reports one search result selection to Algolia Insights as a single click event, using the query
 * ID read from AlgoliaSearchManager at call time. Any error, including a null token or object ID,
 * is caught and printed rather than rethrown.
 */
package com.elrirel.ui.main.music.search

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents

suspend fun clickInsight6(
    client: InsightsClient,
    userToken: String?,
    clickedMix: AlgoliaMix,
    clickedIndex: Int
) {
    try {
        val clickEvent = ClickEvent.entries.first { it.value == "click" }

        // clickedIndex is 0-based but positions are 1-based, so index 2 is sent as position 3.
        val clickItem = ClickedObjectIDsAfterSearch(
            eventName = "Product Clicked",
            eventType = clickEvent,
            index = "mixes_neural-search",
            objectIDs = listOf(clickedMix.objectID!!),
            positions = listOf(clickedIndex + 1),
            queryID = AlgoliaSearchManager.recentQueryId,
            userToken = userToken!!,
            authenticatedUserToken = userToken
        )

        client.pushEvents(insightsEvents = InsightsEvents(listOf(clickItem)))
    } catch (error: Throwable) {
        error.printStackTrace()
    }
}
