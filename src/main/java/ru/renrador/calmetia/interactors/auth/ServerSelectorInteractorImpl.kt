/*
 * Fetches backends from MetaApi and turns each into an entity, flagging the one whose url matches
 * the saved server. saveServer writes the user's choice under the same preference key that
 * getBackendsInfo reads.
 */
package ru.renrador.calmetia.interactors.auth

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ru.renrador.calmetia.entities.BackendInfoEntity
import ru.renrador.calmetia.network.MetaApi
import ru.renrador.calmetia.util.Constants
import ru.renrador.calmetia.util.PreferenceManager

class ServerSelectorInteractorImpl @Inject constructor(
    private val api: MetaApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
) : ServerSelectorInteractor {
    override fun getBackendsInfo(): Single<List<BackendInfoEntity>> =
        api.getBackendsInfo()
            .map {
                val entities = mutableListOf<BackendInfoEntity>()
                // Read once per response, with Constants.getApiUrl() as the default; a later
                // saveServer changes only what later calls see.
                val currentServer = preferenceManager.getString(
                    "preference_current_server",
                    Constants.getApiUrl()
                )
                it.backends.forEach { backendInfoModel ->
                    val entity = backendInfoModel.produceEntity()
                    // The match is exact string equality. With saved url "a" and backends "a" and
                    // "b", the flags are true and false. A url that differs only by a trailing
                    // slash matches nothing, and repeated urls are all flagged.
                    entity.isCurrentServer = entity.url == currentServer
                    entities.add(entity)
                }
                entities.toList()
            }
            .observeOn(uiScheduler)

    override fun saveServer(url: String) {
        preferenceManager.setString("preference_current_server", url)
    }
}
