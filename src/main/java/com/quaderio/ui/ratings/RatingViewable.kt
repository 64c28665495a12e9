/*
 * Callbacks that hand the ratings screen its list of rating items or a load failure.
 */
package com.quaderio.ui.ratings

interface RatingViewable {
    fun showRatings(ratings: MutableList<RatingsActivity.RatingItem>)
    fun showError()
}
