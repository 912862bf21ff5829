/*
 * Hosts the camera screens for one task and chooses the first fragment from intent extras. Without
 * a camera id (missing or empty), this is the add-camera flow. In that flow it asks for the CAMERA
 * permission when needed and shows AddCameraFragment either right away or after the permission
 * answer. With a camera id, it opens CameraInfoFragment for that camera without a back-stack
 * entry. createIntent and createCameraIntent build the two kinds of launch intents, and logOut
 * switches to AuthActivity.
 */
package ru.renrador.calmetia.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.calmetia.util.FragmentNavigator

import dagger.hilt.android.AndroidEntryPoint

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.auth.AuthActivity

@AndroidEntryPoint(BaseActivity::class)
class CameraActivity: Hilt_CameraActivity() {

    /**
     * Request code that onRequestPermissionsResult uses to recognise its own camera permission
     * request.
     */
    private val requestPermissionCode = 10001

    companion object {
        /**
         * Carries only the task id, which leads onCreate into the add-camera flow.
         */
        fun createIntent(context: Context, taskId: String): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra("KEY_TASK_ID", taskId)
            }
        }

        /**
         * Carries both ids, which leads onCreate to the camera info screen.
         */
        fun createCameraIntent(context: Context, taskId: String, cameraId: String): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra("KEY_TASK_ID", taskId)
                putExtra("KEY_CAMERA_TASK_ID", cameraId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_camera)
        // isNullOrEmpty means an empty camera id string also takes the add-camera path.
        if (intent.getStringExtra("KEY_CAMERA_TASK_ID").isNullOrEmpty()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // No fragment is shown here; navigation waits for onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestPermissionCode)
            } else {
                // The !! throws if KEY_TASK_ID is absent; both factory methods always put it.
                navigation.navigateToWithOptions(
                    this,
                    AddCameraFragment.newInstance(intent.getStringExtra("KEY_TASK_ID")!!),
                    false,
                    true,
                    true
                )
            }
        } else {
            // The info screen replaces the container and adds no back-stack entry.
            navigation.navigateToWithOptions(
                activity = this,
                target = CameraInfoFragment.newInstance(intent.getStringExtra("KEY_TASK_ID")!!, intent.getStringExtra("KEY_CAMERA_TASK_ID")!!),
                isBack = false,
                addBackStack = false,
                isReplace = true
            )
        }
    }

    fun logOut() {
        FragmentNavigator.startAnimated(this, AuthActivity.createIntent(this), true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults, as when the request is interrupted, leaves the activity showing
        // only its layout with no fragment.
        if (requestCode == requestPermissionCode && grantResults.isNotEmpty()) {
            // A denial only shows a message; the add-camera screen is still opened below.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showMessage(getString(R.string.permission_camera_not_granted))
            }
            val taskId = intent.getStringExtra("KEY_TASK_ID")
            // A null check is used here instead of !!, so a missing task id skips navigation
            // rather than crashing.
            if (taskId != null) {
                navigation.navigateToWithOptions(
                    this,
                    AddCameraFragment.newInstance(taskId),
                    false,
                    true,
                    true
                )
            }
        }
    }
}
