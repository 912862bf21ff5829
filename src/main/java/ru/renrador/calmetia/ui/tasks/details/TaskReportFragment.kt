/*
 * Shows a task's report, meaning its comment text and a three-column grid of photo previews, and
 * lets the user add photos from the camera or the gallery. The presenter is built in onCreateView
 * and asked to load the task by reload in onStart. It answers through updateTask, showProgress,
 * hideProgress and showError, and is detached in onPause. Picked or captured images are compressed
 * by ImageCompressor, and the resulting temp files go to presenter.attachPhotos with the task id
 * read from the fragment arguments. Tapping the comment or a photo opens AddReportActivity or
 * ReportGalleryActivity through FragmentNavigator.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import ru.renrador.calmetia.ui.util.FilesCallback as CompressCallback
import app.compress.ImageCompressor
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import ru.renrador.calmetia.util.dpToPx
import ru.renrador.calmetia.util.getScreenWidth
import app.calmetia.util.FragmentNavigator
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.details.TaskReportPresenter
import ru.renrador.calmetia.databinding.FragmentTaskReportBinding as TaskReportBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renrador.calmetia.R

@AndroidEntryPoint(BaseDetailsFragment::class)
class TaskReportFragment : TaskReportView, Hilt_TaskReportFragment() {
    /**
     * Last task delivered by the presenter. The comment click listener reads its id and comment,
     * so before the first updateTask both extras are null.
     */
    private var taskEntity: TaskEntity? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter uses !!, so
     * touching views outside that window throws.
     */
    private var _binding: TaskReportBinding? = null
    internal var fileManager: ImageCompressor? = null
    /**
     * Destination Uri handed to the camera; compression later reads the image from this Uri, and
     * the returned bitmap only serves as a success check.
     */
    internal var lastCameraPhotoUri: Uri? = null
    private val binding
        get() = _binding!!

    /**
     * Not injected: created in onCreateView from the injected interactor and this view, so use
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaskReportPresenter
    @Inject
    lateinit var interactor: TaskDetailsInteractor
    // TODO: уверены что это правельное решение?
    private fun <T> executeAsyncTask(
        scope: CoroutineScope,
        task: () -> T,
        callback: (T) -> Unit
    ): Job {
        return scope.launch {
            val result = withContext(Dispatchers.IO) {
                task()
            }
            callback(result)
        }
    }

    override fun updateTask(taskEntity: TaskEntity) {
        this.taskEntity = taskEntity
        val securityCenterFeatures = taskEntity.securityCenterFeatures
        // Buttons are hidden only when features are present but don't allow the action
        if (securityCenterFeatures != null && securityCenterFeatures.taskReport?.canUploadPhoto != true) {
            binding.llAddPhoto.visibility = View.GONE
        }
        if (securityCenterFeatures != null && securityCenterFeatures.taskReport?.canUploadComment != true) {
            binding.llReportText.visibility = View.GONE
        }
        // let is called without ?., so the block runs for a null comment too, and isNullOrEmpty
        // sends both null and "" to the placeholder text.
        taskEntity.report?.comment.let {
            if (it.isNullOrEmpty()) {
                binding.tvReportText.text = getString(R.string.task_report_empty_comment)
                binding.tvReportText.setTextColor(resources.getColor(R.color.text_secondary))
            } else {
                binding.tvReportText.text = it
                binding.tvReportText.setTextColor(resources.getColor(R.color.text_primary))
            }
        }
        // A task without a report or photos yields an empty list, which just clears the grid.
        displayGallery(taskEntity.report?.photo ?: arrayListOf())
    }

    private fun displayGallery(photoList: List<TaskReportPhotoEntity>) {
        val screenWidth = getScreenWidth(requireContext())
        // Integer width per cell after 40dp of side space; e.g. 1080px screen at density 3 gives
        // (1080 - 120) / 3 = 320px. The 4px margins below come on top of this.
        val columnWidth = (screenWidth - dpToPx(40, requireContext())) / 3

        // Cleared first because updateTask runs on every reload, and without this the photos would
        // be appended again.
        binding.rvGallery.removeAllViews()
        for ((index, photo) in photoList.withIndex()) {
            val imageView = layoutInflater.inflate(
                R.layout.item_report_photo, binding.rvGallery, false) as ImageView
            val layoutParams = GridLayout.LayoutParams().apply {
                setMargins(4, 4, 4, 4)
                height = columnWidth
                width = columnWidth
            }
            imageView.layoutParams = layoutParams

            Glide.with(requireContext())
                .load(photo.preview)
                .apply(RequestOptions()
                    .placeholder(R.color.photo_placeholder)
                    .centerCrop())
                .into(imageView)
            // index is the tapped photo's place in photoList, so the gallery opens at that photo;
            // the list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            imageView.setOnClickListener {
                val intent = Intent(context, ReportGalleryActivity::class.java)
                intent.putExtra(KEY_TASK_ID, taskId)
                intent.putExtra("position", index)
                val arrayList = ArrayList(photoList)
                intent.putParcelableArrayListExtra("photo_list", arrayList)
                FragmentNavigator.startAnimated(requireActivity(), intent, false)
            }
            binding.rvGallery.addView(imageView)
        }
    }

    /**
     * Read on every access from the arguments set by newInstance; a fragment built without them
     * throws here.
     */
    internal val taskId: String
        get() = arguments?.getString(KEY_TASK_ID)
            ?: throw IllegalArgumentException("Task id can't be null. Please check that it has been already set.")

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. A null or empty selection only logs.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (!uris.isNullOrEmpty()) {
                fileManager = ImageCompressor(requireContext())
                fileManager?.clearCache()
                val imageCompressor = ImageCompressor(requireContext())
                // Compression runs in lifecycleScope; on success the temp files go to the
                // presenter, on failure the user sees a generic error message.
                lifecycleScope.launch {
                    imageCompressor.compressImages(uris, object : CompressCallback {
                        override fun onSuccess(tempFiles: List<File>) {
                            presenter.attachPhotos(tempFiles, taskId)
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
     * Input is the file Uri the camera writes to. A null bitmap, as on a cancelled capture, or a
     * missing Uri makes the result do nothing.
     */
    private val pickPhotoLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(TakePhotoContract()) { bitmap: Bitmap? ->
            if (bitmap != null && lastCameraPhotoUri != null) {
                fileManager = ImageCompressor(requireContext())
                fileManager?.clearCache()
                lifecycleScope.launch {
                    // Only the single captured image is compressed, wrapped in a one-element list
                    // to fit the same callback path as gallery picks.
                    fileManager?.compressImages(listOf(lastCameraPhotoUri!!), object : CompressCallback {
                        override fun onSuccess(tempFiles: List<File>) {
                            presenter.attachPhotos(tempFiles, taskId)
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
     * The file is named from the current time to the second and placed in the app's external cache
     * directory; mkdirs makes sure that directory exists, while the file itself is left for the
     * camera to write.
     */
    private fun getTempFile(context: Context?): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFile = File(context?.externalCacheDir, "${timeStamp}_tempImage")
        imageFile.parentFile?.mkdirs()
        return imageFile
    }

    private fun onTakePhotoClick() {
        // Only an explicit PERMISSION_DENIED triggers a request; request code 99 ties it to the
        // check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            requestPermissions(permissions, 99)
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
        // firstOrNull covers an empty result array, as on an interrupted request, which then does
        // nothing. Only the first entry matters because just CAMERA was requested.
        if (requestCode == 99 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pickImageFromCamera()
        }
    }

    private fun pickImageFromCamera() {
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this provider authority.
        val photoUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "ru.renrador.calmetia.fileprovider",
            getTempFile(context)
        )
        // Stored before launching so the result callback can locate the captured file.
        lastCameraPhotoUri = photoUri
        pickPhotoLauncher.launch(photoUri)
    }

    override val fragmentTag: String
        get() = TAG
    override val title: String
        get() = getString(R.string.task_details_report_title)

    override fun hideProgress() {
        binding.flLoading.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TaskReportBinding.inflate(inflater, container, false)
        // A new presenter is made on every view creation, bound to this fragment as its view.
        presenter = TaskReportPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detached on pause; since onStart calls reload, coming back from the editor or gallery
        // loads the task again and shows changes.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llReportText.setOnClickListener {
            val intent = Intent(context, AddReportActivity::class.java)
            // Passes the current task's id and comment so the editor can start from the existing
            // text.
            intent.putExtra(KEY_TASK_ID, taskEntity?.id)
            intent.putExtra("KEY_TASK_REPORT_COMMENT", taskEntity?.report?.comment)
            FragmentNavigator.startAnimated(requireActivity(), intent, false)
        }
        binding.llAddPhoto.setOnClickListener {
            val optionsList =
                arrayListOf(
                    getString(R.string.task_report_add_photo_camera),
                    getString(R.string.task_report_add_photo_gallery)
                )
            val adapter = OptionsAdapter(requireContext(), R.layout.item_dialog_option, optionsList)
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            builder.setTitle(getString(R.string.task_report_add_photo_title))
            // which follows the order of optionsList: 0 is the camera entry, and any other index
            // opens the image-only system picker.
            builder.setAdapter(adapter) { _, which ->
                when (which) {
                    0 ->
                        onTakePhotoClick()
                    else ->
                        pickMediaLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                }
            }
            builder.show()
        }
    }

    override fun reload() {
        presenter.loadTask(taskId)
    }

    override fun showError(error: String) {
        // Errors from the presenter are shown through the base fragment's message display.
        super.showMessage(error)
    }

    override fun showProgress() {
        binding.flLoading.visibility = View.VISIBLE
    }
    companion object {
        private const val TAG = "TASK_LOG_FRAGMENT"
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val KEY_NEXT = "KEY_NEXT"
        private const val KEY_TASK_IS_ENABLED = "KEY_TASK_IS_ENABLED"

        /**
         * Stores the task id that taskId depends on, and isNext under KEY_TASK_IS_ENABLED.
         */
        fun newInstance(taskId: String, isNext: Boolean): TaskReportFragment {
            val taskLogFragment = TaskReportFragment()
            val arguments = Bundle()
            arguments.putString(KEY_TASK_ID, taskId)
            arguments.putBoolean(KEY_TASK_IS_ENABLED, isNext)
            taskLogFragment.arguments = arguments
            return taskLogFragment
        }
    }
}
