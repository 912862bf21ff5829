/*
 * Covers adding report photos from the gallery and the camera, the feature flag that hides the
 * photo buttons, and TaskDetailsInteractorImpl's upload path. The screen tests fake the picker,
 * the permission prompt and the camera with Robolectric shadows. They register input streams on
 * the shadow content resolver so the app can read the handed-over bytes. The interactor tests
 * build the interactor through uploader, which wraps the real OuterApi so each PUT can be recorded
 * or made to fail. It runs on the trampoline scheduler, so blockingLast returns only after every
 * upload has run.
 */
package ru.renrador.calmetia.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.GridLayout
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.renrador.calmetia.R
import ru.renrador.calmetia.di.network.NetworkModule
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractorImpl
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.OuterApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.ui.tasks.details.ReportBottomSheetFragment
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment
import ru.renrador.calmetia.util.Constants
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ReportPhotosTest : ReportScreenTest() {

    @Test
    fun galleryPhotoIsCompressedUploadedAndShownOnTheReportTab() {
        val activity = openTask()
        val report = reportTab()
        val gallery = report.requireView().findViewById<GridLayout>(R.id.rvGallery)
        // T-1001 starts with one photo in the backend, so the grid starts with one cell.
        assertEquals(1, gallery.childCount)

        report.requireView().findViewById<View>(R.id.llAddPhoto).performClick()
        // Item 1 of the add-photo dialog is the gallery choice; the camera test below uses item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val jpeg = jpeg()
        val picked = galleryPhoto(jpeg)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The longer timeout leaves room for decoding, compressing and uploading the picked image.
        waitUntil(20000) { gallery.childCount == 2 }

        val added = reportPhotos().last()
        assertEquals(2, reportPhotos().size)
        assertTrue(backend.uploads[added]!!.isNotEmpty())
        // The uploaded bytes are not empty and differ from the picked JPEG, so the app re-encodes
        // the image rather than sending the file unchanged.
        assertFalse(backend.uploads[added]!!.contentEquals(jpeg))
    }

    @Test
    fun cameraPhotoFromTheFinishSheetAfterThePermission() {
        val activity = openTask()
        statusButton().performClick()
        lateinit var sheet: View
        waitUntil {
            val info = activity.supportFragmentManager.fragments.filterIsInstance<TaskInfoFragment>().first()
            (info.childFragmentManager.findFragmentByTag("ReportBottomDialog") as? ReportBottomSheetFragment)?.view?.also { sheet = it } != null
        }
        val grid = sheet.findViewById<GridLayout>(R.id.grid_photos)
        assertEquals(1, grid.childCount)

        sheet.findViewById<View>(R.id.add_report_add_photo).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Idles the main looper so the permission request made after the dialog click gets
        // recorded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        val prompt = shadowOf(activity).nextStartedActivityForResult
        // The runtime permission request shows up as a started activity with the platform's
        // request-permissions action. No camera intent is started before it is answered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.intent.action)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Grants CAMERA on the application shadow as well as delivering the result, so later
        // permission checks in the app also pass.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // These extras mirror what the system returns for a granted request: the permission names
        // and matching grant results.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The capture intent carries the output uri. cameraWrites fills that file before the OK
        // result arrives, as a camera app would.
        cameraWrites(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitUntil(20000) { grid.childCount == 2 }

        assertEquals(2, reportPhotos().size)
    }

    @Test
    fun photoButtonsHideWhenTheFeaturesForbidPhotos() {
        // Turns off can_upload_photo in T-1001's features before the screen loads the task.
        backend.task("T-1001")!!["security_centers_features"].asJsonObject["task_report"].asJsonObject.addProperty("can_upload_photo", false)
        openTask()
        assertEquals(View.GONE, reportTab().requireView().findViewById<View>(R.id.llAddPhoto).visibility)

        // reportTab left the pager on the Report tab, so this switches back to page 0, where the
        // status button sits.
        details.get().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        statusButton().performClick()
        lateinit var sheet: View
        waitUntil {
            val info = details.get().supportFragmentManager.fragments.filterIsInstance<TaskInfoFragment>().first()
            (info.childFragmentManager.findFragmentByTag("ReportBottomDialog") as? ReportBottomSheetFragment)?.view?.also { sheet = it } != null
        }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.add_report_add_photo).visibility)
    }

    /** The interactor PUTs each file to the URL the GET handed out, with that URL's headers, then posts those ids. */
    @Test
    fun uploadFollowsTheReportUrls() {
        // Records each PUT's url and header string in call order.
        val puts = mutableListOf<Pair<String, String>>()
        val files = photoFiles()

        uploader { imageUrl, dynamicHeaders, image, realOuter ->
            puts += imageUrl to dynamicHeaders
            realOuter.uploadImage(imageUrl, dynamicHeaders, image)
        }.prepareUploadImage(2, "T-1002", files).blockingLast()

        val ids = reportPhotos("T-1002")
        assertEquals(2, ids.size)
        // Each expected url is the current server plus "/upload/" and the image id, with the
        // header "X-Upload-Key:key-<id>". The puts must come in the same order as the ids the
        // backend stored.
        assertEquals(ids.map { "${preferences.getString(Constants.PREFERENCE_CURRENT_SERVER)}/upload/$it" to "X-Upload-Key:key-$it" }, puts)
        assertArrayEquals(files[0].readBytes(), backend.uploads[ids[0]])
        assertArrayEquals(files[1].readBytes(), backend.uploads[ids[1]])
    }

    /** One photo's PUT fails; the others are still reported. */
    @Test
    fun aFailedUploadSkipsOnlyThatPhoto() {
        val files = photoFiles()

        uploader { imageUrl, dynamicHeaders, image, realOuter ->
            if (image.contentLength() == 3L) Observable.error(IOException("connection reset"))
            else realOuter.uploadImage(imageUrl, dynamicHeaders, image)
        }.prepareUploadImage(2, "T-1002", files).blockingLast()

        assertArrayEquals(files[1].readBytes(), backend.uploads[reportPhotos("T-1002").single()])
    }

    /** The interactor on the app's own network stack, each PUT going through [put] with the real outer API. */
    private fun uploader(put: (String, String, RequestBody, OuterApi) -> Observable<ResponseBody>): TaskDetailsInteractorImpl {
        // logIn runs before the client is built from preferences, and the expected upload url
        // reads the current server from the same preferences.
        logIn()
        val module = NetworkModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(preferences), preferences)
        val realOuter = module.provideOuterApi()
        // Only uploadImage is overridden; each call goes to the test's put lambda, which receives
        // realOuter for delegating.
        val outer = object : OuterApi {
            override fun uploadImage(imageUrl: String, dynamicHeaders: String, image: RequestBody) =
                put(imageUrl, dynamicHeaders, image, realOuter)
        }
        // The trampoline scheduler runs the upload chain on the calling thread.
        return TaskDetailsInteractorImpl(retrofit.create(AuthApi::class.java), retrofit.create(TaskApi::class.java),
            outer, preferences, Schedulers.trampoline())
    }

    /**
     * The files have 3 and 2 bytes, so aFailedUploadSkipsOnlyThatPhoto can tell them apart by
     * content length.
     */
    private fun photoFiles() = listOf(File.createTempFile("photo-a", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) },
        File.createTempFile("photo-b", ".jpg").apply { writeBytes(byteArrayOf(4, 5)) })

    /**
     * Fetches the shadow of the application's content resolver on each access.
     */
    private val resolver get() = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)

    /** A photo the media provider serves, as the system picker returns it. */
    private fun galleryPhoto(jpeg: ByteArray): Uri {
        val uri = Uri.parse("content://media/external/images/media/42")
        // Opening this uri through the resolver now returns the given JPEG bytes.
        resolver.registerInputStreamSupplier(uri) { jpeg.inputStream() }
        return uri
    }

    /**
     * The camera app writes the photo to the file behind the app's FileProvider uri (its "cache" path is the
     * external cache dir). Reading it back is fed through the resolver: closing a real provider descriptor
     * needs java.io opened to Robolectric on this JDK.
     */
    private fun cameraWrites(uri: Uri) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file name comes from the uri's last path segment, placed in the external cache dir.
        val file = File(context.externalCacheDir, uri.lastPathSegment!!)
        file.writeBytes(jpeg())
        resolver.registerInputStreamSupplier(uri) { file.inputStream() }
    }
}
