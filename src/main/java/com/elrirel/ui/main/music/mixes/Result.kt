/*
 * Bundles an optional music row, its items (empty unless given) and an optional notification into
 * one value.
 */
package com.elrirel.ui.main.music.mixes

import com.elrirel.model.CustomNotification
import com.elrirel.model.response.musicrow.MusicRowItem
import com.elrirel.model.response.musicrow.Musicrow

data class Result(
    val musicrow: Musicrow? = null, val list: List<MusicRowItem> = arrayListOf(),
    val notification : CustomNotification? = null
)
