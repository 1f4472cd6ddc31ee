/*
 * Gson-mapped response whose items key fills userItems; userItems stays null when the key is
 * absent.
 */
package com.elrirel.model.response.musicrow

import com.elrirel.model.response.BaseResponse
import com.google.gson.annotations.SerializedName

class GetMusicrowUserItemsResponse<T> : BaseResponse() {

    @SerializedName("items")
    val userItems: List<T>? = null
}
