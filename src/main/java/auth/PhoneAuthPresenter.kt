/*
 * Runs phone sign-in in two steps through an AuthInteractor and reports each outcome to an
 * AuthView. requestCode asks for a code to be sent and hands the returned time to the view;
 * confirmCode checks the code and calls success with null. HTTP status codes are mapped to
 * specific auth error strings, and any other failure shows one generic message. Both subscriptions
 * go into the base presenter's disposable container.
 */
package auth

import com.google.gson.Gson
import domain.AuthInteractor
import base.BasePresenter
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.network.dto.AuthPhoneResponse
import ru.renrador.calmetia.ui.auth.AuthView

class PhoneAuthPresenter(private val interactor: AuthInteractor, private val view: AuthView) : BasePresenter() {

    fun requestCode(phone: String) {
        // Progress is shown only during this request; 400 and 409 each get their own auth error,
        // and any other failure, including a non-HTTP one, gets the generic message.
        compositeDisposable().add(
                interactor.sendCode(phone)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.hideProgress() }
                        .subscribe(
                                { time -> view.success(time) },
                                { e ->
                                    when {
                                        (e is HttpException) && (e.code() == 400) -> view.showAuthError(R.string.res_longV)
                                        (e is HttpException) && (e.code() == 409) -> view.showAuthError(R.string.res_longW)
                                        else -> view.showMessage(R.string.res_updX)
                                    }
                                }
                        )
        )
    }

    fun confirmCode(phone: String, code: String) {
        // Unlike requestCode, this step shows no progress indicator.
        compositeDisposable().add(
                interactor.confirmCode(phone, code)
                        .subscribe(
                                { view.success(null) },
                                { e ->
                                    when {
                                        (e is HttpException) && (e.code() == 403) -> view.showAuthError(R.string.res_longU)
                                        (e is HttpException) && (e.code() == 429) -> {
                                            // The error body carries the delay before a new code may be requested
                                            val errorBody = Gson().fromJson<AuthPhoneResponse>(e.response()!!.errorBody()?.string(), AuthPhoneResponse::class.java)
                                            // For a 429 response the error is shown first, and
                                            // then the countdown restarts from the retry value
                                            // parsed out of the response body.
                                            view.showAuthError(R.string.res_longR)
                                            view.restartTimer(errorBody.retry)
                                        }
                                        else -> view.showMessage(R.string.res_updX)
                                    }
                                }
                        )
        )
    }

}
