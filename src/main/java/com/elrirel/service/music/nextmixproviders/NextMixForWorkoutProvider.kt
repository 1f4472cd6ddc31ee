/*
 * Picks the next mix for a workout by asking the service for the mix after the last one remembered
 * in the local database, or for the workout's first mix when none is remembered. If the workout
 * request does not succeed, the same request is retried for the modality. A successful mix id is
 * saved as the workout's last mix and returned. A failure is logged and thrown as IOException. The
 * provider is Parcelable and carries only the two ids.
 */
package com.elrirel.service.music.nextmixproviders

import android.os.Parcel
import android.os.Parcelable
import com.elrirel.api.ElriRelService
import com.elrirel.model.response.Mix
import com.elrirel.model.response.MixResponse2
import com.elrirel.persistence.ElriRelDB
import kotlinx.coroutines.async
import retrofit2.awaitResponse
import timber.log.Timber
import java.io.IOException

class NextMixForWorkoutProvider(val modalityId: String, val workoutId: String) : BaseNextMixProvider() {

    @Throws(IOException::class)
    override suspend fun moveToNextMixId(fitService: ElriRelService): String? {
        // Null when this workout has never stored a mix, and that selects getMix instead of
        // getNextMix below.
        val previousMixID =
            ElriRelDB
                .lastMix()
                .getLastMixForType("workout", workoutId)?.mixId
        var mix: Mix? = null
        // An IOException thrown inside this block comes back out of await(), so callers of
        // moveToNextMixId receive it.
        coroutineScope.async {
            var response: MixResponse2? = if (previousMixID != null) {
                fitService.getNextMix(
                    "workout",
                    workoutId,
                    previousMixID
                ).awaitResponse().body()
            } else {
                fitService.getMix(
                    "workout",
                    workoutId
                ).awaitResponse().body()
            }

            // Fall back to the modality's mixes when the workout has none
            if (response?.isSuccess() != true) {
                response = if (previousMixID != null) {
                    fitService.getNextMix(
                        "modality",
                        modalityId,
                        previousMixID
                    ).awaitResponse().body()
                } else {
                    fitService.getMix("modality", modalityId).awaitResponse().body()
                }
            }

            // A mix from the modality fallback is also saved under the workout key, so the next
            // call continues from it.
            if (response?.isSuccess() == true) {
                mix = response?.getMix()
                mix?.let {
                    ElriRelDB.lastMix().setLastMixForType("workout", workoutId, it.id)
                }
            } else {
                "${response?.getReason()}, modality: $modalityId, workout: $workoutId".let {
                    Timber.w(it)
                    throw IOException(it)
                }
            }

        }.await()
        return mix?.id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.modalityId)
        dest.writeString(this.workoutId)
    }

    companion object CREATOR : Parcelable.Creator<NextMixForWorkoutProvider> {

        override fun createFromParcel(parcel: Parcel): NextMixForWorkoutProvider {
            // Both strings must be non-null because the constructor takes non-null ids, and they
            // are read in the order writeToParcel wrote them.
            return NextMixForWorkoutProvider(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NextMixForWorkoutProvider?> = arrayOfNulls(size)
    }

}
