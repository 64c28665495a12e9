/*
 * Asks the presenter for ratings once on creation. The result is shown as a list, or as a message
 * when it is empty or has failed. Both outcomes hide the loading view.
 */
package com.quaderio.ui.ratings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobapps.driver.rubbex.R
import com.quaderio.partners.TwoLineAdapter
import com.quaderio.utils.gone
import com.quaderio.utils.visible

/** Passengers' comments on the driver's rides with their rating. */
class RatingsActivity : AppCompatActivity(), RatingViewable {

    data class RatingItem(val comment: String, val rating: Double)

    private val presenter = RatingPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ratings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.getRatings()
    }

    override fun showRatings(ratings: MutableList<RatingItem>) {
        // An empty result takes the same message path as an error, so no empty list is shown.
        if (ratings.isEmpty()) return showText(R.string.activity_ratings_empty)
        findViewById<View>(R.id.ratingsLoading).gone()
        // Each item binds two text views: the rating is formatted through a string resource and
        // the comment is shown as is. The adapter's second callback does nothing.
        findViewById<RecyclerView>(R.id.ratingsList).adapter = TwoLineAdapter(ratings, { item, rating, comment ->
            rating.text = getString(R.string.activity_ratings_value, item.rating)
            comment.text = item.comment
        }, {})
    }

    override fun showError() = showText(R.string.activity_ratings_error)

    private fun showText(message: Int) {
        findViewById<View>(R.id.ratingsLoading).gone()
        findViewById<TextView>(R.id.ratingsMessage).apply { setText(message); visible() }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
