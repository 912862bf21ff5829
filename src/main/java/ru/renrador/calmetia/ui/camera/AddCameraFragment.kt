/*
 * Runs the add-camera screen for one task: the user scans a code with the back camera or types an
 * ID by hand, and that ID is sent to the presenter while a pulsing loader is shown. onViewCreated
 * wires the views and starts CameraX. The first scanned code opens a confirm panel, and confirming
 * it or submitting the manual field both go through sendRequestToAddCamera and then initLoader.
 * The presenter calls back addingCameraResponse, which starts a status check.
 * showAddingCameraState then re-posts mRunnable every second while the status is PENDING, moves to
 * the rename screen on ADDED, and shows the error panel on FAILED.
 */
package ru.renrador.calmetia.ui.camera

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.databinding.FragmentAddCameraBinding
import ru.renrador.calmetia.interactors.camera.AddCameraInteractor
import ru.renrador.calmetia.entities.TaskEntity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.renrador.calmetia.presenters.camera.AddCameraPresenter
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.AddCameraStatus
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.BaseFragment
import scanner.CodeAnalyzer
import scanner.ScanCallback
import ru.renrador.calmetia.util.dpToPx
import ru.renrador.calmetia.util.getFormattedAppVersion

/**
 * The screen works by toggling the visibility of panels: camera (clCamera), confirm (llConfirm),
 * manual entry (llManual), loader (clLoader) and error (llError).
 */
@AndroidEntryPoint(BaseFragment::class)
class AddCameraFragment : Hilt_AddCameraFragment(), AddCameraView {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentAddCameraBinding? = null

    /**
     * Built in onCreateView rather than injected, because it needs both the injected interactor
     * and this view.
     */
    lateinit var presenter: AddCameraPresenter

    @Inject
    lateinit var interactor: AddCameraInteractor

    /**
     * Bound to the main looper, so each status poll is issued from the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * One status poll; it relies on activeTaskId and cameraHardwareId, which are both set before
     * the first add request is sent.
     */
    val mRunnable: Runnable = Runnable {
        presenter.checkStatusAddCamera(activeTaskId!!, cameraHardwareId!!)
    }

    /**
     * Runs the code analyzer off the main thread; it is created in initCameraView and shut down in
     * onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private var activeTask: TaskEntity? = null
    private var activeTaskId: String? = null
    private var cameraHardwareId: String? = null
    /**
     * Null until bindPreview binds the camera; tap-to-focus and the torch toggle do nothing while
     * it is null.
     */
    private var mCamera: Camera? = null
    /**
     * Follows the observed torch state, so each tap on the lightning icon requests the opposite of
     * the current state.
     */
    private var isTorch: Boolean = false
    /**
     * Lets only the first decoded code through per scanning session; only the retry button clears
     * it.
     */
    private var alreadyScanned: Boolean = false

    private var clLoader: ConstraintLayout? = null
    private var previewView: PreviewView? = null
    private var clCamera: ConstraintLayout? = null
    private var llError: LinearLayout? = null
    private var llManual: LinearLayout? = null
    private var tvError: TextView? = null

    private var coordinatorToolbar: CoordinatorLayout? = null
    private var btnRetry: MaterialButton? = null
    private var tvCameraHardwareId: TextView? = null
    private var ivLoader1: ImageView? = null
    private var ivLoader2: ImageView? = null
    private var ivLoader3: ImageView? = null
    private var ivLoader4: ImageView? = null
    private var ivLoader5: ImageView? = null
    private var ivCameraBg: ImageView? = null
    private var ivLightning: ImageView? = null
    private var tvCameraCloudId: TextView? = null
    private var btnSubmitManual: MaterialButton? = null
    private var etManual: EditText? = null
    private var llManualBtn: LinearLayout? = null
    private val binding get() = _binding!!

