/*
 * Holds one filter definition, with its facet name and its subfilters.
 */
package com.elrirel.ui.main.music.search

data class FilterData(
    var id: Int,
    var name: String,
    var type: String,
    var values: String,
    var facet_name: String,
    var subfilters: List<String>
)
