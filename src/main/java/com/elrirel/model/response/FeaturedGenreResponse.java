/*
 * Exposes the featured genre array both directly and as a MyList array; success requires only that
 * the array is present.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;

public class FeaturedGenreResponse extends BaseListResponse {

    private FeaturedGenre[] featured;

    @Override
    public MyList[] getList() {
        return getFeatured();
    }

    public FeaturedGenre[] getFeatured(){
        return featured;
    }

    @Override
    public boolean isSuccess() {
        return featured != null;
    }
}
