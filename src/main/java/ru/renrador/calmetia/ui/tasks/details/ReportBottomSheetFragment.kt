/*
 * Bottom sheet for writing a task report. It prefills the comment from the task, shows the report
 * photos in a three-column grid, and lets the user pick one of three resolutions before saving.
 * The task and its id live in the arguments and are read back on each access. User actions go out
 * through the parent fragment, which must implement AddReportListener, and updated task data comes
 * back through onTaskUpdated, which redraws the grid. Tapping a photo opens ReportGalleryActivity
 * at that position, and the add-photo row asks whether to use the camera or the gallery.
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

import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import app.calmetia.util.FragmentNavigator
import ru.renrador.calmetia.util.dpToPx
import ru.renrador.calmetia.util.getScreenWidth

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.TaskResolution

/**
 * BottomSheet для добавления отчёта к задаче
 */
class ReportBottomSheetFragment() : BottomSheetDialogFragment(), TaskUpdateListener {

    // The task travels in the arguments, so the fragment manager can recreate the sheet.
    constructor(currentTaskInfo: TaskEntity, taskId: String) : this() {
        arguments = Bundle().apply {
            putParcelable("currentTaskInfo", currentTaskInfo)
            putString("taskId", taskId)
        }
    }

    /**
     * Each access reads the arguments again and throws if the sheet was created without the task
     * constructor.
     */
    private val currentTaskInfo: TaskEntity
        get() = requireArguments().getParcelable("currentTaskInfo")!!
    private val taskId: String
        get() = requireArguments().getString("taskId")!!
    
    /**
     * Set on attach. It stays null when the parent fragment does not implement AddReportListener,
     * and then saving and photo choices do nothing.
     */
    private var listener: AddReportListener? = null

    override fun onTaskUpdated(taskInfo: TaskEntity) {
        renderPhotos(taskInfo)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Before the view exists or after it is destroyed, view is null and the call does nothing.
        val progressBar = view?.findViewById<ProgressBar>(R.id.progress_bar)
        progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity.
        listener = parentFragment as? AddReportListener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_add_report, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.add_report_close).setOnClickListener { dismiss() }

        val etComment = view.findViewById<EditText>(R.id.add_report_comment)
        // A task with no report starts with an empty comment.
        etComment.setText(currentTaskInfo.report?.comment ?: "")
        renderPhotos(currentTaskInfo)

        val layoutComment = view.findViewById<LinearLayout>(R.id.add_report_comment_layout)
        layoutComment.setOnClickListener {
            etComment.requestFocus()
            etComment.setSelection(etComment.text.length)
        }

        val addPhotoView = view.findViewById<LinearLayout>(R.id.add_report_add_photo)
        // Hidden unless every step of the feature chain is present and allows uploads.
        val canUploadPhoto = currentTaskInfo.securityCenterFeatures?.taskReport?.canUploadPhoto ?: false
        addPhotoView.visibility = if (canUploadPhoto) View.VISIBLE else View.GONE


        val cbComplete = view.findViewById<RadioButton>(R.id.add_report_cb_complete)
        val cbPartial = view.findViewById<RadioButton>(R.id.add_report_cb_partial)
        val cbReject = view.findViewById<RadioButton>(R.id.add_report_cb_reject)
        val tvEnterInformation = view.findViewById<TextView>(R.id.add_report_enter_information)
        val tvChooseAction = view.findViewById<TextView>(R.id.add_report_choose_action)

