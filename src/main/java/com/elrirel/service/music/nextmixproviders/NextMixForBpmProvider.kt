/*
 * Picks the next mix for a BPM value. It asks the server for either the first mix or the one after
 * the last mix stored locally, then records the returned id so the following call moves past it.
 * Only the BPM value goes into a Parcel, so a recreated provider continues from the stored last
 * mix rather than from memory.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.api.ElriRelService
import com.elrirel.persistence.ElriRelDB

import java.io.IOException

import kotlinx.coroutines.async

import retrofit2.awaitResponse

class NextMixForBpmProvider(val bpm: String) : BaseNextMixProvider() {

    @Throws(IOException::class)
    override suspend fun moveToNextMixId(fitService: ElriRelService): String? {
        val db = ElriRelDB.lastMix()
        val lastMix = db.getLastMixForType("bpm", bpm)

        return coroutineScope.async {
            fitService
                    .let {
                        // With no stored mix for this BPM the walk starts at the first mix;
                        // otherwise the stored mixId asks the server for its successor.
                        if (lastMix == null)
                            it.getFirstMixByBpm(bpm)
                        else
                            it.getNextMixByBpm(bpm, lastMix.mixId)
                    }
                    .awaitResponse()
                    .body()
                    ?.mix?.let {
                        // The stored mix changes only when the body carries a mix. An empty body
                        // or missing mix yields null and leaves it as it was.
                        db.setLastMixForType("bpm", bpm, it.id)

                        it.id
                    }
        }.await()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bpm)
        }
    }

    class Creator : Parcelable.Creator<NextMixForBpmProvider> {
        override fun createFromParcel(parcel: Parcel) =
                NextMixForBpmProvider(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NextMixForBpmProvider>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMixForBpmProvider> = Creator()
    }
}
