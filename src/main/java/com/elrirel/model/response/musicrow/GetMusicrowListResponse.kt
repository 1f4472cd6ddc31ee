/*
 * Gson-mapped response that adds musicrow rows and an optional notification to BaseResponse. Both
 * are null when their keys are absent.
 */
package com.elrirel.model.response.musicrow

import com.elrirel.model.CustomNotification
import com.elrirel.model.response.BaseResponse
import com.google.gson.annotations.SerializedName

class GetMusicrowListResponse : BaseResponse() {

    @SerializedName("musicrows")
    val rows: List<Musicrow>? = null

    @SerializedName("notification")
    val notification: CustomNotification? = null
}
