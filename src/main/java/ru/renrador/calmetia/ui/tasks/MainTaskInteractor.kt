/*
 * Task-screen interactor contract that adds a fetch of the user's settings, as one network result,
 * to the base task operations.
 */
package ru.renrador.calmetia.ui.tasks

import io.reactivex.Single
import ru.renrador.calmetia.interactors.tasks.BaseTaskInteractor
import ru.renrador.calmetia.network.dto.UserSettingsResponse

interface MainTaskInteractor : BaseTaskInteractor {
    fun getUserSettings(): Single<UserSettingsResponse>
}
