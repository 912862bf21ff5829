/*
 * Hilt module that supplies app-wide objects in the singleton component: a preference store, the
 * Room database, a main-thread scheduler and a navigator. Like the database, the other providers
 * carry no scope, so each injection gets a new preference store and navigator.
 */
package ru.renrador.calmetia.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.renrador.calmetia.network.AppDatabase
import app.calmetia.util.FragmentNavigator
import app.calmetia.util.PrefsStore

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

	@Provides
	fun providePreferenceManager(@ApplicationContext appContext: Context): PrefsStore = PrefsStore(appContext)

	/**
	 * Unscoped, so each injection builds a new database object over the same "calmetia-db" file.
	 */
	@Provides
	fun provideDatabase(@ApplicationContext appContext: Context): AppDatabase {
		return Room
			.databaseBuilder(appContext, AppDatabase::class.java, "calmetia-db")
			.build()
	}

	/**
	 * Every injection of an unqualified Scheduler in this component gets the Android main-thread
	 * scheduler.
	 */
	@Provides
	fun provideSchedulerForUI(): Scheduler = AndroidSchedulers.mainThread()

	@Provides
	fun provideNavigation(): FragmentNavigator = FragmentNavigator()

}
