/*
 * Holds a snapshot of the playing track, which save stores as JSON under the track_state key and
 * clear removes.
 */
package com.elrirel.util

import com.elrirel.util.preferences.LocalPreferences
import com.google.gson.Gson

data class State( val hlsfilename: String,val trackId:String,  val isrc:String,  val mixtitle:String ,var paused:Boolean = false,var  trackLengthMs:Long){

    fun save(){
        // Gson writes every property, including paused and trackLengthMs.
        LocalPreferences.set("track_state",Gson().toJson(this))
    }
    companion object{
        fun clear(){
            LocalPreferences.clear("track_state")
        }
    }
}
