/*
 * Provides the networking objects used for web service calls. One OkHttpClient gets an ordered
 * interceptor chain, timeouts and connection retry. Retrofit instances on that client decode
 * bodies with either kotlinx.serialization or Gson. The API interfaces are created from whichever
 * Retrofit is passed in. Settings flow from AppConfig and the release flag into the client,
 * logging, cookie and admin-setting builders.
 */
package app.network

import android.content.Context
import app.config.AdminSettings
import app.config.PowerUserIdProvider
import app.di.AppConfig
import app.di.PowerUserCookies
import app.di.UserSession
import app.errors.HtmlErrorHandler
import app.format.EnvironmentSettings
import app.htmlcontent.HtmlResponseHandler
import app.network.converter.createConverterFactory
import app.state.AppPersistentState
import app.state.UserAgent
import app.util2.BuildInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.teldevo.data.webservices.components.typeadapters.EmptyTypeAdapter
import com.teldevo.data.webservices.components.typeadapters.FlattenTypeAdapterFactory
import com.teldevo.data.webservices.components.typeadapters.SearchAnalyticsAdapter
import com.teldevo.feature.story.api.StoryElementTypeAdapterFactory
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.EmptyBody
import eldevia.AuthTokenInterceptor
import eldevia.AuthorizationInterceptor
import eldevia.CurrencyLocaleInterceptor
import eldevia.ErrorResponseInterceptor
import eldevia.HtmlResponseInterceptor
import eldevia.MarketParamInterceptor
import eldevia.RequestHeadersInterceptor
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import reviews.RatingsApi
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Both Retrofit providers go through createRetrofit with the same base URL and differ only in
     * the body converter. An interface therefore decodes with kotlinx.serialization or Gson
     * depending on which instance it is created from.
     */
    fun provideRetrofit(
        localConfig: AppConfig,
        httpClient: OkHttpClient,
        json: Json,
    ): Retrofit {
        // The media type is given explicitly because this converter needs it to label the request
        // bodies it writes.
        val converterFactory = json.createConverterFactory("application/json".toMediaType())
        return createRetrofit(converterFactory, httpClient, localConfig.webServiceBaseUrl)
    }

    fun provideGsonRetrofit(
        localConfig: AppConfig,
        httpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        val converterFactory = GsonConverterFactory.create(gson)
        return createRetrofit(converterFactory, httpClient, localConfig.webServiceBaseUrl)
    }

    private fun createRetrofit(
        converterFactory: Converter.Factory,
        httpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(converterFactory)
        .build()

    /**
     * The reified create from retrofit2 infers the interface from the declared return type.
     */
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create()

    fun provideServiceApi(retrofit: Retrofit): RatingsApi = retrofit.create()

    fun provideHttpClient(
        localConfig: AppConfig,
        environmentSettings: EnvironmentSettings,
        userSession: UserSession,
        gson: Gson,
        userAgent: UserAgent,
        htmlHandler: HtmlErrorHandler,
        powerUser: PowerUserCookies,
        adminServerSettings: AdminSettings,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {

        // OkHttp runs application interceptors in the order they are added. A request passes
        // through them top to bottom, and the response returns bottom to top. The logging
        // interceptor, added last, therefore sees the request after every earlier change and the
        // response before any other interceptor handles it. Reordering the list changes what each
        // interceptor sees.
        return OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(adminServerSettings))
            .addInterceptor(CurrencyLocaleInterceptor(environmentSettings))
            .addInterceptor(RequestHeadersInterceptor(userAgent))
            .addInterceptor(AuthTokenInterceptor(userSession, powerUser))
            .addInterceptor(MarketParamInterceptor(adminServerSettings))
            .addInterceptor(HtmlResponseInterceptor(htmlHandler))
            .addInterceptor(ErrorResponseInterceptor(gson))
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(
                localConfig.connectionTimeoutSec.toLong(),
                TimeUnit.SECONDS
            )
            .readTimeout(
                localConfig.requestTimeoutSec.toLong(),
                TimeUnit.SECONDS
            )
            .writeTimeout(
                localConfig.requestTimeoutSec.toLong(),
                TimeUnit.SECONDS
            )
            .retryOnConnectionFailure(true)
            .build()
    }

    fun providePowerUser(
        localPowerUserIdProvider: PowerUserIdProvider
    ): PowerUserCookies {
        // The release flag is passed in, so the cookie setup can differ between release and other
        // builds.
        return PowerUserCookies.create(localPowerUserIdProvider, BuildInfo.isRelease())
    }

    fun provideAdminServerSettings(context: Context): AdminSettings =
        AdminSettings.create(
            context,
            BuildInfo.isRelease()
        )

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Release builds log nothing. Other builds log BASIC, meaning request and response lines
        // without headers or bodies.
        val level = if (BuildInfo.isRelease()) {
            HttpLoggingInterceptor.Level.NONE
        } else {
            HttpLoggingInterceptor.Level.BASIC
        }
        return HttpLoggingInterceptor().apply {
            this.level = level
        }
    }

    fun provideHtmlHandler(): HtmlErrorHandler = HtmlResponseHandler()

    /**
     * setLenient makes Gson accept loosely formed JSON. EmptyBody and search analytics get their
     * own adapters, the two factories handle types they recognise, and Date values are formatted
     * with the yyyy-MM-dd pattern.
     */
    fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(
            EmptyBody::class.java,
            EmptyTypeAdapter()
        )
        .registerTypeAdapter(
            AnalyticsData.SearchAnalytics::class.java,
            SearchAnalyticsAdapter()
        )
        .registerTypeAdapterFactory(FlattenTypeAdapterFactory())
        .registerTypeAdapterFactory(StoryElementTypeAdapterFactory())
        .setDateFormat("yyyy-MM-dd")
        .create()

    fun provideJson(): Json = Json { configureJson() }

    fun provideBookingApi(retrofit: Retrofit): BookingApi =
        retrofit.create(BookingApi::class.java)

    fun provideUserAgent(
        context: Context,
        appState: AppPersistentState,
        localConfig: AppConfig
    ): UserAgent {
        return UserAgent(
            context,
            appState,
            localConfig.userAgentFormat
        )
    }

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack instead of failing the decode.
     * isLenient accepts loosely formatted JSON such as unquoted strings.
     */
    private fun JsonBuilder.configureJson() {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
