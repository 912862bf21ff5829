/*
 * Lets the user rename a camera in one of two layouts, chosen by the KEY_RENAME_EXTENDED argument.
 * The task id, camera id and current name come from arguments written by newInstance, and a
 * missing value throws. The non-extended layout uses etName1 and a done button that is tinted grey
 * and made unclickable when the text is empty. The extended layout uses etName2 and a manual
 * rename button that is enabled only for non-blank text. Both layouts go through changeName, which
 * rejects blank input and sends the trimmed name to the presenter. renameCameraResponse then
 * closes or steps back. Most other CameraInfoView callbacks only log or do nothing.
 */
package ru.renrador.calmetia.ui.camera

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.list.ViewType as ListItem
import ru.renrador.calmetia.util.getFormattedAppVersion
import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor
import ru.renrador.calmetia.databinding.FragmentCameraRenameBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.presenters.camera.CameraInfoPresenter

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CameraRenameFragment: Hilt_CameraRenameFragment(), CameraInfoView {

    /**
     * These three are read from arguments once in onCreate, and changeName and
     * renameCameraResponse rely on them.
     */
    private var activeTaskId: String? = null
    private var cameraId: String? = null
    private var isExtended: Boolean = false

    /**
     * Rebuilt in every onCreateView together with the binding.
     */
    lateinit var presenter: CameraInfoPresenter
    @Inject lateinit var interactor: CameraInfoInteractor

    private var _binding: FragmentCameraRenameBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Throws IllegalArgumentException here if the fragment was not created through
        // newInstance.
        activeTaskId = getTaskId()
        cameraId = getCameraId()
        isExtended = getIsExtended()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCameraRenameBinding.inflate(inflater, container, false)
        presenter = CameraInfoPresenter(interactor, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val appCompatActivity = activity as AppCompatActivity
        // Re-reads the flag from arguments; it equals the field because nothing here changes the
        // arguments.
        val isExtended = getIsExtended()
        appCompatActivity.supportActionBar?.apply {
            // The non-extended layout shows a back icon, while the extended layout hides the up
            // button entirely.
            if (!isExtended)
                setHomeAsUpIndicator(R.drawable.ic_action_back)
            else {
                setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * The title follows the same flag: a renaming title when extended, the cameras title
     * otherwise.
     */
    override val title: String get() =
        getStringFromResources(if (getIsExtended()) R.string.title_camera_renaming else R.string.title_cameras)

    override val fragmentTag: String get() = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!getIsExtended()) {
            binding.clRename1.visibility = View.VISIBLE
            binding.clRename2.visibility = View.GONE
            binding.btnDone.visibility = View.VISIBLE
            binding.tvError2.visibility = View.VISIBLE
            binding.etName1.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.etName1.setRawInputType(
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

            binding.etName1.visibility = View.VISIBLE
            // The text is set before the watcher is attached, so the initial name does not run the
            // watcher and the done button keeps its layout tint until the first edit.
            binding.etName1.setText(getCameraName())
            binding.etName1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // This check does not trim, so a name of only spaces keeps the button active;
                    // changeName still rejects it.
                    if (binding.etName1.text.toString().isNotEmpty()) {
                        binding.btnDone.isClickable = true
                        // MULTIPLY tints the icon with the key colour to mark it active, and the
                        // non-active colour below marks it inactive.
                        binding.btnDone.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.mtKey),
                            android.graphics.PorterDuff.Mode.MULTIPLY
                        )
                    } else {
                        binding.btnDone.isClickable = false
                        binding.btnDone.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.mtNonActive),
                            android.graphics.PorterDuff.Mode.MULTIPLY
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
            // On Android, setOnClickListener also makes the view clickable, so the done button
            // accepts taps before any edit.
            binding.btnDone.setOnClickListener {
                changeName(binding.etName1.text.toString())
            }

            binding.etName1.requestFocus()
            // Focus is requested first so the soft keyboard opens attached to the name field.
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etName1, InputMethodManager.SHOW_IMPLICIT)
        } else {
            binding.clRename1.visibility = View.GONE
            binding.clRename2.visibility = View.VISIBLE
            binding.btnDone.visibility = View.GONE
            binding.tvError2.visibility = View.GONE
            binding.etName1.visibility = View.GONE
            binding.etName2.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.etName2.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            binding.etName2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Trimmed check: for example "  " disables the button, while " a " enables it.
                    binding.btnRenameManual.isEnabled = s.trim().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Here the text is set after the watcher, so the button's enabled state is computed
            // from the initial name straight away.
            binding.etName2.setText(getCameraName())
            binding.btnRenameManual.setOnClickListener {
                changeName(binding.etName2.text.toString())
            }
            // Posted so that focus, keyboard and select-all run once the field is attached, and
            // selectAll lets typing replace the whole old name.
            binding.etName2.post {
                binding.etName2.requestFocus()
                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etName2, InputMethodManager.SHOW_IMPLICIT)
                binding.etName2.selectAll()
            }
        }
    }

    override fun processTaskInfo(task: TaskEntity?) {
        Log.d("TESTCAMERA", "CAMERA_RENAME processTaskInfo -" + task)
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun showData(data: List<ListItem>) {

    }

    override fun onItemClicked(item: ListItem, view: View?) {

    }

    override fun showCameraInfo(camera: CameraEntity, isComeFromCachedData: Boolean) {
        Log.d("TESTCAMERA", "CAMERA_RENAME showCameraInfo -" + camera)
    }

    override fun renameCameraResponse() {
        Log.d("TESTCAMERA", "CAMERA_RENAMErenameCameraResponse!")
        // The response can arrive after the fragment is detached; in that case nothing is done.
        if (activity == null) {
            return
        }

        // finish() does not return, so the back-navigation steps below still run in the extended
        // case.
        if (isExtended)
            activity?.finish()

        // Asks the fragment currently in the container, which may be this one, how back should
        // behave. If it overrides the back arrow, back is pressed only when that closes the
        // activity. If it is not a root fragment, one back-stack entry is popped. Otherwise back
        // is pressed.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.ui_container)
        if (fragment != null && fragment is BaseFragment) {
            if (!fragment.defaultBackArrowBehaviour()) {
                if (fragment.isBackButtonClosedActivity()) {
                    requireActivity().onBackPressed()
                }
                return
            }
            if (!fragment.isRoot()) {
                requireActivity().supportFragmentManager.popBackStack()
                return
            }
        }
        requireActivity().onBackPressed()
    }

    override fun onCameraDelete() {
        // Deleting the camera closes the whole hosting activity.
        activity?.finish()
    }

    override fun reload() {
    }

    override fun logOut() {
        (activity as? CameraActivity)?.logOut()
    }

    private fun changeName(s: String) {
        // Blank means empty after trim; for example "  Cam 1 " passes and is sent as "Cam 1".
        if (s.trim().isEmpty()) {
            // Blank name: show the error and tint both inputs red
            (if (isExtended) binding.tvError2 else binding.tvError).text =
                getStringFromResources(R.string.error_no_value)
            // Both inputs are tinted red, including the one hidden in the current layout.
            requireContext().resources.getColor(R.color.redError).let {
                ColorStateList.valueOf(it)
            }.let {
                ViewCompat.setBackgroundTintList(binding.etName1, it)
                ViewCompat.setBackgroundTintList(binding.etName2, it)
            }
            return
        }
        // The !! calls cannot throw here, because onCreate would already have thrown if either id
        // were missing.
        presenter.renameCamera(activeTaskId!!, cameraId!!, s.trim())
    }

    /**
     * Returns an empty string when the fragment is detached, instead of throwing like getString
     * would.
     */
    override fun getStringFromResources(idRes: Int): String =
        activity?.getString(idRes) ?: ""

    private fun getTaskId(): String {
        return this.arguments?.getString(KEY_TASK_ID) ?:
        throw IllegalArgumentException("Task id can't be null. Please check that it has been already set.")
    }

    private fun getCameraId(): String {
        return this.arguments?.getString(KEY_CAMERA_ID) ?:
        throw IllegalArgumentException("Camera id can't be null. Please check that it has been already set.")
    }

    private fun getCameraName(): String {
        return this.arguments?.getString(KEY_CAMERA_NAME) ?:
        throw IllegalArgumentException("Camera name can't be null. Please check that it has been already set.")
    }

    private fun getIsExtended(): Boolean {
        // getBoolean returns false for a missing key, so the exception is reached only when the
        // arguments bundle itself is null.
        return this.arguments?.getBoolean(KEY_RENAME_EXTENDED, false) ?:
        throw IllegalArgumentException("IsExtended can't be null. Please check that it has been already set.")
    }

    /**
     * Returns an empty string when there is no activity.
     */
    override fun getFormattedAppVersion(): String =
        activity?.getFormattedAppVersion() ?: ""

    companion object {
        private const val TAG = "CAMERA_RENAME"
        private const val KEY_TASK_ID = "KEY_TASK_ID"
        private const val KEY_CAMERA_ID = "KEY_CAMERA_ID"
        private const val KEY_CAMERA_NAME = "KEY_CAMERA_NAME"
        private const val KEY_RENAME_EXTENDED = "KEY_RENAME_EXTENDED"

        /**
         * The only path that fills all four arguments the getters above require.
         */
        fun newInstance(taskId: String, cameraId: String, name: String, isExtended: Boolean) = CameraRenameFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TASK_ID, taskId)
                putString(KEY_CAMERA_ID, cameraId)
                putString(KEY_CAMERA_NAME, name)
                putBoolean(KEY_RENAME_EXTENDED, isExtended)
            }
        }
    }
}
