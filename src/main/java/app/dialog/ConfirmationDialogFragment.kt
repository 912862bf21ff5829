/*
 * Builds and shows a confirmation dialog whose title and button texts travel in the fragment's
 * arguments bundle, while its click callbacks live in plain fields. A subclass supplies the
 * layout. onCreateDialog inflates it, sets cancelability and calls bindViews, which fills in the
 * texts and wires each button to run its callback and then dismiss. The nested Builder collects
 * settings and picks one of several concrete fragments. Two derived builders preset their button
 * texts and target fragment types.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import ru.renrador.calmetia.R

abstract class ConfirmationDialogFragment : DialogFragment() {

	companion object {
		/**
		 * The keys written here must match the ones the read methods use; for example,
		 * cancelable=false is read back by readCanBeCanceled and applied in onCreateDialog.
		 */
		fun createArguments(
			title: CharSequence,
			positiveText: String,
			negativeText: String,
			cancelable: Boolean
		): Bundle {
			return Bundle().apply {
				this.putCharSequence("key_title", title)
				this.putString("key_positive", positiveText)
				this.putString("key_negative", negativeText)
				this.putBoolean("key_can_be_canceled", cancelable)
			}
		}
	}

	/**
	 * Callbacks are kept only in fields, not in the bundle, so a fragment the system recreates
	 * starts with both set to null.
	 */
	private var positiveListener: ((View) -> Unit)? = null
	private var negativeAction: (() -> Unit)? = null

	protected abstract fun getLayoutRes(): Int

	private fun readCanBeCanceled(): Boolean {
		// With no arguments the dialog is not cancelable, while the Builder's own cancelable field
		// starts as true.
		return arguments?.getBoolean("key_can_be_canceled") ?: false
	}

	/**
	 * The listener receives the dialog's root view rather than the pressed button, and the dialog
	 * closes whether or not a listener is set.
	 */
	private fun onPositiveClicked(view: View, clicked: View) {
		positiveListener?.invoke(view)
		dismiss()
	}

	private fun onNegativeClicked(clicked: View) {
		negativeAction?.invoke()
		dismiss()
	}

	private fun readNegativeText(): String {
		return arguments?.getString("key_negative") ?: ""
	}

	private fun readPositiveText(): String {
		return arguments?.getString("key_positive") ?: ""
	}

	private fun readTitle(): CharSequence {
		return arguments?.getCharSequence("key_title") ?: ""
	}

	/**
	 * The layout must hold TextViews with the ids tv_title, tv_positive and tv_negative. An empty
	 * title hides the title view, an empty positive text falls back to the dialog_positive string,
	 * and an empty negative text hides the negative button, so a dialog given only a title shows a
	 * single button.
	 */
	protected open fun bindViews(view: View) {
		val title = readTitle()
		val positiveText = readPositiveText()
		val negativeText = readNegativeText()

		val titleView: TextView = view.findViewById(R.id.tv_title)
		val positiveButton: TextView = view.findViewById(R.id.tv_positive)
		val negativeButton: TextView = view.findViewById(R.id.tv_negative)
		if (title.isNotEmpty()) {
			titleView.text = title
			titleView.visibility = View.VISIBLE
		} else {
			titleView.visibility = View.GONE
		}
		positiveButton.text = if (positiveText.isNotEmpty()) positiveText else this.getString(R.string.dialog_positive)
		if (negativeText.isNotEmpty()) {
			negativeButton.text = negativeText
			negativeButton.visibility = View.VISIBLE
		} else {
			negativeButton.visibility = View.GONE
		}
		positiveButton.setOnClickListener { clicked: View -> onPositiveClicked(view, clicked) }
		negativeButton.setOnClickListener { clicked: View -> onNegativeClicked(clicked) }
		view.minimumHeight =
			resources.getDimensionPixelSize(if (title.isNotEmpty()) R.dimen.indent_large else R.dimen.indent_xxxxsg)
	}

	fun getPositiveListener(): ((View) -> Unit)? {
		return positiveListener
	}

	fun setNegativeAction(action: (() -> Unit)?) {
		this.negativeAction = action
	}

	fun setPositiveListener(listener: ((View) -> Unit)?) {
		this.positiveListener = listener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Makes the window background transparent and drops the platform title bar, so only the
		// inflated layout shows.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onResume() {
		super.onResume()
		// Width is fixed from a dimension and height wraps the content; the soft keyboard resizes
		// the window instead of covering it.
		val width = resources.getDimensionPixelSize(R.dimen.size_xxx)
		dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// activity!! throws if the fragment is not attached, and inflating without a parent means
		// the root's layout parameters are not applied.
		val view = LayoutInflater.from(activity!!).inflate(getLayoutRes(), null, false)
		val builder = AlertDialog.Builder(activity!!)
		// Cancelability is set before the dialog is built, and bindViews runs before setView, so
		// the texts and listeners are in place when it shows.
		isCancelable = readCanBeCanceled()
		bindViews(view)
		builder.setView(view)
		return builder.create()
	}

	open class Builder(private val context: Context) {

		private var title: CharSequence = ""
		private var message: CharSequence = ""
		private var items: String = ""
		private var positiveText: String = ""
		private var negativeText: String = ""
		private var choiceIndex = 0
		private var cancelable = true

		private var positiveListener: ((View) -> Unit)? = null
		private var negativeAction: (() -> Unit)? = null

		open fun create(): DialogFragment {
			// With no message and no items it makes a MinHeightDialogFragment, and with a message
			// but no items a MessageDialogFragment; any items give an InputDialogFragment, which
			// is not passed the message. For example, setTitle("T").setMessage("M") yields a
			// MessageDialogFragment with choiceIndex 0.
			val dialog = if (message.isEmpty() && items.isEmpty()) {
				MinHeightDialogFragment.newInstance(title, positiveText, negativeText, cancelable)
			} else if (items.isEmpty()) {
				MessageDialogFragment.newInstance(title, message, choiceIndex, positiveText, negativeText, cancelable)
			} else {
				InputDialogFragment.newInstance(title, items, positiveText, negativeText, cancelable)
			}
			dialog.setPositiveListener(positiveListener)
			dialog.setNegativeAction(negativeAction)
			return dialog
		}

		protected fun getTitle(): CharSequence {
			return title
		}

		protected fun getNegativeText(): String {
			return negativeText
		}

		protected fun getNegativeAction(): (() -> Unit)? {
			return negativeAction
		}

		protected fun getPositiveText(): String {
			return positiveText
		}

		protected fun getPositiveAction(): ((View) -> Unit)? {
			return positiveListener
		}

		protected fun isCancelable(): Boolean {
			return cancelable
		}

		fun setCancelable(cancelable: Boolean): Builder {
			this.cancelable = cancelable
			return this
		}

		fun setMessage(message: CharSequence): Builder {
			this.message = message
			return this
		}

		fun setNegativeButton(text: String): Builder {
			// Passing null also clears any negative action set earlier.
			return setNegativeButtonWithAction(text, null)
		}

		fun setNegativeButtonWithAction(text: String, action: (() -> Unit)?): Builder {
			negativeAction = action
			negativeText = text
			return this
		}

		fun setDefaultNegativeButton(action: (() -> Unit)?): Builder {
			val text = context.getString(R.string.dialog_negative)
			return setNegativeButtonWithAction(text, action)
		}

		fun setPositiveButton(text: String, listener: ((View) -> Unit)?): Builder {
			positiveListener = listener
			positiveText = text
			return this
		}

		fun setTitle(title: CharSequence): Builder {
			this.title = title
			return this
		}
	}

	/**
	 * Superclass property initializers run before this init block, so the grant-access text and
	 * the default negative text replace the empty defaults; later setters can still override them.
	 */
	class GrantAccessBuilder(
		context: Context,
		positiveListener: ((View) -> Unit)?,
		negativeAction: (() -> Unit)?
	) :
		Builder(context) {

		init {
			val text = context.getString(R.string.dialog_grant_access_positive)

			setPositiveButton(text, positiveListener)
			setDefaultNegativeButton(negativeAction)
		}

		/**
		 * Always builds a RadioChoiceDialogFragment from the title, button texts and
		 * cancelability; any message is ignored.
		 */
		override fun create(): ConfirmationDialogFragment {
			val fragment = RadioChoiceDialogFragment.newInstance(
				getTitle(),
				getPositiveText(),
				getNegativeText(),
				isCancelable()
			)
			fragment.setPositiveListener(getPositiveAction())
			fragment.setNegativeAction(getNegativeAction())
			return fragment
		}
	}

	/**
	 * Presets the default negative and positive texts; create passes the date instead of a title
	 * or message.
	 */
	class SheetBuilder(context: Context, listener: ((View) -> Unit)?, action: (() -> Unit)?) :
		Builder(context) {

		private var date: Date? = null

		init {
			val negativeText = context.getString(R.string.dialog_negative)
			setNegativeButtonWithAction(negativeText, action)

			val positiveText = context.getString(R.string.dialog_positive)
			setPositiveButton(positiveText, listener)
		}

		override fun create(): BottomSheetDialogFragment {
			val sheet = DatePickerDialogFragment.newInstance(
				date,
				getPositiveText(),
				getNegativeText(),
				isCancelable()
			)
			sheet.setCallback(getPositiveAction())
			sheet.setNegativeAction(getNegativeAction())
			return sheet
		}

		fun setDate(date: Date?): SheetBuilder {
			this.date = date
			return this
		}
	}
}