    companion object {

        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val TAG = "ADD_CAMERA"

        /**
         * The task ID is required: onCreate throws through getTaskId when the argument is missing.
         */
        fun newInstance(taskId: String): AddCameraFragment {
            return AddCameraFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TASK_ID, taskId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Read once here, so every later request and the rename screen use this same task ID.
        activeTaskId = getTaskId()
        root = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCameraBinding.inflate(inflater, container, false)

        presenter = AddCameraPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued status poll so it cannot run after the fragment is gone.
        mHandler.removeCallbacks(mRunnable)
        cameraExecutor.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * The list and progress callbacks of the view contract have nothing to act on in this screen
     * and are left empty.
     */
    override fun onItemClicked(item: ListItem, view: View?) {
    }

    override fun hideProgress() {
    }

    /**
     * Only a CameraActivity host can log out; with any other host this does nothing.
     */
    override fun logOut() {
        (activity as? CameraActivity)?.logOut()
    }

    override fun reload() {
    }

    override fun showData(data: List<ListItem>) {
    }

    override fun showProgress() {
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after onResume returns, when the window insets can be read; if
        // rootWindowInsets is null, the 80 dp default stays.
        Handler(Looper.myLooper()!!).post {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            var finalMarginTop = dpToPx(80, requireContext())
            // On Q and above the toolbar area also covers the display cutout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (activity as AppCompatActivity).window.decorView.rootWindowInsets?.let {
                    // With a display cutout, the offset becomes the cutout's safe top inset plus
                    // 56 dp instead of the fixed 80 dp.
                    it.displayCutout?.let {
                        finalMarginTop =
                            it.safeInsetTop + dpToPx(56, requireContext())
                    }
                }
            }
            (ivCameraBg!!.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The camera background and the toolbar container get the same value, so the
                // background starts where the toolbar ends.
                topMargin = finalMarginTop
            }
            coordinatorToolbar?.layoutParams?.height = finalMarginTop
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        tvCameraHardwareId = view.findViewById(R.id.tvCameraHardwareId)
        tvError = view.findViewById(R.id.tvError)
        tvCameraCloudId = view.findViewById(R.id.tvCameraCloudId)
        llManualBtn = view.findViewById(R.id.llManualBtn)
        previewView = view.findViewById(R.id.pvAddCamera)
        ivLightning = view.findViewById(R.id.ivLightning)
        clCamera = view.findViewById(R.id.clCamera)
        llManual = view.findViewById(R.id.llManual)
        clLoader = view.findViewById(R.id.clLoader)
        llError = view.findViewById(R.id.llError)
        etManual = view.findViewById(R.id.et_manual)
        etManual!!.apply {
            this.imeOptions = EditorInfo.IME_ACTION_DONE
            this.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
        btnSubmitManual = view.findViewById(R.id.btnSubmitManual)
        btnRetry = view.findViewById(R.id.btnRetry)
        ivLoader1 = view.findViewById(R.id.ivAddLoader1)
        ivLoader2 = view.findViewById(R.id.ivAddLoader2)
        ivLoader3 = view.findViewById(R.id.ivAddLoader3)
        ivLoader4 = view.findViewById(R.id.ivAddLoader4)
        ivLoader5 = view.findViewById(R.id.ivAddLoader5)
        ivCameraBg = view.findViewById(R.id.ivCameraBg)
        coordinatorToolbar =
            view.findViewById(R.id.cl_coordinator_toolbar)


        // Switches to manual entry. The 250 ms delay lets the visibility change take effect before
        // focus and the soft keyboard are requested.
        llManualBtn?.setOnClickListener {
            clCamera?.visibility = View.GONE
            llManual?.visibility = View.VISIBLE
            etManual?.postDelayed({
                etManual?.requestFocus()
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.showSoftInput(etManual, 0)
            }, 250)
        }

        // Tap-to-focus turns the touch coordinates into a metering point. Returning false leaves
        // the event unconsumed, and every touch event it receives starts a new focus action.
        previewView!!.setOnTouchListener { _, event ->
            val factory = previewView!!.meteringPointFactory
            val point = factory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(point).build()
            mCamera?.cameraControl?.startFocusAndMetering(action)
            false
        }


        etManual?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                // Enabled only for non-blank input, e.g. "  " trims to length 0 and keeps the
                // button disabled.
                btnSubmitManual?.isEnabled =
                    s.isNotEmpty() && s.trim().length > 0
            }
        })
        // The same trimmed text is sent to the presenter and shown under the loader.
        btnSubmitManual?.setOnClickListener {
            llManual?.visibility = View.GONE
            sendRequestToAddCamera(etManual?.text.toString().trim())
            etManual?.clearFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(etManual!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            initLoader(etManual?.text.toString().trim())
        }


        // Sends the code that the scan callback wrote into tvCameraCloudId.
        binding.btnConfirm.setOnClickListener {
            binding.llConfirm.visibility = View.GONE
            llManual?.visibility = View.GONE

            sendRequestToAddCamera(binding.tvCameraCloudId.text.toString().trim())
            initLoader(binding.tvCameraCloudId.text.toString().trim())
        }

        // The camera stays bound, so clearing alreadyScanned lets the next analyzed frame show the
        // confirm panel again.
        btnRetry?.setOnClickListener {
            alreadyScanned = false
            llManual?.visibility = View.GONE
            clLoader?.visibility = View.GONE
            llError?.visibility = View.GONE
            clCamera?.visibility = View.VISIBLE
        }

        initCameraView()


        closeActivity = true
    }

