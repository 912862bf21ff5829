/*
 * Loads a task through TaskApi and turns the network result into a TaskEntity with produceEntity
 * before handing it on. It also logs out through AuthApi and clears the stored API token once that
 * call completes. Both methods deliver their results on the injected uiScheduler. observeOn
 * changes only the thread that downstream steps run on, not the thread the request runs on.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.util.PreferenceManager

class ConfiguratorInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
): ConfiguratorInteractor {

    override fun getTask(id: String): Single<TaskEntity> {
        return taskApi.getTask(id)
                .map {
                    it.produceEntity()
                }.observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        return authApi.logOut()
                .doOnComplete{
                    // Runs only when logout succeeds, so if logOut fails the token stays in
                    // preferences.
                    clearToken()
                }.observeOn(uiScheduler)
    }

    override fun clearToken() {
        // Every task interactor implementation shown clears this same preference key.
        preferenceManager.clearPreference("preference_api_token")
    }


}
