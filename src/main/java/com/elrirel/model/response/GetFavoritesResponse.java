/*
 * Returns favorite mixes and favorite DJs as two separate lists, each null when its JSON key is
 * missing.
 */
package com.elrirel.model.response;

import com.elrirel.model.FavoriteDJs;
import com.elrirel.model.FavoriteMixes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoritesResponse extends BaseResponse {

    @SerializedName("mixes")
    private List<FavoriteMixes> mixes;

    @SerializedName("djs")
    private List<FavoriteDJs> djs;

    public List<FavoriteDJs> getDjs() {
        return djs;
    }

    public List<FavoriteMixes> getMixes() {
        return mixes;
    }

}
