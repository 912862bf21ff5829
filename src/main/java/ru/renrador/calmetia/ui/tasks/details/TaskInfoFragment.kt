/*
 * Shows one task's details, lets the user act on it, and attaches report photos from the gallery
 * or camera. The three presenters are built in onCreateView and call back into this fragment
 * through the view interfaces. onResume triggers reload and onPause stops the info presenter's
 * subscriptions. updateTask redraws every field and rebinds every listener, so each listener
 * captures the latest task. Picked or captured images are compressed by an ImageCompressor, then
 * passed to the report presenter with the task id. The report bottom sheet is found by its tag,
 * and progress and task updates are forwarded to it only while it is showing.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import ru.renrador.calmetia.ui.util.FilesCallback as CompressCallback
import app.compress.ImageCompressor
import ru.renrador.calmetia.databinding.FragmentTaskDetailsInfoBinding
import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.interactors.tasks.TaskCompleteInteractor
import ru.renrador.calmetia.presenters.tasks.details.TaskCompletePresenter
import ru.renrador.calmetia.presenters.tasks.details.TaskInfoPresenter
import ru.renrador.calmetia.presenters.tasks.details.TaskReportPresenter
import ru.renrador.calmetia.util.DateUtil
import app.calmetia.util.PrefsStore
import ru.renrador.calmetia.util.goToNavigation

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.TaskReason
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.models.TaskStatus

/**
 * Tasks info screen.
 */
