/*
 * Adds nothing to BaseResponse; only its type sets this reply apart.
 */
package com.elrirel.model.response.workout;

import com.elrirel.model.response.BaseResponse;

public class TrackWorkoutStartResponse extends BaseResponse {
}
