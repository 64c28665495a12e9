/*
 * Loads a page of passenger comments and scores from the AvaliacaoCorrida class in Parse and
 * passes them to the view. The page offset and a day key are kept in LocalStore, so the shown page
 * moves forward by ten each time the day key changes and stays the same otherwise. Results or
 * errors reach the view on the main thread.
 */
package com.quaderio.ui.ratings

import android.util.Log
import com.quaderio.core.LocalStore
import com.quaderio.core.base.Presenter
import com.quaderio.utils.runOnMainThread
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Calendar
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.launch

class RatingPresenter(
    private val view: RatingViewable
) : Presenter() {

    companion object {
        const val TAG = "RatingPresenter"
    }

    fun getRatings() {

        launch {
            try {
                Log.d(TAG, "getRatings: ")

                // Both values are read before querying and written back only after the queries
                // succeed, so a failed call leaves the stored page unchanged.
                var dayKey = LocalStore.getInstance().getRatingsDayKey()
                var skip = LocalStore.getInstance().getRatingsSkip()


                val query = ParseQuery.getQuery<ParseObject>("AvaliacaoCorrida")
                query.limit = 10
                query.selectKeys(
                    listOf(
                        "comentarios_passageiro",
                        "avaliacao_passageiro_mototaxista",
                        "ACL"
                    )
                )
                query.whereExists("comentarios_passageiro")

                // Key that changes from day to day; a new key moves the page forward
                val calendar = Calendar.getInstance()
                // Sum of three calendar fields: day of week 3, day of month 14 and year Y give 17
                // + Y. Any change in the sum counts as a new day.
                val todayKey = calendar.get(Calendar.DAY_OF_WEEK) +
                        calendar.get(Calendar.DAY_OF_MONTH) +
                        calendar.get(Calendar.YEAR)

                if (todayKey != dayKey) {
                    skip += 10
                    dayKey = todayKey
                }

                query.skip = skip
                var ratings = query.find()
                // An empty page means the offset ran past the end, so it wraps to the first page,
                // and that reset offset is the one stored.
                if (ratings.isEmpty()) {
                    skip = 0
                    query.skip = skip
                    ratings = query.find()
                }

                // Keeps only rows whose ACL exists and denies public read; a missing ACL compares
                // as null and is dropped.
                val mapped = ratings.filter { parseObject ->
                    parseObject.acl?.publicReadAccess == false
                }.map { parseObject ->

                    RatingsActivity.RatingItem(
                        parseObject.getString("comentarios_passageiro") ?: "",
                        parseObject.getDouble("avaliacao_passageiro_mototaxista")
                    )
                }.toMutableList()

                val config = LocalStore.getInstance()
                config.setRatingsDayKey(dayKey)
                config.setRatingsSkip(skip)

                // Seeding with the day key gives the same order on every call with that key.
                Collections.shuffle(mapped, Random(todayKey.toLong()))

                runOnMainThread {
                    view.showRatings(mapped)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                runOnMainThread {
                    view.showError()
                }
            }
        }
    }
}
