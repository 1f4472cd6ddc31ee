/*
 * Pairs an optional music row with its item list, which defaults to empty but may be null.
 */
package com.elrirel.ui.main.music.search

import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.Musicrow

data class Result(
    val musicrow: Musicrow? = null,
    val list: List<MusicRowItem>? = arrayListOf()
)
