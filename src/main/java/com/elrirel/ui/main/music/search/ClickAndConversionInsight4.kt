/*
 * Reports one search result selection to Algolia Insights as both a click and a conversion, sent
 * together in a single pushEvents request. Both events share the object ID, index name, tokens and
 * the query ID read from AlgoliaSearchManager at call time. Any error is caught and only printed,
 * so callers never see an exception.
 */
package com.elrirel.ui.main.music.search

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.ClickEvent
import com.algolia.client.model.insights.ClickedObjectIDsAfterSearch
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch
import com.algolia.client.model.insights.InsightsEvents

suspend fun clickAndConversionInsight4(
    client: InsightsClient,
    userToken: String?,
    clickedMix: AlgoliaMix,
    clickedIndex: Int
) {
    try {
        // If no enum entry has this value, first throws NoSuchElementException, which the catch
        // below absorbs.
        val clickEvent = ClickEvent.entries.first { it.value == "click" }

        // Positions are 1-based, so clickedIndex 0 is sent as position 1. A null objectID or
        // userToken throws here and nothing is pushed.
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

        val conversionEvent = ConversionEvent.entries.first { it.value == "conversion" }

        val conversionItem = ConvertedObjectIDsAfterSearch(
            eventName = "Product Converted",
            eventType = conversionEvent,
            index = "mixes_neural-search",
            objectIDs = listOf(clickedMix.objectID!!),
            queryID = AlgoliaSearchManager.recentQueryId,
            userToken = userToken,
            authenticatedUserToken = userToken
        )

        client.pushEvents(insightsEvents = InsightsEvents(listOf(clickItem, conversionItem)))
    } catch (error: Throwable) {
        error.printStackTrace()
    }
}
