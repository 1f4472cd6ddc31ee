/*
 * Returns the next mix id for a station and keeps a per-station last mix in the local table. Each
 * call reads that value, then requests either an opening mix or the successor of the stored one.
 * On success it overwrites the stored value with the new id, so consecutive calls step through the
 * station.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.api.ElriRelService
import com.elrirel.persistence.ElriRelDB

import java.io.IOException

import retrofit2.awaitResponse

class NextMixForStationProvider(val stationId: String) : BaseNextMixProvider() {

    @Throws(IOException::class)
    override suspend fun moveToNextMixId(fitService: ElriRelService): String? {
        val db = ElriRelDB.lastMix()
        val lastMix = db.getLastMixForType("station", stationId)

        return fitService
                .let {
                    if (lastMix == null)
                        it.getMix("station", stationId)
                    else
                        it.getNextMix("station", stationId, lastMix.mixId)
                }
                .awaitResponse()
                .body()
                ?.mix?.let {
            val id = it.id
            // Saving before returning makes the next call ask for the mix after this one. A
            // missing body or mix skips the save and yields null.
            db.setLastMixForType("station", stationId, id)

            id
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(stationId)
        }
    }

    class Creator : Parcelable.Creator<NextMixForStationProvider> {
        /**
         * Reads back the single string written by writeToParcel. A null string fails the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) =
                NextMixForStationProvider(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NextMixForStationProvider>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMixForStationProvider> = Creator()
    }
}
