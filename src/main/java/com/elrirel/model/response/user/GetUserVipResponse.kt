/*
 * Carries a genre list that defaults to empty, a genre string with its description, and nullable
 * stations, alongside the BaseResponse fields.
 */
package com.elrirel.model.response.user

import com.elrirel.model.response.BaseResponse

data class GetUserVipResponse(
    val genres: List<MyGenre> = emptyList(),
    val genre: String? = null,
    val genredescription: String? = null,
    val stations: List<StationsItem>? = null
) : BaseResponse()
