/*
 * Retrofit service with one call, a GET of notifications answered as a NotiResponce.
 */
package com.fenlero.newscty.api

import com.fenlero.newscty.model.NotiResponce
import retrofit2.Call
import retrofit2.http.GET

interface ApiInterface {
    @GET("notifications")
    fun getNotifications(): Call<NotiResponce>
}
