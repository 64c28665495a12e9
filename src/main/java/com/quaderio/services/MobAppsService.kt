/*
 * Retrofit endpoint fetching the public news feed as Notification objects.
 */
package com.quaderio.services

import com.quaderio.data.db.models.Notification
import retrofit2.Call
import retrofit2.http.GET

interface MobAppsService {
    @GET("/public/news.json")
    fun getNews(): Call<List<Notification>>
}
