/*
 * Builds the HTTP stack. The main Retrofit uses an OkHttp client whose ApiInterceptor moves each
 * request onto the server stored in preferences and adds app, language and token headers. Its base
 * path is also taken from that preference, but only once, at build time. OuterApi gets a separate
 * Retrofit and client with its own network interceptor and none of these headers.
 */
package ru.renrador.calmetia.di.network

import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.NullOnEmptyConverterFactory as CustomConverterFactory
import ru.renrador.calmetia.network.MetaApi
import ru.renrador.calmetia.network.OuterApi
import ru.renrador.calmetia.network.DynamicHeadersInterceptor as OuterInterceptor
import ru.renrador.calmetia.network.TaskApi
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import io.reactivex.schedulers.Schedulers
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import ru.renrador.calmetia.util.Constants
import ru.renrador.calmetia.util.getDefaultLocale
import app.calmetia.util.PrefsStore

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

	@Provides
	fun provideOkHttpClient(preferenceManager: PrefsStore): OkHttpClient {
		val builder = OkHttpClient.Builder().apply {
			connectTimeout(30, TimeUnit.SECONDS)
			readTimeout(30, TimeUnit.SECONDS)
		}

		// At level NONE the logging interceptor writes nothing.
		val loggingLevel = HttpLoggingInterceptor.Level.NONE
		// Application interceptors run in the order they are added, so the logger sees the request
		// after ApiInterceptor has rewritten it.
		builder.addInterceptor(ApiInterceptor(preferenceManager))
		builder.addInterceptor(HttpLoggingInterceptor().apply { level = loggingLevel })

		return builder.build()
	}

	@Provides
	fun provideRetrofit(client: OkHttpClient, preferenceManager: PrefsStore): Retrofit {
		val builder = Retrofit.Builder().client(client).apply {
			// Retrofit asks converter factories in order, so the custom factory gets each type
			// before Gson.
			addConverterFactory(CustomConverterFactory())
			addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
			// Calls made through this adapter subscribe on the io scheduler by default.
			addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
		}

		// Read once, when Retrofit is built; a stored server S gives the base URL S/api/v1.0/,
		// whose trailing slash lets relative endpoint paths resolve beneath it.
		val preferencesServer = preferenceManager.getString("preference_current_server", Constants.getApiUrl())
		val baseUrl = "$preferencesServer/api/v1.0/"
		builder.baseUrl(baseUrl)

		return builder.build()
	}

	@Provides
	fun provideAuthApi(retrofit: Retrofit): AuthApi {
		return retrofit.create(AuthApi::class.java)
	}

	@Provides
	fun provideMetaApi(retrofit: Retrofit): MetaApi {
		return retrofit.create(MetaApi::class.java)
	}

	@Provides
	fun provideTaskApi(retrofit: Retrofit): TaskApi {
		return retrofit.create(TaskApi::class.java)
	}

	@Provides
	fun provideOuterApi(): OuterApi {
			// Uses plain Gson and a call adapter with no default scheduler, unlike the main
			// Retrofit.
			return Retrofit.Builder()
				.baseUrl("http://we.dont.need.it")
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.client(getConfiguredClient(OuterInterceptor(), 30))
				.build()
				.create(OuterApi::class.java)
	}

	private fun getConfiguredClient(interceptor: Interceptor?, timeout: Int?): OkHttpClient {
		val builder = OkHttpClient.Builder().apply { followRedirects(true) }
		// As a network interceptor it runs for every network hop, including each followed
		// redirect.
		interceptor?.let { builder.addNetworkInterceptor(it) }
		// A null timeout keeps OkHttp's defaults; 30 sets connect, read and write timeouts to 30
		// seconds each.
		timeout?.let {
			builder
				.readTimeout(it.toLong(), TimeUnit.SECONDS)
				.writeTimeout(it.toLong(), TimeUnit.SECONDS)
				.connectTimeout(it.toLong(), TimeUnit.SECONDS)
		}
		return builder.build()
	}

	// Points every request at the selected server and adds the app headers.
	class ApiInterceptor(private val preferenceManager: PrefsStore) : Interceptor {

		override fun intercept(chain: Interceptor.Chain): Response {
			// Read on every request, so a server change takes effect without rebuilding the
			// client.
			val sharedPrefServer = preferenceManager.getString("preference_current_server", Constants.getApiUrl())

			val request = chain.request()
			// Only scheme, host and port come from the stored server; a request for
			// /api/v1.0/tasks keeps that path and its query and is sent to the stored host and
			// port.
			val url = try {
				request.url.newBuilder()
					.scheme(sharedPrefServer.toHttpUrlOrNull()!!.scheme)
					.host(sharedPrefServer.toHttpUrlOrNull()!!.host)
					.port(sharedPrefServer.toHttpUrlOrNull()!!.port)
					.build()
					.rewriteUrl()
			} catch (e: URISyntaxException) {
				e.printStackTrace()
				null
			}

			// addHeader appends rather than replaces, so a header already on the request would be
			// sent twice.
			val authorisedRequest = request.newBuilder().apply {
				addHeader("X-App-Ver", "android:1.2.20250923")
				addHeader("X-CalmeTia-App-ID", "calmetia")
				addHeader("X-App-Lang", getDefaultLocale().language)
				addHeader("X-API-Token", preferenceManager.getString("preference_api_token"))
			}

			// The rewritten URL replaces the request's own URL before the call continues.
			return chain.proceed(authorisedRequest.url(url!!).build())
		}

		// The backend list is always fetched from the central service.
		private fun HttpUrl.rewriteUrl(): HttpUrl? =
			when {
				// Any URL containing this path is replaced whole by the stored backends URL, or
				// the default when none is stored.
				toString().contains("meta/backends") -> preferenceManager.getString(Constants.PREFERENCE_BACKENDS_URL, "https://api-service.example/api/v1.0/meta/backends").toHttpUrlOrNull()
				else -> this
			}

	}

}
