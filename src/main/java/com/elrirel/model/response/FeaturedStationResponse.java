/*
 * Exposes the featured stations both directly and through getList as MyList entries, and reports
 * success when that array is non-null, even if empty.
 */
package com.elrirel.model.response;

import com.elrirel.model.FeaturedStation;
import com.elrirel.model.MyList;

public class FeaturedStationResponse extends BaseListResponse {

    private FeaturedStation[] featured;

    @Override
    public MyList[] getList() {
        return getFeatured();
    }

    public FeaturedStation[] getFeatured() {
        return featured;
    }
    
    @Override
    public boolean isSuccess() {
        return featured != null;
    }
}
