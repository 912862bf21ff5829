/*
 * Shared base for task detail screens. It implements TaskNotFoundView by forwarding calls to the
 * hosting activity, by showing toasts, or by opening a confirmation dialog built around a message
 * resource. Task-not-found and log-out reach TaskDetailsActivity only when that activity hosts the
 * fragment; otherwise they do nothing.
 */
package ru.renrador.calmetia.ui.tasks.details

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import app.dialog.ConfirmationDialogFragment
import util.showDialog
import util.showToast

/**
 * Базовый класс для Fragment таски.
 * Поддерживает [TaskNotFoundView]
 */
abstract class BaseTaskDetailsFragment : Fragment(), TaskNotFoundView {

    override fun taskNotFound() {
        (activity as? TaskDetailsActivity)?.taskNotFound()
    }

    override fun showMessage(messageResource: Int) {
        // Unlike the other overloads, this one throws when the fragment is not attached, because
        // it calls requireActivity.
        requireActivity().showToast(getString(messageResource))
    }

    override fun showMessage(message: String) {
        activity?.showToast(message)
    }

    override fun showErrorDialog(messageResource: Int) {
        activity?.let {
            showDialog(
                ConfirmationDialogFragment.Builder(it)
                    .setMessage(getString(messageResource))
                    .create()
            )
        }
    }

    open fun showDialog(dialog: DialogFragment) {
        activity?.showDialog(dialog)
    }

    override fun logOut() {
        (activity as? TaskDetailsActivity)?.logOut()
    }
}
