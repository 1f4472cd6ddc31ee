/*
 * Keeps the featured carousel items from the server and returns them to callers.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.Carousel;
import com.elrirel.model.response.FeaturedResponse;
import com.elrirel.model.tables.Featured;
import com.elrirel.model.tables.FeaturedDao;

import java.util.List;

public class FeaturedDAO {
    
    private final FeaturedDao dao = ElriRelApplication.getDaoSession().getFeaturedDao();

    public int getCount() {
        return (int) this.dao.count();
    }

    public List<Featured> getList() {
        // Returns every row, with no ordering applied by this query.
        return dao.loadAll();
    }

    public void clearAll() {
        dao.deleteAll();
    }

    /**
     * Each carousel is inserted or replaced by id in a single transaction; rows missing from the
     * response are not removed, so a full replacement needs clearAll before this call. A null
     * featured list leaves the table as it is.
     */
    public void addToDatabase(FeaturedResponse featuredResponse) {
        final List<Carousel> featured = featuredResponse.getFeatured();

        if (featured != null) {
            dao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Carousel carousel : featured) {
                        dao.insertOrReplace(new Featured(
                                carousel.getId(),
                                carousel.getType(),
                                carousel.getCarouselid(),
                                carousel.getTitle(),
                                carousel.getDeeplink(),
                                carousel.getSharelink(),
                                carousel.getImage()
                        ));
                    }
                }
            });
        }
    }
}
