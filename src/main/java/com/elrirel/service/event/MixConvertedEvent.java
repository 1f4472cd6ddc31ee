package com.elrirel.service.event;

import java.io.Serializable;

/**
 * A search result that was played: the Algolia object id of the mix and the id of the search query
 * it came from, for the search insights conversion event. Passed to the music service in its start
 * intent.
 */
public class MixConvertedEvent implements Serializable {

    private final String objectId;
    private final String queryId;

    public MixConvertedEvent(String objectId, String queryId) {
        this.objectId = objectId;
        this.queryId = queryId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getQueryId() {
        return queryId;
    }
}
