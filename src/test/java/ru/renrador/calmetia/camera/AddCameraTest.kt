/*
 * Tests adding a camera from a task's object tab through CameraActivity, with helpers from
 * CameraTest such as openObjectTab and runUntil. A fake back camera and the camera permission are
 * set up before the screen opens, and codes are typed by hand, not scanned. The stub answers each
 * code differently. One is added and then renamed. The others come back with an error block or a
 * dialog.
 */
package ru.renrador.calmetia.camera

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.camera.AddCameraFragment
import ru.renrador.calmetia.ui.camera.CameraActivity
import ru.renrador.calmetia.ui.camera.CameraRenameFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddCameraTest : CameraTest() {

    /** The phone's back camera, as far as CameraX needs it to bind the preview and the analyzer. */
    private fun addBackCamera() {
        // Built through Robolectric's shadow, since CameraCharacteristics has no public
        // constructor.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            // The map takes the camera HAL's formats: YUV_420_888, IMPLEMENTATION_DEFINED, BLOB.
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x23, Size(640, 480))
                .addOutputSize(0x22, Size(640, 480))
                .addOutputSize(0x21, Size(640, 480))
                .build())
        }
        // Registers the fake as camera "0" with the shadowed CameraManager.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    private fun openAddCamera(): CameraActivity {
        // The permission and the camera are both in place before the camera screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        // Goes from task T-1001's object tab through the row titled with the add-camera string.
        val camera = openCamera(openObjectTab("T-1001"), app.getString(R.string.task_object_add_camera))
        runUntil { camera.supportFragmentManager.findFragmentById(R.id.ui_container) is AddCameraFragment }
        return camera
    }

    private fun typeCode(camera: CameraActivity, code: String) {
        // Switches to manual entry, fills in the code and submits it.
        camera.findViewById<View>(R.id.llManualBtn).performClick()
        camera.findViewById<EditText>(R.id.et_manual).setText(code)
        camera.findViewById<View>(R.id.btnSubmitManual).performClick()
    }

    @Test
    fun typedCodeIsAddedAndTheNewCameraNamed() {
        val camera = openAddCamera()

        typeCode(camera, "RC-4F7A21")
        runUntil { camera.supportFragmentManager.findFragmentById(R.id.ui_container) is CameraRenameFragment }

        // The stub's entry for the new camera; the test reads it again after the rename.
        val added = backend.objectOf(backend.task("T-1001")!!)["cameras"].asJsonArray.map { it.asJsonObject }.first { it["cloud_id"].asString == "RC-4F7A21" }
        val name = camera.findViewById<EditText>(R.id.et_name_2)
        // The suggested name uses the code after its prefix: RC-4F7A21 gives 4F7A21.
        assertEquals("Камера 4F7A21", name.text.toString())
        name.setText(" ")
        // A blank name keeps the rename button off.
        assertFalse(camera.findViewById<View>(R.id.btn_rename_manual).isEnabled)
        name.setText("Склад")
        camera.findViewById<View>(R.id.btn_rename_manual).performClick()
        // Renaming finishes the activity, and then the stub's entry holds the new name.
        runUntil { camera.isFinishing }
        assertEquals("Склад", added["name"].asString)
    }

    @Test
    fun refusedOrFailedCodeShowsWhyAndRetryGoesBackToTheCamera() {
        val camera = openAddCamera()

        typeCode(camera, "RC-1A2B3C")
        // Refusals show an error block: the first with an app string, the second with a literal
        // text.
        runUntil { camera.findViewById<View>(R.id.llError).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.camera_already_exists_error), camera.findViewById<TextView>(R.id.tvError).text.toString())

        // Retry brings the camera view back, so another code can be typed.
        camera.findViewById<View>(R.id.btnRetry).performClick()
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.clCamera).visibility)
        typeCode(camera, "RC-0BAD11")
        runUntil { camera.findViewById<View>(R.id.llError).visibility == View.VISIBLE }
        assertEquals("Камера не подключена к сети", camera.findViewById<TextView>(R.id.tvError).text.toString())

        camera.findViewById<View>(R.id.btnRetry).performClick()
        typeCode(camera, "RC-88D0E3")
        // This code fails with a dialog instead of the error block.
        runUntil { dialog(camera) != null }
        assertEquals(app.getString(R.string.task_object_adding_camera_error_403), dialogText(camera))
    }

    @Test
    fun onlyTheTaskInWorkCanAddACamera() {
        // The add-camera row of T-1003 opens no activity and shows a refusal dialog instead.
        val details = openObjectTab("T-1003")
        row(details, app.getString(R.string.task_object_add_camera)).performClick()
        // Runs the posted work, so any activity start or dialog has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(details).nextStartedActivity)
        assertEquals(app.getString(R.string.task_object_adding_camera_refuse), dialogText(details))
    }
}
