/*
 * Marks the current ride as canceled by the client, sets its boarding distance only from a
 * non-empty track, saves it and returns finishRide's result.
 */
package com.quaderio.core

import com.quaderio.data.ParseRide
import com.quaderio.data.db.models.Track

internal suspend fun handleRideCancellation(track: List<Track>): Boolean {
    RideManager.currentRide?.let {
        if (track.isNotEmpty()) {
            it.boardindDistance = RideManager.calculateBoardingDistance(track)
        }
        it.status = ParseRide.Status.CanceledByClient()
        it.save()
    }
    return RideManager.finishRide()
}
