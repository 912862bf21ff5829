/*
 * Drives the camera screen of T-1001's "Вход" camera through the shared CameraTest helpers: each
 * test reaches it from the task's Object tab, then checks the stream handed to the player, the
 * refusal when video is off, renaming and deleting. Results are read back from the backend's
 * camera list, so each test checks both the screen's reaction and what reached the backend.
 */
package ru.renrador.calmetia.camera

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.camera.CameraActivity
import ru.renrador.calmetia.ui.camera.CameraInfoFragment
import ru.renrador.calmetia.ui.camera.CameraRenameFragment
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
class CameraInfoTest : CameraTest() {

    /**
     * Returns the cameras array of the object behind T-1001 as the backend holds it now, under the
     * same backend lock that the video edit in videoOffForTheTaskClosesTheCameraScreen takes.
     */
    private fun cameras() = synchronized(backend) {
        backend.objectOf(backend.task("T-1001")!!)["cameras"].asJsonArray.map { it.asJsonObject }
    }

    /** The "Вход" camera (cam-11) of T-1001, once its details are shown. */
    private fun openEntrance(): CameraActivity {
        val camera = openCamera(openObjectTab("T-1001"), "Вход")
        // The cloud id appears only once the camera details have loaded, so waiting for it keeps
        // tests from acting on an empty screen.
        runUntil { camera.findViewById<TextView>(R.id.tv_cloud_id)?.text?.toString() == "RC-1A2B3C" }
        return camera
    }

    private fun openOption(camera: CameraActivity, option: Int) {
        tap(camera.findViewById(R.id.btn_options))
        // The option has no height until the options panel has laid it out, so the tap waits for
        // that.
        runUntil { camera.findViewById<View>(option).height > 0 }
        tap(camera.findViewById(option))
    }

    @Test
    fun cameraStreamIsHandedToThePlayer() {
        val camera = openEntrance()

        val player = camera.findViewById<PlayerView>(R.id.pv_stream).player!!
        val server = preferences.getString(Constants.PREFERENCE_CURRENT_SERVER)
        assertEquals("$server/video/cam-11/hq.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The player view is sized 16:9 from the screen width with integer division, e.g. 1080 px
        // wide gives 1080 * 9 / 16 = 607.
        assertEquals(camera.resources.displayMetrics.widthPixels * 9 / 16, camera.findViewById<View>(R.id.pv_stream).layoutParams.height)
    }

    @Test
    fun videoOffForTheTaskClosesTheCameraScreen() {
        val details = openObjectTab("T-1001")
        // Video is switched off before the camera opens, so the screen meets the refusal on its
        // first load.
        synchronized(backend) { backend.task("T-1001")!!["video"].asJsonObject.addProperty("enabled", false) }
        val camera = openCamera(details, "Вход")

        runUntil { dialog(camera) != null }
        assertEquals(app.getString(R.string.camera_access_denied_msg), dialogText(camera))
        confirmDialog(camera)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun renameSendsTheNewNameButNotABlankOne() {
        val camera = openEntrance()
        openOption(camera, R.id.ll_change_name)
        runUntil { camera.supportFragmentManager.findFragmentById(R.id.ui_container) is CameraRenameFragment }
        val name = camera.findViewById<EditText>(R.id.et_name_1)

        // Spaces alone count as no value; the name the backend gets is trimmed, as the wait below
        // shows.
        name.setText("   ")
        camera.findViewById<View>(R.id.btn_done).performClick()
        assertEquals(app.getString(R.string.error_no_value), camera.findViewById<TextView>(R.id.tv_error).text.toString())

        name.setText(" Вход, двор ")
        camera.findViewById<View>(R.id.btn_done).performClick()
        runUntil { cameras().first { it["id"].asString == "cam-11" }["name"].asString == "Вход, двор" }
        runUntil { camera.supportFragmentManager.findFragmentById(R.id.ui_container) is CameraInfoFragment }
    }

    @Test
    fun deleteAfterConfirmingRemovesTheCamera() {
        val camera = openEntrance()
        openOption(camera, R.id.ll_delete)

        runUntil { dialog(camera) != null }
        // Showing the confirmation alone deletes nothing: both cameras are still there.
        assertEquals(2, cameras().size)
        confirmDialog(camera)

        runUntil { camera.isFinishing }
        assertEquals(listOf("cam-12"), cameras().map { it["id"].asString })
    }
}
