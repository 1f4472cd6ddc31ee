/*
 * Loops over a lazily loaded list of mix ids: the first call loads the list, and later calls
 * advance the pointer and wrap it around.
 */
package com.elrirel.service.music.nextmixproviders

import com.elrirel.api.ElriRelService

import java.io.IOException

abstract class BaseNextMixFromListProvider : BaseNextMixProvider() {
    protected var mixIdList: List<String>? = null
    var pointer: Int = 0

    /**
     * Load the mix id list, should be a random list
     */
    abstract suspend fun getMixIdList(): List<String>?

    @Throws(IOException::class)
    override suspend fun moveToNextMixId(fitService: ElriRelService): String? {
        if (!mixIdList.isNullOrEmpty()) {
            // With three ids and pointer 2, (2 + 1) % 3 wraps to 0.
            pointer = (pointer + 1) % (mixIdList?.size ?: 1)
        } else {
            mixIdList = getMixIdList()
        }

        // A load that gives null or an empty list returns null here, and the next call tries to
        // load again.
        return mixIdList?.getOrNull(pointer)
    }
}
