/*
 * Holds a named group of FilterData entries, with mutable fields.
 */
package com.elrirel.ui.main.music.search

data class AlgoliaFilterModel(var name: String , var filters: List<FilterData>)
