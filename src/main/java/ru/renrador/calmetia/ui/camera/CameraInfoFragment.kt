/*
 * Shows one camera of a task: its cloud id, tariff, online state, preview image and live HLS
 * stream, with options to rename or delete it. Task and camera ids come from the arguments set in
 * newInstance. sendRequest asks CameraInfoPresenter for task info and then camera info, and
 * CameraInfoView callbacks such as processTaskInfo and showCameraInfo take the results. A
 * CountDownTimer repeats the request from view creation or resume until onStop, and
 * swipe-to-refresh sends a forced one. showCameraInfo decides whether playback restarts, and
 * showCurrentStream and showWarningStream set the player and status views.
 */
package ru.renrador.calmetia.ui.camera

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import dagger.hilt.android.AndroidEntryPoint

import ru.renrador.calmetia.ui.dialogs.CustomDialog
import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.StreamEntity
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import ru.renrador.calmetia.util.getFormattedAppVersion
import app.calmetia.util.PrefsStore
import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor
import ru.renrador.calmetia.databinding.FragmentCameraInfoBinding
import ru.renrador.calmetia.presenters.camera.CameraInfoPresenter

import ru.renrador.calmetia.App
import ru.renrador.calmetia.AppDrawables
import ru.renrador.calmetia.AppStrings
import ru.renrador.calmetia.ViewIds
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.BaseFragment

