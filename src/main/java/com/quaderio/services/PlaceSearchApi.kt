/*
 * Retrofit endpoint for place autosuggest: q carries the search text and at carries the position,
 * and the response body may be null.
 */
package com.quaderio.services

import com.quaderio.services.models.HereMapsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceSearchApi {

    @GET("autosuggest")
    fun searchPlaces(@Query("q") query: String?, @Query("at") at: String?): Call<HereMapsResponse?>
}
