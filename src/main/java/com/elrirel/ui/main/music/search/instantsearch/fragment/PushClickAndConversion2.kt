/*
 * Sends a click and a conversion for one tapped mix on the "mixes_neural-search" index, both
 * linked to AlgoliaSearchManager.recentQueryId. The two events go to the Insights client in a
 * single pushEvents batch, built in full before sending. A null objectID returns without a
 * request. Any throwable, such as from userToken!! or from the network call, is caught and
 * printed, so the caller never sees a failure.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents
import com.elrirel.ui.main.music.search.AlgoliaMix
import com.elrirel.ui.main.music.search.AlgoliaSearchManager

private suspend fun pushClickAndConversion2(
    client: InsightsClient,
    userToken: String?,
    clickedMix: AlgoliaMix,
    clickedIndex: Int
) {
    try {
        // Insights positions count from 1, so clickedIndex 4 becomes position 5.
        val click = ClickedObjectIDsAfterSearch(
            eventName = "Product Clicked",
            eventType = ClickEvent.entries.first { it.value == "click" },
            userToken = userToken!!,
            index = "mixes_neural-search",
            objectIDs = clickedMix.objectID?.let { listOf(it) } ?: return,
            queryID = AlgoliaSearchManager.recentQueryId,
            positions = listOf(clickedIndex + 1), // 1-based index
            authenticatedUserToken = userToken
        )
        // The conversion lookup uses the value "conversion". It repeats the click's object and
        // query ID but carries no position.
        val conversion = ConvertedObjectIDsAfterSearch(
            eventName = "Product Converted",
            eventType = ConversionEvent.entries.first { it.value == "conversion" },
            userToken = userToken!!,
            index = "mixes_neural-search",
            objectIDs = clickedMix.objectID?.let { listOf(it) } ?: return,
            queryID = AlgoliaSearchManager.recentQueryId,
            authenticatedUserToken = userToken
        )
        val response = client.pushEvents(InsightsEvents(listOf(click, conversion)))
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