import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CameraInfoFragment : Hilt_CameraInfoFragment(), CameraInfoView {
    private var _binding: FragmentCameraInfoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * so delayed or async code checks isAdded or _binding first.
     */
    private val binding get() = _binding!!
    private var activeTaskId: String? = null
    private var cameraId: String? = null
    private var activeCamera: CameraEntity? = null
    private var currentStream: StreamEntity? = null
    /**
     * Set to the same camera as activeCamera in showCameraInfo; showWarningStream reads it to
     * choose the subtitle.
     */
    private var mCamera: CameraEntity? = null

    lateinit var presenter: CameraInfoPresenter
    @Inject
    lateinit var preferenceManager: PrefsStore
    @Inject
    lateinit var interactor: CameraInfoInteractor
    private var isTaskInWork: Boolean = false
    /**
     * The last can_watch_video and online values a stream was started with; showCameraInfo
     * compares against them so a periodic refresh restarts playback only when one of them changes.
     */
    private var previousCanWatchVideo = false
    private var previousCameraOnline = false
    private var player: SimpleExoPlayer? = null
    private var timerStarted: Boolean = false

    /**
     * selectedZoneIds and selectedPartIds are emptied each time showCameraInfo runs.
     */
    private val selectedZoneIds = ArrayList<Int>()
    private val tempSelectedZoneIds = ArrayList<Int>()
    private val selectedPartIds = ArrayList<Int>()
    private val tempSelectedPartIds = ArrayList<Int>()

    companion object {
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val KEY_CAMERA_ID = "KEY_CAMERA_ID"
        private const val TAG = "CAMERA_INFO"

        // The only shown way to set the arguments; getTaskId and getCameraId throw if a fragment
        // is created without them.
        fun newInstance(taskId: String, cameraId: String): CameraInfoFragment {
            val fragment = CameraInfoFragment()
            val bundle = Bundle().apply {
                putString(KEY_TASK_ID, taskId)
                putString(KEY_CAMERA_ID, cameraId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override val fragmentTag: String get() {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activeTaskId = getTaskId()
        cameraId = getCameraId()
        // True only when the stored in-work id equals this task's id; a missing preference gives
        // null, which never equals the non-null task id, so the result is false.
        isTaskInWork = (activeTaskId == getTaskInWorkId())
        root = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCameraInfoBinding.inflate(inflater, container, false)
        // Built here rather than in onCreate because it needs the injected interactor and this
        // view; it is created anew for each view.
        presenter = CameraInfoPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is created in onViewCreated and released with the view.
        player?.release()
        player = null
        // Clearing the binding makes the player error listener's _binding check fail after the
        // view is gone.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        binding.pvStream.onPause()
    }

    override fun onResume() {
        super.onResume()
        closeActivity = true
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pvStream.onResume()
        // Re-prepares the stream on return, since showCurrentStream always stops the player first;
        // before any camera has loaded it just hides the player view.
        showCurrentStream()
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        stopTimer()
        // The timer is stopped here and restarted in onResume, so no polling runs while the
        // fragment is not visible.
        presenter.stopSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        player?.playWhenReady = true
        binding.pvStream.player = player
        val params = binding.pvStream.layoutParams
        // Forces a 16:9 player. For example, a 1080 px wide screen gives 1080 * 9 / 16 = 607 px,
        // since integer division drops the .5.
        params?.height = resources.displayMetrics.widthPixels * 9 / 16

        // startTimer cancels a running timer first, so this call and the one in onResume restart
        // it rather than stacking two timers.
        startTimer()

        // The logo opens the options footer, and a tap on the footer closes it.
        binding.btnOptions.setOnClickListener { binding.clOptions.setVisibility(View.VISIBLE) }
        binding.clOptions.setOnClickListener { binding.clOptions.setVisibility(View.GONE) }
        binding.llChangeName.setOnClickListener {
            binding.clOptions.setVisibility(View.GONE)
            showRenameFragment()
        }
        binding.llDelete.setOnClickListener {
            binding.clOptions.setVisibility(View.GONE)
            showDeleteDialog()
        }
        binding.srlCamera.setOnRefreshListener {
            // Passing true makes showCameraInfo restart the stream even when nothing changed.
            sendRequest(true)
        }

        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                App.GlobalLog.startLogging()
                // Errors can arrive after the view is destroyed; showWarningStream touches the
                // binding, so it runs only while attached with a live view.
                if (isAdded && _binding != null) {
                    showWarningStream()
                }
            }
        })
        // The swipe layout's spinner stays on until showCameraInfo hides it 200 ms after data
        // arrives.
        showProgress()
    }

    override fun showData(data: List<ListItem>) {}

    override fun reload() {}

    override fun onItemClicked(item: ListItem, view: View?) {}

    override val title: String get() {
        return activeCamera?.let {
            // This return exits the getter; before the first camera load the title is an empty
            // string.
            return it.name
        } ?: ""
    }

    override fun logOut() {
        (activity as? CameraActivity)?.logOut()
    }

    override fun processTaskInfo(task: TaskEntity?) {
        // Only a task whose video is disabled triggers the dialog; a null task or enabled video
        // does nothing.
        if (task != null && !task.video.enabled && activity != null) {
            val activity = requireActivity()

            // Not cancelable, so the user can only leave through OK, which finishes the host
            // activity.
            val builder = CustomDialog.Builder(activity)
                .message(getString(AppStrings.camera_access_denied_msg))
                .title(getStringFromResources(AppStrings.camera_access_denied_title))
                .cancelable(false)
                .setPositiveButton(getStringFromResources(AppStrings.ok)) { activity.finish() }
            showDialog(builder.build())
        }
    }

    override fun showCameraInfo(camera: CameraEntity, forceUpdate: Boolean) {
        selectedPartIds.clear()
        selectedZoneIds.clear()
        binding.llCameraInfo.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.GONE

        // A 16-character id is split into four groups of four for display, e.g. ABCDEFGHIJKLMNOP
        // becomes ABCD EFGH IJKL MNOP; IntRange bounds are inclusive. Any other length is shown as
        // is.
        val cloud_id  = if (camera.cloud_id.length == 16) {
            camera.cloud_id.substring(IntRange(0, 3)) +
                    " " +
                    camera.cloud_id.substring(IntRange(4, 7)) +
                    " " +
                    camera.cloud_id.substring(IntRange(8, 11)) +
                    " " +
                    camera.cloud_id.substring(IntRange(12, 15))
        } else {
            camera.cloud_id
        }

        // A long press copies the formatted id, spaces included.
        binding.llCloudId.setOnLongClickListener {
            addToClipboard(cloud_id)
            true
        }

        val tariff = if (camera.live_only) {
            resources.getString(AppStrings.tariff_live_only)
        } else {
            resources.getString(AppStrings.tariff_24_7)
        }
        binding.llTariff.setOnLongClickListener {
            addToClipboard(tariff)
            true
        }

        binding.tvCloudId.text = cloud_id
        binding.tvTariff.text = tariff

        mCamera = camera
        setTitle(camera.name)
        binding.clCameraScan?.visibility = View.VISIBLE

        activeCamera = camera
        // Rename and delete are reachable only through btnOptions, so cameras the user can't edit
        // get no options.
        binding.btnOptions.visibility = if (camera.can_edit_camera) View.VISIBLE else View.GONE

        // The stream is reset to the hq stream and restarted on first load, on a forced refresh,
        // or when watch permission or online state has changed; otherwise the running stream is
        // left alone.
        if (currentStream == null ||
                forceUpdate ||
                activeCamera!!.can_watch_video != previousCanWatchVideo ||
                activeCamera!!.online != previousCameraOnline) {
            previousCanWatchVideo = activeCamera!!.can_watch_video
            previousCameraOnline = activeCamera!!.online
            currentStream = camera.streams.hq
            showCurrentStream()
        }

        // Posted to the main looper after 200 ms; the isAdded check skips the binding access if
        // the fragment has been detached meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                hideProgress()
            }
        }, 200L)
    }

    override fun getStringFromResources(id: Int): String {
        // Returns an empty string when not attached instead of throwing, as getString would
        // through requireContext.
        return activity?.getString(id) ?: ""
    }

    private fun addToClipboard(text: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
        }
        // The toast is shown whether or not the clipboard service was obtained.
        Toast.makeText(requireContext(), getString(AppStrings.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("SetTextI18n")
    fun showWarningStream() {
        // Playback stops before the null check, so even with no camera loaded a failing player is
        // halted.
        player?.stop()
        if (activeCamera == null || currentStream == null) {
            return
        }

        hideControlBar()
        binding.pvStream.visibility = View.GONE
        binding.ivCameraOnline.visibility = View.GONE
        binding.ivCameraWarning.visibility = View.VISIBLE
        binding.ivCameraOffline.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        // The subtitle is hidden when watching is allowed; otherwise it says video is not allowed,
        // or that the camera is not loaded when mCamera is null.
        if (mCamera?.can_watch_video == true) {
            binding.tvWarningSubtitle.visibility = View.GONE
        } else {
            binding.tvWarningSubtitle.text = if (mCamera != null) {
                getStringFromResources(AppStrings.camera_video_not_allowed)
            } else {
                getStringFromResources(AppStrings.camera_not_loaded)
            }
            binding.tvWarningSubtitle.visibility = View.VISIBLE
        }

        // The message depends on whether the current stream equals the camera's hq stream.
        binding.statusText.text = if (currentStream == activeCamera!!.streams.hq) {
            getStringFromResources(AppStrings.hq_stream_unavailable)
        } else {
            getStringFromResources(AppStrings.stream_unavailable)
        }
    }

    private fun getCameraId(): String {
        // requireNotNull throws IllegalArgumentException with this message when the argument is
        // missing.
        return requireNotNull(arguments?.getString(KEY_CAMERA_ID)) { "Camera id can't be null. Please check that it has been already set." }
    }

    private fun getTaskId(): String {
        return requireNotNull(arguments?.getString(KEY_TASK_ID)) { "Task id can't be null. Please check that it has been already set." }
    }

    private fun getTaskInWorkId(): String? {
        return preferenceManager.getStringOrNull("preference_task_in_work_id")
    }

    private fun hideControlBar() {
        binding.ivCloudOnline.visibility = View.GONE
        binding.tvCameraConnectionStatus.visibility = View.GONE
    }

    private fun sendRequest(forceUpdate: Boolean) {
        // Task info is requested at once; camera info follows 100 ms later on the main looper.
        activeTaskId?.let {
            presenter.getTaskInfo(it)
        }
        cameraId?.let {
            Handler(Looper.getMainLooper()).postDelayed({
                // The task id is read again when the delayed block runs, not when it is posted.
                activeTaskId?.let { taskId ->
                    presenter.getCameraInfo(taskId, it, forceUpdate)
                }
            }, 100L)
        }
    }

    override fun onCameraDelete() {
        // Finishes the host activity, so the whole camera screen closes.
        activity?.finish()
    }

    override fun showProgress() {
        binding.srlCamera.isRefreshing = true
    }

    override fun hideProgress() {
        binding.srlCamera.isRefreshing = false
    }

    override fun renameCameraResponse() {
        Log.d("TESTCAMERA", "renameCameraResponse!")
    }

    private fun showControlBar() {
        // The same guard as in showCurrentStream: without a camera and a stream the control bar
        // stays hidden.
        if (activeCamera == null || currentStream == null) {
            return
        }

        binding.ivCloudOnline.visibility = View.VISIBLE
        binding.tvCameraConnectionStatus.visibility = View.VISIBLE

        if (activeCamera!!.online) {
            binding.ivCloudOnline.setImageResource(AppDrawables.ic_camera_online)
            binding.tvCameraConnectionStatus.setText(AppStrings.camera_online)
        } else {
            binding.ivCloudOnline.setImageResource(AppDrawables.ic_camera_offline)
            binding.tvCameraConnectionStatus.setText(AppStrings.camera_offline)
        }
    }

    private fun showCurrentStream() {
        // Each call starts by stopping playback and hiding the player, so a stream only shows
        // again when every check below passes.
        player?.stop()
        binding.pvStream.visibility = View.GONE
        if (activeCamera == null) {
            return
        }
        if (currentStream == null) {
            return
        }
        hideControlBar()

        // Icon and status text follow the camera's online flag before any playback decision.
        if (activeCamera!!.online) {
            binding.ivCameraOnline.visibility = View.VISIBLE
            binding.ivCameraWarning.visibility = View.GONE
            binding.ivCameraOffline.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = getStringFromResources(AppStrings.camera_stream_online)
        } else {
            binding.ivCameraOnline.visibility = View.GONE
            binding.ivCameraWarning.visibility = View.GONE
            binding.ivCameraOffline.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = getStringFromResources(AppStrings.camera_stream_offline)
        }

        // Without watch permission the preview is hidden as well and the method returns before any
        // stream is prepared.
        if (activeCamera!!.can_watch_video) {
            binding.tvWarningSubtitle.visibility = View.GONE
        } else {
            binding.tvWarningSubtitle.visibility = View.VISIBLE
            binding.ivPreviewCamera.visibility = View.GONE
            return
        }

        // The preview image loads through Glide tied to this fragment, and the control bar is
        // shown only when an image url exists.
        if (binding.ivPreviewCamera != null && activeCamera!!.image.url != null) {
            binding.ivPreviewCamera.visibility = View.VISIBLE
            Glide.with(this)
                .load(activeCamera!!.image.url)
                .into(binding.ivPreviewCamera)
            showControlBar()
        }

        // A stream that is unavailable or disabled leaves the preview and status visible but no
        // player.
        if (currentStream == null || !currentStream!!.available || !currentStream!!.enabled) {
            binding.pvStream?.visibility = View.GONE
            player?.stop()
            return
        }

        // The user agent is built from the app's package name.
        val dataSourceFactory = DefaultDataSourceFactory(
            requireView().context,
            Util.getUserAgent(requireView().context, requireView().context.packageName)
        )

        App.GlobalLog.flushLogs()
        val mediaSource: HlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(currentStream!!.live_video_url!!)))
        binding.pvStream.visibility = View.VISIBLE
        // playWhenReady was set to true in onViewCreated, so playback starts once preparation
        // completes; failures reach the listener that calls showWarningStream.
        player?.prepare(mediaSource)
    }

    private fun showDeleteDialog() {
        if (activity == null) {
            return
        }

        val message = getString(AppStrings.task_object_camera_delete_text)

        val confirmationBuilder = CustomDialog.Builder(requireActivity())
            .message(message)
            .title(getStringFromResources(AppStrings.task_object_camera_delete_title))
            .cancelable(true)
            .setPositiveButton(getStringFromResources(AppStrings.task_object_camera_delete_confirm)) {
                // The camera id is read from the arguments again, so it throws if they are
                // missing; nothing happens when activeTaskId is null.
                activeTaskId?.let { taskId ->
                    presenter.deleteCamera(taskId, getCameraId())
                }
            }
            .negativeButton(getStringFromResources(AppStrings.cancel))

        showDialog(confirmationBuilder.build())
    }

    /**
     * Force-unwraps activeTaskId, cameraId and activeCamera, so it must run only after
     * showCameraInfo has set the camera, which is also when btnOptions becomes visible.
     */
    private fun showRenameFragment() {
        if (activity == null) {
            return
        }
        (activity as BaseActivity).navigation.navigateToWithOptions(
            activity as BaseActivity,
            CameraRenameFragment.newInstance(activeTaskId!!, cameraId!!, activeCamera!!.name, false),
            false,
            true,
            false
        )
    }

    private fun startTimer() {
        // A running timer is cancelled before start, keeping at most one countdown active.
        if (timerStarted) {
            timer.cancel()
        }
        timerStarted = true
        timer.start()
    }

    private fun stopTimer() {
        // The flag keeps a second stopTimer call from cancelling again and lets startTimer know
        // whether to cancel.
        if (timerStarted) {
            timerStarted = false
            timer.cancel()
        }
    }

    /**
     * Built when the fragment is constructed; the tick interval is 10 seconds, and each tick sends
     * a non-forced refresh, so the stream restarts only when showCameraInfo sees a change.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, TimeUnit.SECONDS.toMillis(10)) {
        override fun onTick(millisUntilFinished: Long) {
            sendRequest(false)
        }

        override fun onFinish() {}
    }

    override fun getFormattedAppVersion(): String {
        // Falls back to an empty string when the fragment has no activity.
        return activity?.getFormattedAppVersion() ?: ""
    }

}

/**
 * The status line has no field in the binding, so it is looked up by id.
 */
private val FragmentCameraInfoBinding.statusText: TextView
    get() = root.findViewById(ViewIds.statusText)
