/*
 * Application set up through Hilt: it installs multidex first, then initializes Firebase, sends
 * RxJava errors that reach the global handler to the log, and stores itself for static access. It
 * also holds process-wide objects for a tagged logger and an Espresso counting idling resource.
 */
package ru.renrador.calmetia

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.test.espresso.idling.CountingIdlingResource
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import logging.TagLogger

@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App() {

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		MultiDex.install(this)
	}

	override fun onCreate() {
		super.onCreate()
		FirebaseApp.initializeApp(this)
		// Null errors are skipped; others log only their localized message.
		val errorLogger: (Throwable?) -> Unit = { error ->
			error?.let {
				Log.e("CalmeTia", "Error: ${it.localizedMessage}")
			}
		}
		RxJavaPlugins.setErrorHandler(errorLogger)
		// getInstance throws until this line has run, because the lateinit field is unset before
		// then.
		instance = this

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
	}

	object GlobalLog {

		fun startLogging() {
			// The check means repeated calls start the logger only once.
			if (logger.isStarted().not()) logger.start()
		}

		fun flushLogs() {
			logger.flush()
		}

		@JvmField
		val logger = TagLogger("GLOBAL")

	}

	object CountingIdlingResourceSingleton {

		@JvmField
		val countingIdlingResource = CountingIdlingResource("GLOBAL")

		/**
		 * Calls must be paired with decrement; Espresso treats the resource as idle only when the
		 * count is back to zero.
		 */
		fun increment() = countingIdlingResource.increment()

		fun decrement() = countingIdlingResource.decrement()

	}

	companion object {

		private lateinit var instance: App

		fun getInstance(): App {
			return instance
		}

	}

}
