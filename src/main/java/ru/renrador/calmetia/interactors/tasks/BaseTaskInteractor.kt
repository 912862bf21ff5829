/*
 * Shared contract for task interactors: logout as a Completable and a synchronous token clear.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable

interface BaseTaskInteractor {
    fun logOut() : Completable
    fun clearToken()
}
