package ru.renrador.calmetia.di.network

import api.AuthApi
import api.CustomConverterFactory
import api.MetaApi
import api.OuterApi
import api.OuterInterceptor
import api.TaskApi
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import http.b0_2
import http.f0_2
import http.x_2
import http.y_2
import io.reactivex.schedulers.Schedulers
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import s6.a_2
import util.DateUtils
import app.calmetia.util.Defaults
import app.calmetia.util.PrefsStore

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

	@Provides
	fun provideOkHttpClient(preferenceManager: PrefsStore): b0_2 {
		val builder = b0_2.a_2().apply {
			d(30, TimeUnit.SECONDS)
			J(30, TimeUnit.SECONDS)
		}

		val loggingLevel = a_2.a_3.NONE
		builder.a(ApiInterceptor(preferenceManager))
		builder.a(a_2().apply { c(loggingLevel) })

		return builder.c()
	}

	@Provides
	fun provideRetrofit(client: b0_2, preferenceManager: PrefsStore): Retrofit {
		val builder = Retrofit.Builder().client(client).apply {
			// Retrofit tries converters in order, so CustomConverterFactory is asked first and
			// Gson takes the types it declines.
			addConverterFactory(CustomConverterFactory())
			addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
			// Calls subscribe on the io scheduler unless told otherwise.
			addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
		}

		// The server is read here only when this Retrofit is built. ApiInterceptor reads it again
		// on every request.
		val preferencesServer = preferenceManager.getString("preference_current_server", Defaults.defaultServer())
		// Retrofit requires the base URL to end with a slash.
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
			// Built on its own client, so OuterApi requests get neither ApiInterceptor's headers
			// nor its server swap. Its adapter also runs calls on the subscribing thread.
			return Retrofit.Builder()
				.baseUrl("http://we.dont.need.it")
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.client(getConfiguredClient(OuterInterceptor(), 30))
				.build()
				.create(OuterApi::class.java)
	}

	/**
	 * A null interceptor or timeout leaves that setting at the builder default. The timeout is in
	 * seconds and is used for all three timeouts below.
	 */
	private fun getConfiguredClient(interceptor: y_2?, timeout: Int?): b0_2 {
		val builder = b0_2.a_2().apply { e(true) }
		interceptor?.let { builder.b(it) }
		timeout?.let {
			builder
				.J(it.toLong(), TimeUnit.SECONDS)
				.K(it.toLong(), TimeUnit.SECONDS)
				.d(it.toLong(), TimeUnit.SECONDS)
		}
		return builder.c()
	}

	// Points every request at the selected server and adds the app headers.
	class ApiInterceptor(private val preferenceManager: PrefsStore) : y_2 {

		override fun a(chain: y_2.a_2): f0_2 {
			// Read per request, so a change of server applies without rebuilding the client.
			val sharedPrefServer = preferenceManager.getString("preference_current_server", Defaults.defaultServer())

			val request = chain.request()
			val url = try {
				request.j().k()
					.q(x_2.l.f(sharedPrefServer)!!.r())
					.g(x_2.l.f(sharedPrefServer)!!.i())
					.c()
					.rewriteUrl()
			} catch (e: URISyntaxException) {
				e.printStackTrace()
				null
			}

			val authorisedRequest = request.h().apply {
				a("X-App-Ver", "android:1.2.20250923")
				a("X-CalmeTia-App-ID", "calmetia")
				a("X-App-Lang", DateUtils.getDefaultLocale().language)
				a("X-API-Token", preferenceManager.getString("preference_api_token"))
			}

			return chain.b(authorisedRequest.h(url!!).b())
		}

		// The backend list is always fetched from the central service.
		private fun x_2.rewriteUrl(): x_2? =
			when {
				// Runs after the server swap, so this request leaves the selected server. Any URL
				// containing "meta/backends" is replaced whole, query included.
				t().toString().contains("meta/backends") -> x_2.l.f("https://api-service.example/api/v1.0/meta/backends")
				else -> this
			}

	}

}
