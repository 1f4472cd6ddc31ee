/*
 * Reports one search conversion of a mix to the Algolia Insights API, linking the mix's object ID
 * to the search query that produced it.
 */
package com.elrirel.service.music

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.ConversionEvent
import com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch
import com.algolia.client.model.insights.EventsResponse
import com.algolia.client.model.insights.InsightsEvents
import com.elrirel.service.event.MixConvertedEvent

internal suspend fun sendMixConvertedEvent(client: InsightsClient, mixConvertedEvent: MixConvertedEvent, userId: String) {
    // Any failure, including first() finding no matching ConversionEvent, is only printed, so
    // callers never see an error.
    try {
        // Sends a one-event batch to index mixes_neural-search, using userId as both the anonymous
        // and the authenticated user token.
        val response: EventsResponse = client.pushEvents(
            InsightsEvents(
                listOf(
                    ConvertedObjectIDsAfterSearch(
                        eventType = ConversionEvent.entries.first { it.value == "conversion" },
                        objectIDs = listOf(mixConvertedEvent.objectId),
                        queryID = mixConvertedEvent.queryId,
                        eventName = "Product Converted",
                        index = "mixes_neural-search",
                        userToken = userId,
                        authenticatedUserToken = userId,
                    )
                )
            )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
