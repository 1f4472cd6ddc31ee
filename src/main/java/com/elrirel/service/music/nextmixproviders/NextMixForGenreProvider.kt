/*
 * Steps through a genre's mixes. The last mix stored for this genre id decides between fetching a
 * starting mix and fetching the one after it. The returned id is saved as the new last mix before
 * it is returned. The genre id is all a Parcel carries.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable

import com.elrirel.api.ElriRelService
import com.elrirel.persistence.ElriRelDB

import java.io.IOException

import retrofit2.awaitResponse

class NextMixForGenreProvider(val genreId: String) : BaseNextMixProvider() {

    @Throws(IOException::class)
    override suspend fun moveToNextMixId(fitService: ElriRelService): String? {
        val db = ElriRelDB.lastMix()

        db.getLastMixForType("genre", genreId)
                .let {
                    // A null lookup means no mix is stored for this genre yet, so getMix requests
                    // a starting mix instead of a successor.
                    if (it == null) fitService.getMix("genre", genreId)
                    else fitService.getNextMix("genre", genreId, it.mixId)
                }
                .awaitResponse()
                .body()
                ?.mix?.let {
            db.setLastMixForType("genre", genreId, it.id)

            return it.id
        }
        // Reached when the body or its mix is null, and nothing is saved in that case.
        return null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(genreId)
        }
    }

    class Creator : Parcelable.Creator<NextMixForGenreProvider> {
        override fun createFromParcel(parcel: Parcel) =
                NextMixForGenreProvider(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NextMixForGenreProvider>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMixForGenreProvider> = Creator()
    }
}
