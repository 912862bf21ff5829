/*
 * Backs the main task screen with the auth API and stored preferences. Logout calls the API,
 * clears the saved token once the call completes, and delivers the result on the injected UI
 * scheduler. The settings fetch returns the API's Single as is.
 */
package ru.renrador.calmetia.ui.tasks

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.dto.UserSettingsResponse
import ru.renrador.calmetia.util.PreferenceManager

class MainTaskInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
) : MainTaskInteractor {

    override fun logOut(): Completable {
        return authApi.logOut()
            .doOnComplete {
                // A failed logout call skips this, so the token is kept after an error.
                clearToken()
            }.observeOn(uiScheduler)
    }

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }

    override fun getUserSettings(): Single<UserSettingsResponse> {
        // No scheduler is applied here; the caller picks the threads.
        return authApi.userSetting()
    }
}
