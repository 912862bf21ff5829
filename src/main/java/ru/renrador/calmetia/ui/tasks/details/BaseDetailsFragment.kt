/*
 * Gives task-detail fragments shared versions of the view callbacks. Messages become toasts,
 * dialogs are shown through the hosting activity, and log-out and task-not-found go to the
 * activity when it is a TaskDetailsActivity. Most calls do nothing once the fragment is detached.
 * The resource-message variant uses requireActivity, so it throws when detached.
 */
package ru.renrador.calmetia.ui.tasks.details

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.util.showDialog
import ru.renrador.calmetia.util.toast

abstract class BaseDetailsFragment : Fragment(), BaseTaskDetailsView {

    override fun showMessage(message: String) {
        activity?.toast(message)
    }

    override fun showMessage(messageResource: Int) {
        requireActivity().toast(getString(messageResource))
    }

    override fun showDialog(dialog: DialogFragment) {
        activity?.showDialog(dialog)
    }

    override fun showErrorDialog(messageResource: Int) {
        val activity = this.activity ?: return
        showDialog(
            CustomDialog.Builder(activity)
                .message(getString(messageResource))
                .build()
        )
    }

    override fun logOut() {
        val activity = activity as? TaskDetailsActivity
        activity?.logOut()
    }

    override fun taskNotFound() {
        (activity as? TaskDetailsActivity)?.taskNotFound()
    }
}
