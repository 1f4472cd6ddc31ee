/*
 * Gson fills genres from the JSON "items" array; it stays null when that key is missing.
 */
package com.elrirel.model.response.workout.getgenresbymodality

import com.elrirel.model.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class GetGenresByModalityResponse(
    @SerializedName("items")
    val genres: List<GenreByModality>? = null
) : BaseResponse()
