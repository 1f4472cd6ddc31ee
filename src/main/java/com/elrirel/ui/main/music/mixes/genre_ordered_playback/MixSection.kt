/*
 * Pairs a category label with the mixes shown under it.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import com.elrirel.model.tables.Mix

data class MixSection(
    val category: String,
    val mixes: List<Mix>
)
