/*
 * Event object wrapping a list of Featured records; the constructor stores the list reference and
 * the getter returns that same reference.
 */
package com.elrirel.ui.main.music.event;

import com.elrirel.model.tables.Featured;

import java.util.List;

public class FeaturedListLoadedEvent {
    private List<Featured> featured;

    public FeaturedListLoadedEvent(List<Featured> featured) {
        this.featured = featured;
    }

    public List<Featured> getFeatured() {
        return featured;
    }
}
