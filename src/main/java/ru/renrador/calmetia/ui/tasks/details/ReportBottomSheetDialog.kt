/*
 * Shows a bottom sheet where the user writes a report comment, picks one of three resolutions,
 * adds photos and submits the task. The task and its id are read back from the fragment arguments
 * on every access. Submitting and choosing a photo source are handed to the parent fragment when
 * it implements ReportBottomSheetListener. The parent can call updateData to redraw the photo grid
 * and showProgress to toggle the spinner. The grid is rebuilt from the task's report photos each
 * time, and tapping a preview opens ReportGalleryActivity at that photo's position.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.util.Navigation
import ru.renrador.calmetia.util.dpToPx
import ru.renrador.calmetia.util.getScreenWidth

class ReportBottomSheetDialog() : BottomSheetDialogFragment(), BottomSheetDataUpdater {

    // The task travels in the arguments, so the fragment manager can recreate the sheet.
    constructor(currentTaskInfo: TaskEntity, taskId: String) : this() {
        arguments = Bundle().apply {
            putParcelable("currentTaskInfo", currentTaskInfo)
            putString("taskId", taskId)
        }
    }

    /**
     * Unparcels the task on each read. This throws when the sheet was built with the no-argument
     * constructor, because requireArguments fails without arguments, and the !! fails if the key
     * is absent.
     */
    val currentTaskInfo: TaskEntity
        get() = requireArguments().getParcelable("currentTaskInfo")!!
    /**
     * Same rule as currentTaskInfo: this throws unless the arguments carry a taskId string.
     */
    val taskId: String
        get() = requireArguments().getString("taskId")!!

    /**
     * Builds the dialog with the app's bottom-sheet theme instead of the default one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.complete_task_bottom_dialog, container, false)
    }

    /**
     * Wires all controls once the layout exists. The comment field starts with the report's saved
     * comment, or empty, and the photo grid is filled once here from the argument task.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        val edtReportText = view.findViewById<EditText>(R.id.edtReportText)
        edtReportText.setText(currentTaskInfo.report?.comment ?: "")
        updateGallery(currentTaskInfo)

        // Tapping anywhere on the comment row focuses the field and puts the cursor after the last
        // character.
        view.findViewById<LinearLayout>(R.id.llReportText).setOnClickListener {
            edtReportText.requestFocus()
            edtReportText.setSelection(edtReportText.text.length)
        }

        // The add-photo row is shown only when the task's security-center features explicitly
        // allow photo upload; a null anywhere in that chain hides it.
        view.findViewById<LinearLayout>(R.id.llAddPhoto).let {
            if (currentTaskInfo.securityCenterFeatures?.taskReport?.canUploadPhoto == true) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        val rbCompleted = view.findViewById<RadioButton>(R.id.radio_completed)
        val rbPartial = view.findViewById<RadioButton>(R.id.radio_partial)
        val rbUncompleted = view.findViewById<RadioButton>(R.id.radio_uncompleted)

        val tvEmptyResolutionError = view.findViewById<TextView>(R.id.tvEmptyResolutionError)
        val tvEmptyComment = view.findViewById<TextView>(R.id.tvEmptyCommentError)

        // Exclusivity is kept here. When one button becomes checked, the other two are unchecked;
        // those uncheck events arrive with isChecked false and change nothing further.
        val listOfRadioButtons = listOf(rbCompleted, rbPartial, rbUncompleted)

        listOfRadioButtons.forEach { button ->
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listOfRadioButtons.filter { it != button }.forEach { otherButton ->
                        otherButton.isChecked = false
                    }
                }
            }
        }

        // Offers two sources in a list dialog, in this order. Index 0 (camera) goes to
        // onTakePhotoClick, and any other index (gallery) goes to onPickImageClick. Without a
        // listener parent, picking does nothing.
        view.findViewById<LinearLayout>(R.id.llAddPhoto).setOnClickListener {
            val list = ArrayList<String>()
            list.add(getString(R.string.task_report_add_photo_camera))
            list.add(getString(R.string.task_report_add_photo_gallery))
            val adapter = AddImageOptionAdapter(
                context = requireContext(),
                mResource = R.layout.add_photo_dialog_item,
                mOptions = list
            )

            AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)
                .setTitle(getString(R.string.task_report_add_photo))
                .setAdapter(adapter) { _, i ->
                    if (i == 0) {
                        listener?.onTakePhotoClick()
                    } else {
                        listener?.onPickImageClick()
                    }
                }
                .show()
        }

        // Tapping a whole resolution row checks its button, which then clears the other two
        // through the listeners above.
        view.findViewById<ConstraintLayout>(R.id.clResolutionCompleted).setOnClickListener { rbCompleted.isChecked = true }
        view.findViewById<ConstraintLayout>(R.id.clResolutionPartial).setOnClickListener { rbPartial.isChecked = true }
        view.findViewById<ConstraintLayout>(R.id.clResolutionUncompleted).setOnClickListener { rbUncompleted.isChecked = true }

        // Validates before submitting: an empty comment shows its error, and a missing resolution
        // shows the other error and stops. Only both together reach the listener. For example,
        // Partial checked with text "done" calls finishTask(taskId, PARTIAL, "done"), while
        // Partial with empty text only shows the comment error. The sheet is not dismissed here in
        // either case.
        view.findViewById<TextView>(R.id.btnComplete).setOnClickListener {
            val text = edtReportText.text.toString()
            if (text.isEmpty()) {
                tvEmptyComment.visibility = View.VISIBLE
            } else {
                tvEmptyComment.visibility = View.GONE
            }

            // HINT marks "nothing chosen". Each later check overrides it, so if several were
            // checked, the last in the order Completed, Partial, Uncompleted wins.
            var reportResolution: TaskResolution = TaskResolution.HINT

            if (rbCompleted.isChecked) {
                reportResolution = TaskResolution.COMPLETED
            }

            if (rbPartial.isChecked) {
                reportResolution = TaskResolution.PARTIAL
            }

            if (rbUncompleted.isChecked) {
                reportResolution = TaskResolution.UNCOMPLETED
            }

            if (reportResolution == TaskResolution.HINT) {
                tvEmptyResolutionError.visibility = View.VISIBLE
                return@setOnClickListener
            } else {
                tvEmptyResolutionError.visibility = View.GONE
                if (text.isNotEmpty()) {
                    listener?.finishTask(
                        taskId = this.taskId,
                        taskResolution = reportResolution,
                        reportText = text
                    )
                }
            }

        }
    }

    /**
     * Set in onAttach from the parent fragment. It stays null when there is no parent fragment or
     * the parent does not implement the interface, and then every listener call here is skipped.
     */
    private var listener: ReportBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ReportBottomSheetListener
    }

    /**
     * Only redraws the photo grid; the comment text and resolution the user has entered are left
     * as they are.
     */
    override fun updateData(taskInfo: TaskEntity) {
        updateGallery(taskInfo)
    }

    /**
     * Does nothing when the view is not yet created or already destroyed.
     */
    override fun showProgress(showProgress: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Clears the grid and adds one square preview per report photo, with no photos when the report
     * or its photo list is null. Each side is a third of the screen width after 40 dp are taken
     * off. For example, if getScreenWidth returns 1080 and dpToPx(40) gives 120, each side is
     * (1080 - 120) / 3 = 320 px, plus 4 px margins. This must run while attached, since
     * requireContext throws otherwise.
     */
    private fun updateGallery(taskInfo: TaskEntity) {
        val list: MutableList<TaskReportPhotoEntity> = taskInfo.report?.photo ?: mutableListOf()

        val size = (getScreenWidth(requireContext()) - dpToPx(40, requireContext())) / 3

        val gallery = view?.findViewById<GridLayout>(R.id.rvGallery)
        gallery?.removeAllViews()
        list.forEachIndexed { index, taskReportPhotoEntity ->
            val itemView = layoutInflater.inflate(R.layout.preview_gallery_grid_item, gallery, false) as ImageView
            val params = GridLayout.LayoutParams()
            params.setMargins(4,4,4,4)
            params.height = size
            params.width = size
            itemView.layoutParams = params

            // Shows a gray placeholder until the preview loads, then center-crops it into the
            // square.
            Glide.with(requireContext())
                .load(taskReportPhotoEntity.preview)
                .apply(RequestOptions().placeholder(R.color.gray).centerCrop())
                .into(itemView)
            // The tap opens the gallery activity with the task id, the tapped index and a copy of
            // the whole photo list as a parcelable array list.
            itemView.setOnClickListener {
                val intent = Intent(context, ReportGalleryActivity::class.java)
                intent.putExtra(KEY_TASK_ID, taskId)
                intent.putExtra("position", index)
                intent.putParcelableArrayListExtra("photo_list", ArrayList(list))
                Navigation.startActivity(requireActivity(), intent, false)
            }
            gallery?.addView(itemView)
        }
    }
}
