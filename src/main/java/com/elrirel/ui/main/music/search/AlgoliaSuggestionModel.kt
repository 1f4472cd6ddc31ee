/*
 * Serializable search suggestion whose equality ignores popularity.
 */
package com.elrirel.ui.main.music.search

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaSuggestionModel(
    val objectId: String? = null,
    val query: String? = null,
    val popularity: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgoliaSuggestionModel) return false

        // Two suggestions with the same objectId and query but popularity 3 and 9 are equal.
        return objectId == other.objectId && query == other.query
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and hashCode uses the same two fields as equals.
        var result = objectId?.hashCode() ?: 0
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }
}
