/*
 * Display values for a part in ARM status: the arm icon and state text, an arm button label and no
 * progress indicator. Texts are null without a context.
 */
package ru.renrador.calmetia.entities.states.parts

import android.content.Context

import ru.renrador.calmetia.R

class ArmPartState(context: Context?) : PartState(context) {
    override val iconResource: Int
        get() = R.drawable.ic_object_part_state_arm
    override val stateText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_arm)
    override val buttonText: CharSequence?
        get() = context?.getString(R.string.task_object_part_state_arm_button)
    override val isProgressVisible: Boolean
        get() = false
}
