/*
 * Gson-mapped response that adds a generic items list to BaseResponse; items stays null when
 * absent.
 */
package com.elrirel.model.response.musicrow

import com.elrirel.model.response.BaseResponse
import com.google.gson.annotations.SerializedName

class GetMusicrowItemsResponse<T> : BaseResponse() {
    @SerializedName("items")
    val items: List<T>? = null
}