@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskInfoFragment : Hilt_TaskInfoFragment(), TaskInfoView, TaskCompleteView, TaskReportView,
    AddReportListener {

    companion object {

        private const val TAG = "TASK_DETAIL_INFO"
        private const val KEY_TASK_ID = "KEY_TASK_ID"

        private const val KEY_TASK_IS_ENABLED = "KEY_TASK_IS_ENABLED"

        /**
         * The two arguments are read back later by getTaskId and getTaskEnabled, so the fragment
         * should be created through this factory.
         */
        fun newInstance(taskId: String, taskEnabled: Boolean) =
            TaskInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TASK_ID, taskId)
                    putBoolean(KEY_TASK_IS_ENABLED, taskEnabled)
                }
            }
    }

    private var _binding: FragmentTaskDetailsInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Kept so progress changes and task updates can be forwarded to the open sheet, but
     * isBottomSheetShowing looks the sheet up by tag rather than trusting this field.
     */
    private var reportBottomSheetDialog: ReportBottomSheetFragment? = null
    /**
     * The same tag is used to show the sheet and to find it again, so the two must stay equal.
     */
    private var reportBottomDialogTag = "ReportBottomDialog"

    /**
     * Holds the last date dialog built, so reload can dismiss it before the task is fetched again.
     */
    private var dialog: BottomSheetDialogFragment? = null

    @Inject
    lateinit var taskDetailsInterator: TaskDetailsInteractor

    @Inject
    lateinit var taskCompleteInteractor: TaskCompleteInteractor

    @Inject
    lateinit var preferenceManager: PrefsStore

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. An empty or null selection is only logged.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (!uris.isNullOrEmpty()) {
            // Each selection makes a new compressor and calls clearCache on it before compressing,
            // and onDestroyView drops this reference.
            fileManager = ImageCompressor(requireContext()).apply { clearCache() }
            // The coroutine is tied to the fragment's lifecycle, and both callbacks report back
            // through the presenter or showMessage.
            lifecycleScope.launch {
                fileManager?.compressImages(uris, object : CompressCallback {

                    override fun onSuccess(tempFiles: List<File>) {
                        taskReportPresenter.attachPhotos(tempFiles, getTaskId())
                    }

                    override fun onFailure(error: Throwable) {
                        Log.e("processFiles", "processFiles ERROR")
                        showMessage(getString(R.string.task_report_add_image_error))
                    }
                })
            }
        } else {
            Log.d("Selection", "No media selected")
        }
    }

    /**
     * The returned value only serves as a success check; the image actually compressed is the one
     * behind lastCameraPhotoUri, which pickImageFromCamera set just before launching.
     */
    private val pickPhotoLauncher = registerForActivityResult(TakePhotoContract()) { bitmap ->
        if (bitmap != null && lastCameraPhotoUri != null) {
            fileManager = ImageCompressor(requireContext()).apply { clearCache() }
            lifecycleScope.launch {
                fileManager?.compressImages(listOf(lastCameraPhotoUri!!), object : CompressCallback {
                    override fun onSuccess(tempFiles: List<File>) {
                        taskReportPresenter.attachPhotos(tempFiles, getTaskId())
                    }

                    override fun onFailure(error: Throwable) {
                        Log.e("processFiles", "processFiles ERROR")
                        showMessage(getString(R.string.task_report_add_image_error))
                    }
                })
            }
        }
    }

    /**
     * Written right before each camera launch and read in the camera result callback; it is not
     * cleared afterwards.
     */
    private var lastCameraPhotoUri: android.net.Uri? = null

    /**
     * The temp file is exposed through FileProvider, so the authority string must match a provider
     * declared for the app, or getUriForFile throws.
     */
    private fun pickImageFromCamera() {
        val tempFile = getTempFile(context)
        val tempUri = FileProvider.getUriForFile(
            requireContext(),
            "ru.renrador.calmetia.fileprovider",
            tempFile
        )
        lastCameraPhotoUri = tempUri
        pickPhotoLauncher.launch(tempUri)
    }

    internal var fileManager: ImageCompressor? = null

    /**
     * The presenters are created in onCreateView; using them earlier throws because they are
     * lateinit.
     */
    lateinit var taskInfoPresenter: TaskInfoPresenter

    lateinit var taskCompletePresenter: TaskCompletePresenter

    lateinit var taskReportPresenter: TaskReportPresenter

    /**
     * Matched in onActivityResult to close the activity when task completion returns RESULT_OK.
     */
    val COMPLETE_TASK_REQUEST_CODE = 1002

    private fun showBottomSheetDialog(taskInfo: TaskEntity) {
        // A new sheet is created on every call, with the current task and task id, and shown under
        // reportBottomDialogTag.
        reportBottomSheetDialog = ReportBottomSheetFragment(taskInfo, getTaskId()).also {
            it.show(childFragmentManager, reportBottomDialogTag)
        }
    }

    override fun finishTask(
        taskId: String,
        taskResolution: TaskResolution,
        reportText: String
    ) {
        // Forwards the report to the completion presenter, which is the only work this listener
        // does here.
        taskCompletePresenter.finishTask(taskId, taskResolution, reportText)
    }

    /**
     * Closes the host activity, ending the whole details screen and not just this fragment.
     */
    override fun finishTask() = requireActivity().finish()

    override fun updateTask(taskInfo: TaskEntity) {
        with(binding) {
            tvTaskName.text = taskInfo.formattedName()
            address.text = taskInfo.address
            route.isEnabled = taskInfo.isRouteAvailable()
            route.setOnClickListener {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "route_from_task_details",
                    Bundle()
                )
                requireActivity().goToNavigation(taskInfo)
            }

            // A finished task shows the report comment instead of the description
            description.text = (if (taskInfo.finishedDate.isNullOrEmpty()) {
                taskInfo.description
            } else {
                null
            }) ?: taskInfo.report?.comment

            button.text = taskInfo.getButtonText(activity)

            button.setBackgroundResource(taskInfo.getButtonColor())
            button.setOnClickListener {
                // ASSIGNED asks for confirmation before starting work, STARTED opens the report
                // sheet, and every other status makes the button do nothing.
                when (taskInfo.status) {
                    TaskStatus.ASSIGNED -> {
                        MaterialDialog(requireContext())
                            .title(text = getString(R.string.task_start_work_title))
                            .message(text = getString(R.string.task_start_work_message))
                            .positiveButton(R.string.task_start_work_confirm) { _ ->
                                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                    "task_details_start_work",
                                    Bundle()
                                )
                                taskInfoPresenter.startTask(getTaskId())
                            }
                            .negativeButton(R.string.cancel) { _ ->
                                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                    "task_details_cancel_start_work",
                                    Bundle()
                                )
                            }
                            .show()
                    }

                    TaskStatus.STARTED -> {
                        showBottomSheetDialog(taskInfo)
                    }

                    else -> {}
                }
            }

            // Assumes the host activity is TaskDetailsActivity, since the cast is not checked.
            btnLogs.setOnClickListener { (activity as TaskDetailsActivity).showLogFragment() }

            datePicker.text = taskInfo.formattedRepairDateWithoutShortcut(context)

            // Only an ASSIGNED task may change its repair date. The positive action reads
            // dialogPicker's date and sends it with the task id, and both buttons log an analytics
            // event.
            datePicker.setOnClickListener {
                if (taskInfo.status == TaskStatus.ASSIGNED) {
                    dialog = CustomDialog.DateTimeBuilder(
                        (requireActivity()),
                        positiveButtonListener = {
                            val dateView = findViewById<SingleDateAndTimePicker>(R.id.dialogPicker)
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                "task_details_change_date",
                                Bundle()
                            )
                            taskInfoPresenter.changeTaskRepairDate(getTaskId(), dateView.date)
                        },
                        negativeButtonListener = {
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                "task_details_cancel_change_date",
                                Bundle()
                            )
                        }
                    ).setDate(taskInfo.rawRepairDate)
                        .build()
                    // The return leaves the click handler when no dialog was built.
                    showDialog(dialog ?: return@setOnClickListener)
                }
            }

            // Repeats the datePicker handler, so tapping the icon and tapping the text behave the
            // same.
            datePickerImageView.setOnClickListener {
                if (taskInfo.status == TaskStatus.ASSIGNED) {
                    dialog = CustomDialog.DateTimeBuilder(
                        (requireActivity()),
                        positiveButtonListener = {
                            val dateView = findViewById<SingleDateAndTimePicker>(R.id.dialogPicker)
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                "task_details_change_date",
                                Bundle()
                            )
                            taskInfoPresenter.changeTaskRepairDate(getTaskId(), dateView.date)
                        },
                        negativeButtonListener = {
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                "task_details_cancel_change_date",
                                Bundle()
                            )
                        }
                    ).setDate(taskInfo.rawRepairDate)
                        .build()
                    showDialog(dialog ?: return@setOnClickListener)
                }
            }

            contactPersonName.text = taskInfo.contactName()
            contactPersonPhone.text = taskInfo.contactPhone()
            contactPersonPhone.setOnClickListener {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "task_details_call_contact_person",
                    Bundle()
                )
                // ACTION_DIAL only opens a dialer with the number filled in. If no app handles it,
                // the ActivityNotFoundException becomes a toast instead of a crash.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:${contactPersonPhone.text}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), getString(R.string.dial_app_not_found), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            initiator.setText(taskInfo.getInitiatorDescription(context))

            creationDate.text = taskInfo.createdDateWithoutTime()

            // The button is disabled only for an assigned task that is not enabled.
            if (taskInfo.status == TaskStatus.ASSIGNED && !getTaskEnabled()) {
                // Example: an ASSIGNED task opened with taskEnabled false gets a disabled button,
                // while a STARTED task is enabled whatever the argument says.
                button.isEnabled = false
            } else {
                button.isEnabled = true
            }

            // The run block ends in an assignment, so it yields Unit and never null. The GONE
            // branch therefore runs only when reason is null. FALSE_ALARM_STAFF gets its own text,
            // and every other reason shares the generic one.
            taskInfo.reason?.run {
                flTaskReason.visibility = View.VISIBLE
                reason.text = getString(
                    if (this == TaskReason.FALSE_ALARM_STAFF) R.string.task_reason_false_alarm_staff else R.string.task_reason_other
                )
            } ?: with(flTaskReason) { visibility = View.GONE }

            // normDate must parse, because the !! throws if getUtcDateFromStr returns null. As
            // with the reason block above, the GONE branch runs only when normDate is null.
            taskInfo.normDate?.let { parsed ->
                val date = DateUtil.getUtcDateFromStr(parsed)!!
                flTaskNorm.visibility = View.VISIBLE
                // A null isNormViolated counts as not violated: the ok color and only the date are
                // shown, while a violation shows date and time inside the violation message.
                val normText = if (taskInfo.isNormViolated == true) {
                    norm.setTextColor(resources.getColor(R.color.task_norm_violated))
                    getString(R.string.task_norm_violated, DateUtil.getDateAndTimeForNorm(date))
                } else {
                    norm.setTextColor(resources.getColor(R.color.task_norm_ok))
                    DateUtil.getDateForNorm(date)
                }
                norm.text = normText
            } ?: with(flTaskNorm) { visibility = View.GONE }

            // Keeps an open report sheet showing the same task data as the screen beneath it.
            if (isBottomSheetShowing()) {
                reportBottomSheetDialog?.onTaskUpdated(taskInfo)
            }
        }
    }

    override fun showProgress() {
        // Progress is mirrored on the sheet when it is visible, since the sheet would otherwise
        // cover this indicator.
        binding.progress.visibility = View.VISIBLE
        if (isBottomSheetShowing()) {
            reportBottomSheetDialog?.setProgressVisible(true)
        }
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
        if (isBottomSheetShowing()) {
            reportBottomSheetDialog?.setProgressVisible(false)
        }
    }

    override fun showError(error: String) {
        showMessage(error)
    }

    private fun getTaskEnabled(): Boolean{
        // The true default applies only when arguments are null. With arguments present but the
        // key missing, Bundle.getBoolean returns false.
        return arguments?.getBoolean(KEY_TASK_IS_ENABLED) ?: true
    }

    override val fragmentTag: String get() = TAG

    /**
     * Every presenter call uses this id, so missing arguments or a missing id fail loudly here
     * instead of sending a null id.
     */
    internal fun getTaskId() = arguments?.getString(KEY_TASK_ID) ?: throw IllegalArgumentException(
        "Task id can't be null. Please check that it has been already set."
    )

    override fun reload() {
        // Dismissing first means a date dialog built from old task data is not left open after the
        // task reloads.
        dialog?.dismiss()
        taskInfoPresenter.getTask(getTaskId())
    }

    override val title: String get() = getString(R.string.task_details_info_title)

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the task after returning from other screens and
        // restarts what onPause stopped.
        reload()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskDetailsInfoBinding.inflate(inflater, container, false)
        // The injected interactors and PrefsStore are already set by now, and the presenters are
        // rebuilt each time the view is recreated. The report presenter shares the details
        // interactor with the info presenter.
        taskInfoPresenter = TaskInfoPresenter(
            interactor = taskDetailsInterator,
            view = this@TaskInfoFragment,
            preferenceManager = preferenceManager
        )
        taskCompletePresenter = TaskCompletePresenter(
            interactor = taskCompleteInteractor,
            view = this@TaskInfoFragment,
            preferenceManager = preferenceManager
        )
        taskReportPresenter = TaskReportPresenter(
            interactor = taskDetailsInterator,
            view = this@TaskInfoFragment
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the compressor and binding with the view keeps neither alive past the view's
        // lifetime.
        fileManager = null
        _binding = null
    }

    private fun getTempFile(context: Context?): File {
        // The name comes from the current time to the second plus a fixed suffix, so two captures
        // within the same second share one file name.
        val name = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val file = File(context?.externalCacheDir, "${name}_tempImage")
        // Makes sure the cache directory exists before the camera writes into the file.
        file.parentFile?.mkdirs() // Create directories for the file, if any
        return file
    }

    override fun onTakePhotoClick() {
        val permission = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
        if (permission == PackageManager.PERMISSION_DENIED) {
            // Request code 99 must match the check in onRequestPermissionsResult, which continues
            // to the camera once access is granted.
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 99)
        } else {
            pickImageFromCamera()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant on the first result opens the camera; a denial or an empty result array
        // does nothing.
        if (requestCode == 99 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pickImageFromCamera()
        }
    }

    override fun onPickImageClick() {
        // Restricts the picker to images; the chosen URIs arrive in pickMediaLauncher's callback.
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK reply to COMPLETE_TASK_REQUEST_CODE closes the activity; all other
        // results are ignored, and super is not called.
        if (requestCode == COMPLETE_TASK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    /**
     * Checks the fragment found by tag rather than reportBottomSheetDialog, and is true only when
     * that sheet is added and its dialog is showing.
     */
    private fun isBottomSheetShowing(): Boolean =
        (childFragmentManager.findFragmentByTag(
            reportBottomDialogTag
        ) as? ReportBottomSheetFragment)?.let {
            it.isAdded && it.dialog?.isShowing == true
        } ?: false

    override fun onPause() {
        super.onPause()
        // Paired with onResume's reload, so the info presenter's subscriptions run only while the
        // fragment is resumed.
        taskInfoPresenter.stopSubscriptions()
    }
}
