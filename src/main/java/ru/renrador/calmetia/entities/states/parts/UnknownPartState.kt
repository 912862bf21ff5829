/*
 * Display values for a part in UNKNOWN status: the unknown icon and state text, with no button
 * text and no progress indicator.
 */
package ru.renrador.calmetia.entities.states.parts

import android.content.Context

import ru.renrador.calmetia.R

class UnknownPartState(context: Context?) : PartState(context) {
    override val iconResource: Int
        get() = R.drawable.ic_object_part_state_unknown
    override val stateText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_unknown)
    override val buttonText: CharSequence?
        get() = null
    override val isProgressVisible: Boolean
        get() = false
}
