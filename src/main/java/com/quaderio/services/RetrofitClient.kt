/*
 * Builds Retrofit services over OkHttp for two backends. build() takes its base URL from the Parse
 * server URL. Its client comes from getOkHttpClientBuilder, whose redirect, retry and 13-second
 * timeout settings pass through enableTls12OnPreLollipop before use. hereMapsRequestBuilder makes
 * a separate client whose only customization is an interceptor that adds the caller's token to
 * every request as an apiKey query parameter.
 */
package com.quaderio.services

import android.os.Build
import android.util.Log
import com.mobapps.driver.rubbex.BuildConfig
import com.quaderio.core.Tls12SocketFactory
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * Helper to perform request in APIs
 */
object RetrofitClient {
    private const val HERE_MAPS_BASE_URL = BuildConfig.HERE_BASE_URL
    private const val TAG = "RetrofitClient"

    /**
     * Only on API levels 16 through 21 inclusive does it install a TLSv1.2 SSLContext and set
     * connection specs; on other levels the builder comes back unchanged.
     */
    private fun enableTls12OnPreLollipop(
        client: OkHttpClient.Builder
    ): OkHttpClient.Builder {
        Log.d(TAG, "enableTls12OnPreLollipop:")

        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.LOLLIPOP) {
            try {
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                client.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory))

                // Built from MODERN_TLS but limited to TLS 1.2, and listed first so it is
                // preferred over COMPATIBLE_TLS; CLEARTEXT keeps plain http URLs usable.
                val tls12Spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(tls12Spec)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                client.connectionSpecs(specs)
            } catch (exc: Exception) {
                // The builder is still returned, keeping whatever was applied before the
                // exception.
                Log.e(TAG, "Error while setting TLS 1.2", exc)
            }

        }

        return client
    }

    private fun applyApiKeyInterceptor(
        token: String,
        chain: Interceptor.Chain
    ): Response {
        val original = chain.request()
        val originalHttpUrl = original.url()

        // Appends to the existing query, so a URL with ?q=a becomes ?q=a&apiKey=<token>; the rest
        // of the request is copied from the original.
        val url = originalHttpUrl.newBuilder()
            .addQueryParameter("apiKey", token)
            .build()

        val requestBuilder = original.newBuilder()
            .url(url)

        return chain.proceed(requestBuilder.build())
    }

    fun build(): MobAppsService {
        Log.d(TAG, "build:")
        var okHttpClient = getOkHttpClientBuilder()
        // Every occurrence of /parse is removed, so a server URL ending in /parse yields its root,
        // against which /public/news.json resolves.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.PARSE_SERVER_URL.replace("/parse", ""))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(MobAppsService::class.java)
    }

    fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        Log.d(TAG, "getOkHttpClientBuilder:")
        return enableTls12OnPreLollipop(
            OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(13, TimeUnit.SECONDS)
                .readTimeout(13, TimeUnit.SECONDS)
                .writeTimeout(13, TimeUnit.SECONDS)
        )
    }

    /**
     * Request to HERE maps REST API
     */
    fun hereMapsRequestBuilder(token: String): PlaceSearchApi {
        Log.d(TAG, "hereMapsRequestBuilder:")
        // This client skips getOkHttpClientBuilder, so it keeps OkHttp's default timeouts and TLS
        // settings.
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .apply {
                addInterceptor { chain ->
                    applyApiKeyInterceptor(token, chain) }
            }

        return Retrofit.Builder()
            .baseUrl(HERE_MAPS_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(PlaceSearchApi::class.java)
    }
}
