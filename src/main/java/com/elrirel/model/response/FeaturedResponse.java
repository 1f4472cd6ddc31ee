/*
 * Holds the featured carousel entries as a list, which is null if absent.
 */
package com.elrirel.model.response;

import java.util.List;

public class FeaturedResponse extends BaseResponse {

    private List<Carousel> featured;

    public List<Carousel> getFeatured() {
        return featured;
    }
}
