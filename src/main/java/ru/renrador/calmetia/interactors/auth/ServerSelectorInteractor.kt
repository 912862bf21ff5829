/*
 * Lists the available backends and stores the one the user chooses.
 */
package ru.renrador.calmetia.interactors.auth

import io.reactivex.Single
import ru.renrador.calmetia.entities.BackendInfoEntity

interface ServerSelectorInteractor {
    fun getBackendsInfo() : Single<List<BackendInfoEntity>>
    fun saveServer(url: String)
}
