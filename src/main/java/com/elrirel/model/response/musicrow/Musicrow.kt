/*
 * Holds one row of a music browse response as parsed by Gson. Its items stay untyped (List<Any>),
 * so each element's concrete shape is settled by whatever code consumes the row. The isUserItem
 * method classifies the row from its API URL alone.
 */
package com.elrirel.model.response.musicrow

import com.google.gson.annotations.SerializedName

data class Musicrow(
    @SerializedName("api_url")
    val apiUrl: String? = null,
    @SerializedName("ordering")
    val ordering: Int,
    @SerializedName("editable")
    val editable: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("browsing_aspect")
    val browsing_aspect: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_professional")
    val is_professional: Int,
    @SerializedName("items")
    val items: List<Any>? = null,
    @SerializedName("gradient_start_color")
    val gradient_begin: String,
    @SerializedName("gradient_end_color")
    val gradient_end: String,
    @SerializedName("list_definition")
    val list_definition: String,
    @SerializedName("description")
    val description: String

){

    /**
     * A null apiUrl returns false. Otherwise the check is a case-sensitive substring match, so
     * "v1/getuseritem/5" gives true and "v1/getrow/5" gives false.
     */
    fun isUserItem(): Boolean {

        return if (apiUrl == null){
            false
        } else{
            apiUrl.contains("getuseritem")
        }
    }
}
