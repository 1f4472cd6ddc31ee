/*
 * A station entry in which every field is optional and defaults to null.
 */
package com.elrirel.model.response.user

data class StationsItem(
    val image: String? = null,
    val ordering: String? = null,
    val id: String? = null,
    val title: String? = null,
    val selected: Boolean? = null
)