    /**
     * Known error codes map to local strings, other errors use the server message, and a null
     * message becomes an empty error text.
     */
    override fun addingCameraResponse(response: AddCameraResponse) {

        if (!response.accepted) {
            val text = when (response.error) {
                "incorrect_cloud_id" -> getString(R.string.incorrect_cloud_id_error)
                "already_exists" -> getString(R.string.camera_already_exists_error)
                else -> response.message
            }
            showError(text ?: "")
            return
        }

        // Only the first status check starts here; the following checks come from mRunnable while
        // the status stays PENDING.
        presenter.checkStatusAddCamera(activeTaskId!!, cameraHardwareId!!).also {
            Log.d("TESTCAMERA", "addingCameraResponse - " + response)
        }
    }

    override fun showAddingCameraState(state: AddCameraStateResponse) {
        Log.d("TESTCAMERA", "showAddingCameraState - " + state)
        Log.d("TESTCAMERA", "showAddingCameraState status - " + state.status)
        when (state.status) {
            AddCameraStatus.ADDED -> {
                // Navigation needs the host activity; without one the state is ignored.
                if (activity == null) return

                // Polling stops before the screen is replaced, so no check fires for a fragment
                // that is leaving.
                mHandler.removeCallbacks(mRunnable)

                (activity as BaseActivity).navigation.navigateToWithOptions(
                    (activity as BaseActivity),
                    CameraRenameFragment.newInstance(
                        activeTaskId!!,
                        state.id,
                        state.name,
                        true
                    ),
                    isBack = false,
                    addBackStack = false,
                    isReplace = true
                )
            }
            // Each PENDING reply schedules exactly one more check a second later. Any status other
            // than PENDING schedules none, which ends the polling.
            AddCameraStatus.PENDING -> {
                mHandler.postDelayed(mRunnable, 1000)
            }
            // The server message is shown together with the ID that was attempted.
            AddCameraStatus.FAILED -> showError(state.message)
            else -> {}
        }
    }

    override fun renameCameraResponse() {
        Log.d("TESTCAMERA", "renameCameraResponse!")
    }

    override fun showAddCameraError(textError: String) {
        showError(textError)
    }

    override val fragmentTag: String get() {
        return TAG
    }

    override val title: String get() {
        return getString(R.string.task_adding_camera_title)
    }

    override fun getFormattedAppVersion(): String {
        // Falls back to an empty string when detached or when the activity returns null.
        return if (activity != null) (activity!!.getFormattedAppVersion() ?: "") else ""
    }

    /**
     * Returns an empty string when the fragment has no activity.
     */
    override fun getStringFromResources(value: Int): String {
        return getActivity()?.getString(value) ?: ""
    }

