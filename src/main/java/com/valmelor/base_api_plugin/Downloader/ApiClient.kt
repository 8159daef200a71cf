/*
 * Provides one shared Retrofit service for streaming file downloads. serviceUrl is resolved once
 * when the object initializes, and FeatureFlags.isDebug picks which encoded value is used. The
 * first getApi call builds the Retrofit service against that URL. Building the service also builds
 * a single OkHttpClient whose connect, write and read timeouts are all 10 seconds.
 */
package com.valmelor.base_api_plugin.Downloader

import com.valmelor.android.common.config.FeatureFlags
import com.valmelor.base_api_plugin.StringResolver
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

object ApiClient {

    private val firstText: String = StringResolver.resolve(
        byteArrayOf(),
        byteArrayOf()
    )

    private val secondText: String = StringResolver.resolve(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * A new Retrofit instance is built on each call, reusing the shared client and parsing with
     * Gson; Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in a slash.
     */
    private fun <Service> buildService(service: Class<Service>, baseUrl: String): Service {
        return Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(service)
    }

    /**
     * In seconds, used for all three client timeouts and returned by getTimeout.
     */
    private val timeout = 10L

    private fun getClient(): OkHttpClient {
        return clientLazy.value
    }

    /**
     * The lambda only runs on the first getApi call, after serviceUrl is set, and the default
     * synchronized lazy builds it once.
     */
    private val apiLazy = lazy {
        buildService(DownloadApi::class.java, getServiceUrl())
    }

    private val clientLazy = lazy {
        OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }

    // Base URL is chosen by the feature flag
    private val serviceUrl: String = if (!FeatureFlags.isDebug) {
        // This value is computed once at initialization, so a later change to the flag does not
        // switch the URL.
        StringResolver.resolve(
            byteArrayOf(
                13, 28, 17, 24, 22, 82, 74, 71,
                8, 1, 22, 69, 4, 24, 12,
                70, 80, 15, 18, 1, 3, 1,
                9, 1, 11, 3, 75, 11, 10, 5, 74
            ),
            byteArrayOf()
        )
    } else {
        StringResolver.resolve(
            byteArrayOf(
                -13,
                -31,
                -17,
                -27,
                -95,
                -70,
                -76,
                -31,
                -2,
                -26,
                -17,
                -72,
                -6,
                -27,
                -14,
                -69,
                -15,
                -4,
                -6,
                -20,
                -18,
                -5,
                -16,
                -6,
                -11,
                -14,
                -75,
                -10,
                -12,
                -8,
                -76
            ),
            byteArrayOf()
        )
    }

    @JvmStatic
    fun getServiceUrl(): String {
        return serviceUrl
    }

    /**
     * Every call returns the same instance.
     */
    fun getApi(): DownloadApi = apiLazy.value

    fun getTimeout(): Long = timeout

    interface DownloadApi {

        @Streaming
        @GET
        fun download(
            @Url fileUrl: String?,
        ): Call<ResponseBody>
    }
}
