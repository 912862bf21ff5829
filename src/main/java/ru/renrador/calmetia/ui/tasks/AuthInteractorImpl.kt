/*
 * Serves the task screens' load and logout requests through AuthApi, loading user settings and
 * logging the user out.
 */
package ru.renrador.calmetia.ui.tasks

import api.AuthApi
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.dto.UserSettingsResponse

class AuthInteractorImpl(
    private val authApi: AuthApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler
) : TasksLoadView {

    override fun loadTasks(): Single<UserSettingsResponse> = authApi.getUserSettings()
    override fun clearApiToken() {
        preferenceManager.remove("preference_api_token")
    }
    /**
     * The stored API token is removed only once the logout call completes, so a failed call leaves
     * it in place; the result then arrives on uiScheduler.
     */
    override fun logOut(): Completable = authApi.logOut()
        .doOnComplete { clearApiToken() }
        .observeOn(uiScheduler)
}