    private fun initCameraView() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the provider is ready, which may happen
        // after the view is gone; bindPreview checks for that.
        cameraProviderFuture.addListener(
            Runnable {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            }, ContextCompat.getMainExecutor(
                requireContext()
            )
        )
    }

    /**
     * Five rings pulse with staggered timings: ivLoader5 uses a 100 ms scale after a 600 ms delay,
     * and ivLoader1 uses 500 ms after 200 ms. The outer and inner rings therefore start and cycle
     * at different moments.
     */
    private fun initLoader(value: String) {
        tvCameraHardwareId?.text = value.trim()
        animate(ivLoader5, 100, 600)
        animate(ivLoader4, 200, 500)
        animate(ivLoader3, 300, 400)
        animate(ivLoader2, 400, 300)
        animate(ivLoader1, 500, 200)
        clLoader?.visibility = View.VISIBLE
    }

    /**
     * In camera mode
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        // The provider future completes on the main executor at some later point. If the fragment
        // is detached or its view is gone by then, nothing is bound.
        if (isDetached || view == null) {
            return
        }
        // Releases earlier use cases bound through this provider before preview and analysis are
        // bound again.
        cameraProvider?.unbindAll()
        val preview: Preview = Preview.Builder()
            .build()
        preview.setSurfaceProvider(previewView!!.getSurfaceProvider())
        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // The analysis target resolution follows the current on-screen size of the preview view.
        val width = previewView!!.width
        val height = previewView!!.height

        val size = Size(width, height)

        // Keeping only the latest frame drops frames while a decode is running instead of queueing
        // them.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(size)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()


        imageAnalysis.setAnalyzer(
            cameraExecutor, CodeAnalyzer(
                object : ScanCallback {
                    override fun onCodeScanned(code: String) {
                        // The analyzer keeps reporting codes for every frame, and only the first
                        // one is shown. Later codes are ignored until retry resets
                        // alreadyScanned.
                        if (!alreadyScanned) {
                            alreadyScanned = true
                            clCamera?.visibility = View.GONE
                            binding.llConfirm.visibility = View.VISIBLE
                            binding.tvCameraCloudId.text = code
                        }
                    }
                }
            )
        )

        // Binding to the fragment's lifecycle starts and stops the camera with it.
        mCamera = cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
        // The torch icon is shown and wired only when the bound camera reports a flash unit.
        if (mCamera != null && mCamera?.cameraInfo?.hasFlashUnit() == true) {
            ivLightning?.visibility = View.VISIBLE
            ivLightning?.setOnClickListener {
                mCamera!!.cameraControl.enableTorch(!isTorch)
            }
            // Observed with the view lifecycle, so updates stop when the view is destroyed.
            mCamera!!.cameraInfo.torchState.observe(viewLifecycleOwner, {
                if (it != null) {
                    isTorch = it == TorchState.ON
                }
            })
        }
    }

    /**
     * Combines a scale from zero to full size, using the given duration and start delay, with a
     * 700 ms fade-in. Both repeat forever in reverse, so the view keeps pulsing until another
     * animation replaces it.
     */
    private fun animate(v: View?, duration: Long, delay: Long) {
        val sd = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f)
        sd.setDuration(duration)
        sd.setStartOffset(delay)
        sd.setInterpolator(AccelerateDecelerateInterpolator())
        // Keeps the end-of-cycle scale applied between repeats.
        sd.setFillAfter(true)
        sd.setRepeatMode(Animation.REVERSE)
        sd.setRepeatCount(Animation.INFINITE)
        val set = AlphaAnimation(0.0f, 1.0f)
        set.setDuration(700)
        set.setRepeatMode(Animation.REVERSE)
        set.setRepeatCount(Animation.INFINITE)
        val aset = AnimationSet(true)
        aset.addAnimation(sd)
        aset.addAnimation(set)
        v?.startAnimation(aset)
    }

    /**
     * The ID is stored before the task check, so the error panel and status polling use the same
     * value that was sent.
     */
    private fun sendRequestToAddCamera(scannedCloudId: String) {

        this.cameraHardwareId = scannedCloudId
        val taskId = activeTaskId ?: return
        presenter.addCameraByHardwareId(taskId, scannedCloudId)
    }

    /**
     * Hides every other panel, so the error is shown whichever stage failed, together with the ID
     * that was attempted.
     */
    private fun showError(text: String?) {
        tvError?.text = text
        clCamera?.visibility = View.GONE
        clLoader?.visibility = View.GONE
        llManual?.visibility = View.GONE
        llError?.visibility = View.VISIBLE
        tvCameraCloudId?.text = cameraHardwareId
    }

    /**
     * Throws IllegalArgumentException when the argument is missing, so activeTaskId is never null
     * after onCreate.
     */
    private fun getTaskId(): String {
        return arguments?.getString(KEY_TASK_ID) ?: throw IllegalArgumentException(
            "Task id can't be null. Please check that it has been already set."
        )
    }
}
