/*
 * Works as a pass-through screen: on creation it reads application-wide state, may launch the
 * screen for the current player mode, then clears the strength flag and finishes.
 */
package com.elrirel.ui.nowPlaying

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrirel.ElriRelApplication
import com.elrirel.ui.main.strength.workout.StrengthWorkoutActivity

class PlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the strength flag is set, no screen is launched here; this call only resets the
        // flag.
        if (!ElriRelApplication.STRENGTH_WORKOUT_MODE) {
            val playerMode = ElriRelApplication.getPlayerMode()

            // A player mode outside 1 to 4 matches no branch, so no screen starts.
            when(playerMode) {
                1 -> {
                    startActivity(Intent(this, NowPlayingMusicActivity2::class.java))
                }
                2 -> {
                    startActivity(Intent(this, NowPlayingRunningActivity2::class.java))
                }
                3 -> {
                    startActivity(Intent(this, NowPlayingCoachActivity2::class.java))
                }
                4 -> {
                    startActivity(Intent(this, StrengthWorkoutActivity::class.java))
                }
            }
        }

        ElriRelApplication.STRENGTH_WORKOUT_MODE = false
        finish()

    }
}
