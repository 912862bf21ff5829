/*
 * Declares the phone login steps: request a code, then confirm it.
 */
package ru.renrador.calmetia.interactors.auth

import io.reactivex.Single

interface AuthInteractor {
    fun getCode(phone: String) : Single<Int>
    fun sendCode(phone: String, code: String) : Single<Unit>
}
