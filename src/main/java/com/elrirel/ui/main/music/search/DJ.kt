/*
 * Serializable DJ record whose fields are all nullable and default to null.
 */
package com.elrirel.ui.main.music.search

import kotlinx.serialization.Serializable

@Serializable
data class DJ(
    var name: String? = null,
    var thumbnail: String? = null,
    var image: String? = null
)
