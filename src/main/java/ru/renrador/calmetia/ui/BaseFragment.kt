/*
 * Shared base for the app's fragments: it makes the layout's toolbar the activity's action bar,
 * then on every resume sets its title and up arrow. Message and dialog requests from BaseView are
 * passed to the host activity and dropped while the fragment is detached. Subclasses supply title
 * and override the root and back-handling hooks.
 */
package ru.renrador.calmetia.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.util.showDialog
import ru.renrador.calmetia.util.toast

abstract class BaseFragment : Fragment(), BaseView {
    var closeActivity = false
    var root = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity as AppCompatActivity

        // The toolbar is installed here so that onResume's supportActionBar refers to it; layouts
        // without R.id.toolbar keep the activity's bar.
        view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            activity.setSupportActionBar(it)
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = activity as AppCompatActivity

        val ab = activity.supportActionBar
        if (ab != null) {
            // The title comes from BaseView.title as implemented by the subclass.
            ab.title = title
            // The up arrow is shown only on fragments that do not report themselves as root.
            ab.setDisplayHomeAsUpEnabled(!isRoot())
        }
    }

    override fun showMessage(message: String) {
        activity?.let {
            it.toast(message)
        }
    }

    override fun showMessage(messageResource: Int) {
        activity?.let {
            it.toast(getString(messageResource))
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        activity?.let {
            it.showDialog(dialog)
        }
    }

    override fun showErrorDialog(messageResource: Int) {
        // A detached fragment has no context for the builder, so the error is skipped.
        val activity = activity ?: return
        showDialog(
            CustomDialog.Builder(activity)
                .message(getString(messageResource))
                .build()
        )
    }

    /**
     * Defaults to the root field; subclasses may override to decide themselves.
     */
    open fun isRoot(): Boolean {
        return root
    }

    open fun isBackButtonClosedActivity(): Boolean {
        return closeActivity
    }

    /**
     * Sets the title only until the next onResume, which restores title.
     */
    fun setTitle(title: String) {
        val sa = (activity as AppCompatActivity).supportActionBar
        sa?.title = title
    }

    /**
     * Both hooks default to true, so the standard handling applies unless a subclass overrides
     * them.
     */
    open fun defaultBackArrowBehaviour(): Boolean = true
    open fun defaultBackButtonBehaviour(): Boolean = true
}
