/*
 * Display values for a part in DISARM status: the disarm icon and state text, a disarm button
 * label and no progress indicator. Texts are null without a context.
 */
package ru.renrador.calmetia.entities.states.parts

import android.content.Context

import ru.renrador.calmetia.R

class DisarmPartState(context: Context?) : PartState(context) {
    override val iconResource: Int
        get() = R.drawable.ic_object_part_state_disarm
    override val stateText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_disarm)
    override val buttonText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_disarm_button)
    override val isProgressVisible: Boolean
        get() = false
}
