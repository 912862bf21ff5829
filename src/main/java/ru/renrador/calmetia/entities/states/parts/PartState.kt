/*
 * Base for the display values of a part in each status. Subclasses supply an icon, state and
 * button texts, and whether progress shows, and create picks the subclass from a part's status.
 */
package ru.renrador.calmetia.entities.states.parts

import android.content.Context

import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.models.PartStatus

abstract class PartState(protected val context: Context?) {

    abstract val iconResource: Int
    abstract val stateText: CharSequence?
    abstract val buttonText: CharSequence?
    abstract val isProgressVisible: Boolean

    companion object {
        fun create(entity: PartEntity, context: Context?): PartState {
            // The when is returned with no else branch, so it must cover every PartStatus, and a
            // new status will not compile until it is mapped here.
            return when (entity.status) {
                PartStatus.ARM -> ArmPartState(context)
                PartStatus.DISARM -> DisarmPartState(context)
                PartStatus.ARMING -> ArmingPartState(context)
                PartStatus.DISARMING -> DisarmingPartState(context)
                PartStatus.UNKNOWN -> UnknownPartState(context)
            }

        }
    }

}
