/*
 * Runs phone login against AuthApi: getCode asks for a code and sendCode confirms it and saves the
 * returned token; both deliver their results on uiScheduler.
 */
package ru.renrador.calmetia.interactors.auth

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.dto.AuthCodeRequest
import ru.renrador.calmetia.network.dto.AuthPhoneRequest
import ru.renrador.calmetia.util.PreferenceManager

class AuthInteractorImpl @Inject constructor(
    private val api: AuthApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
) : AuthInteractor {
    /**
     * Emits only the retry field of the response; the map runs before observeOn, so callers
     * receive that value on uiScheduler.
     */
    override fun getCode(phone: String): Single<Int> =
        api.getCode(AuthPhoneRequest(phone))
            .map { it.retry }
            .observeOn(uiScheduler)

    // Stores the API token returned for the confirmed code
    override fun sendCode(phone: String, code: String): Single<Unit> =
        api.sendCode(AuthCodeRequest(phone, code))
            .map {
                // This is the same key that the camera interactors clear on log out.
                preferenceManager.setString("preference_api_token", it.token)
            }
            .observeOn(uiScheduler)

}
