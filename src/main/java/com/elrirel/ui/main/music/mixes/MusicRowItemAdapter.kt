package com.elrirel.ui.main.music.mixes

import com.elrirel.ui.main.music.search.SearchRowItemAdapter

/**
 * Gson adapter for MusicRowItem in the music-row and continue-listening caches. It wraps each item
 * as {"type": <class name>, "data": <fields>} like the search-row cache, so the concrete item class
 * survives the round trip; the same adapter must write and read a cache.
 */
class MusicRowItemAdapter : SearchRowItemAdapter()
