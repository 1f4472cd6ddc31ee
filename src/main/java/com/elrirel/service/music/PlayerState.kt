package com.elrirel.service.music

import com.elrirel.model.ObjectSerializable
import com.elrirel.util.preferences.LocalPreferences

class PlayerState : ObjectSerializable {

	/**
	 * Position in ms that is currently playing.
	 */
	var currentPlayPositionMs: Int = INVALID_POSITION
		get() {
			return field
		}
		set(currentPlayPositionMs) {
			field = currentPlayPositionMs
		}

	var isPlaying: Boolean = false

	/**
	 * Track position within a multi-track mix that is currently playing.
	 */
	var currentTrackPos: Int = 0
		get() {
			return field
		}
		set(currentTrackPos) {
			field = currentTrackPos
		}

	/**
	 * Id of a mix that was selected for playing
	 */
	var mixId: String? = null
		set(value) {
			field = value
			// Assigning any mix id, even the current one, restarts at the first track and 0 ms.
			currentPlayPositionMs = 0
			currentTrackPos = 0
		}

	init {
		// A new state starts at position 0 and track 0, not INVALID_POSITION.
		currentPlayPositionMs = 0
		currentTrackPos = currentPlayPositionMs
	}

	fun save() {
		LocalPreferences.set("player_state", this)
	}

	companion object {

		/**
		 * Value used when there is no position
		 */
		private var INVALID_POSITION = -1
	}
}
