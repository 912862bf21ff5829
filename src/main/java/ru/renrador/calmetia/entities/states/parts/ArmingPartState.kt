/*
 * Display values for a part in ARMING status: the disarm icon and state text, no button text, and
 * the progress indicator shown.
 */
package ru.renrador.calmetia.entities.states.parts

import android.content.Context

import ru.renrador.calmetia.R

class ArmingPartState(context: Context?) : PartState(context) {
    override val iconResource: Int
        get() = R.drawable.ic_object_part_state_disarm
    override val stateText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_disarm)
    override val buttonText: CharSequence?
        get() = null
    override val isProgressVisible: Boolean
        get() = true
}