        val checkboxes = listOf(cbComplete, cbPartial, cbReject)
        // Checking a button unchecks the other two. Each uncheck calls that button's own listener
        // with false, which does nothing, so there is no loop.
        checkboxes.forEach { checkbox ->
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkboxes.filter { it != checkbox }.forEach { other ->
                        other.isChecked = false
                    }
                }
            }
        }
        addPhotoView.setOnClickListener { showPhotoSourceDialog(this) }
        
        // Tapping anywhere in an action row selects its button, and the listeners above then clear
        // the others.
        view.findViewById<ConstraintLayout>(R.id.add_report_complete).setOnClickListener {
            cbComplete.isChecked = true
        }

        view.findViewById<ConstraintLayout>(R.id.add_report_partial).setOnClickListener {
            cbPartial.isChecked = true
        }

        view.findViewById<ConstraintLayout>(R.id.add_report_reject).setOnClickListener {
            cbReject.isChecked = true
        }
        view.findViewById<TextView>(R.id.add_report_save).setOnClickListener {
            // By position, tvEnterInformation becomes the hint shown for an empty comment, and
            // tvChooseAction the hint shown when no action is chosen.
            submitResolution(etComment, tvEnterInformation, cbComplete, cbPartial, cbReject, tvChooseAction, this)
        }
    }

    /**
     * Validates the input and sends the report. Both hints are updated before either check
     * returns, so an empty comment with no chosen action shows both hints at once. Example: with
     * the comment empty and Partial checked, the action is PARTIAL, the action hint is hidden, the
     * comment hint is shown, and the method returns without calling finishTask. A comment made
     * only of spaces is not empty and passes.
     */
    private fun submitResolution(
        edtComment: EditText,
        tvEnterComment: TextView,
        cbComplete: RadioButton,
        cbPartial: RadioButton,
        cbUncompleted: RadioButton,
        tvSelectAction: TextView,
        bottomSheet: ReportBottomSheetFragment
    ) {
        val editText = edtComment.text.toString()
        tvEnterComment.visibility = when {
            editText.isEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        // If more than one button were checked, this order decides: Uncompleted first, then
        // Partial, then Complete. HINT marks that none is checked.
        val action = when {
            cbUncompleted.isChecked -> TaskResolution.UNCOMPLETED
            cbPartial.isChecked -> TaskResolution.PARTIAL
            cbComplete.isChecked -> TaskResolution.COMPLETED
            else -> TaskResolution.HINT
        }
        tvSelectAction.visibility = when (action) {
            TaskResolution.HINT -> View.VISIBLE
            else -> View.GONE
        }

        when (action) {
            TaskResolution.HINT -> return
            else -> Unit
        }

        when {
            editText.isEmpty() -> return
            else -> Unit
        }

        // Reached only with a chosen action and a non-empty comment; the sheet itself is not
        // dismissed here.
        bottomSheet.listener?.finishTask(bottomSheet.taskId, action, editText)
    }

    /**
     * A task without a report clears the grid. The fragment must be attached, because the
     * companion version calls requireContext.
     */
    private fun renderPhotos(taskInfo: TaskEntity) {
        renderPhotos(
            photoList = taskInfo.report?.photo ?: ArrayList(),
            gridPhotos = view?.findViewById<GridLayout>(R.id.grid_photos),
            reportBottomSheetFragment = this
        )
    }

    companion object {

        private fun renderPhotos(
            photoList : List<TaskReportPhotoEntity>,
            gridPhotos: GridLayout?,
            reportBottomSheetFragment: ReportBottomSheetFragment
        ) {

            // Cell size is the screen width minus 40 dp, split three ways with integer division.
            // For example, if getScreenWidth gives 1080 and dpToPx gives 105, each photo is 975 /
            // 3 = 325 px square.
            val screenWidth = getScreenWidth(reportBottomSheetFragment.requireContext()) - dpToPx(40, reportBottomSheetFragment.requireContext())
            val photosPerLine = 3
            val imageSize = screenWidth / photosPerLine
            // Existing cells are removed first, so repeated calls from onTaskUpdated replace the
            // grid instead of adding duplicates.
            gridPhotos?.removeAllViews()

            photoList.forEachIndexed { index, photo ->
                val imageView = reportBottomSheetFragment.layoutInflater.inflate(
                    R.layout.gallery_photo_view,
                    gridPhotos,
                    false
                ) as ImageView
                val layoutParams = GridLayout.LayoutParams()
                // These margins are raw pixels, not scaled by density.
                layoutParams.setMargins(4, 4, 4, 4)
                layoutParams.height = imageSize
                layoutParams.width = imageSize
                imageView.layoutParams = layoutParams

                Glide.with(reportBottomSheetFragment.requireContext())
                    .load(photo.preview)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.photo_placeholder)
                            .centerCrop()
                    )
                    .into(imageView)
                // The index is captured for each photo, so the gallery opens on the one that was
                // tapped.
                imageView.setOnClickListener {
                    openGallery(
                        reportBottomSheetFragment,
                        index,
                        photoList,
                        it
                    )
                }
                gridPhotos?.addView(imageView)
            }
        }

        /**
         * Выбор источника фото: камера или галерея
         */
        private fun showPhotoSourceDialog(bottomSheetFragment: ReportBottomSheetFragment) {
            // The order of these adds matters: the click handler below treats position 0 as the
            // camera and any other position as the gallery.
            val options = ArrayList<String>()
            options.add(bottomSheetFragment.getString(R.string.task_report_add_photo_camera))
            options.add(bottomSheetFragment.getString(R.string.task_report_add_photo_gallery))
            val adapter = OptionsAdapter(bottomSheetFragment.requireContext(), R.layout.dialog_list_item, options)
            AlertDialog.Builder(bottomSheetFragment.requireContext(), R.style.DialogTheme)
                .setTitle(bottomSheetFragment.getString(R.string.task_report_add_photo))
                .setAdapter(adapter) { _, which ->
                    if (which == 0) {
                        bottomSheetFragment.listener?.onTakePhotoClick()
                    } else {
                        bottomSheetFragment.listener?.onPickImageClick()
                    }
                }
                .show()
        }

        /**
         * Открытие галереи с фото
         */
        private fun openGallery(
            bottomSheetFragment: ReportBottomSheetFragment,
            index: Int,
            photos: List<TaskReportPhotoEntity>,
            view: View
        ) {
            // The whole list is sent as an ArrayList, as putParcelableArrayListExtra requires,
            // together with the position so the gallery can start on the tapped photo.
            val intent = Intent(bottomSheetFragment.context, ReportGalleryActivity::class.java).apply {
                putExtra("KEY_TASK_ID", bottomSheetFragment.taskId)
                putExtra("position", index)
                putParcelableArrayListExtra("photo_list", ArrayList(photos))
            }
            FragmentNavigator.startAnimated(bottomSheetFragment.requireActivity(), intent, false)
        }
    }
}
