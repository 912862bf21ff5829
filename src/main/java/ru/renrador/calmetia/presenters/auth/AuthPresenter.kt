/*
 * Drives phone sign-in in two steps: getCode requests a code for a phone number, and sendCode
 * submits that number with the received code. Each call adds its Rx subscription to the inherited
 * disposables, so stopSubscriptions can cancel it. Errors are mapped by HTTP status to specific
 * view errors, and any other failure is shown as a generic network message.
 */
package ru.renrador.calmetia.presenters.auth

import com.google.gson.Gson
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.auth.AuthInteractor
import ru.renrador.calmetia.network.dto.AuthPhoneResponse
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.auth.AuthView
import retrofit2.HttpException

class AuthPresenter(private val interactor: AuthInteractor,
                    private val view: AuthView): BasePresenter() {

    fun getCode(phone: String) {
        disposables.add(
            interactor.getCode(phone)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribe({ statusCode->
                    view.success(statusCode)

                }, { error->

                    if(error is HttpException) {
                        // Only HTTP errors carry a status. 409 and 400 get their own auth errors,
                        // and other statuses fall through to the generic message, so a 500 shows
                        // network_error.
                        when(error.code()){
                            409 -> view.showAuthError(R.string.auth_phone_server_conflict_error)
                            400 -> view.showAuthError(R.string.auth_phone_format_error)
                            else -> view.showMessage(R.string.network_error)
                        }

                    } else{
                        view.showMessage(R.string.network_error)
                    }
                })
                )
    }

    fun sendCode(phone: String, code: String) {
        disposables.add(
                interactor.sendCode(phone, code)
                        .subscribe({
                            // Unlike getCode, sendCode passes no value from the response to the
                            // view, and it shows no progress indicator.
                            view.success(null)

                        }, {
                            if(it is HttpException) {
                                when(it.code()){
                                    429 -> {
                                        val gson = Gson()
                                        // The 429 error body is read once and parsed with Gson
                                        // into AuthPhoneResponse. If there is no error body,
                                        // fromJson receives null and returns null, so only the
                                        // error text is shown.
                                        val authPhoneResponse: AuthPhoneResponse? = gson.fromJson(it.response()?.errorBody()?.string(), AuthPhoneResponse::class.java)
                                        view.showAuthError(R.string.auth_code_limit_error)
                                        // The retry value from the parsed body is handed to the
                                        // view's timer only when parsing produced an object.
                                        if (authPhoneResponse != null) view.restartTimer(authPhoneResponse.retry)
                                    }
                                    403 -> view.showAuthError(R.string.auth_code_wrong_error)
                                    else -> view.showMessage(R.string.network_error)
                                }
                            } else {
                                view.showMessage(R.string.network_error)
                            }
                        })
        )
    }

}
