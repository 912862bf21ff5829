/*
 * Base class for tests on a task's details and report. openTask logs in, marks T-1001 as the task
 * in work, and starts TaskDetailsActivity through setup. It keeps the controller in details for
 * recreation and lifecycle steps. statusButton and reportTab poll with waitUntil, because the task
 * loads asynchronously, and they return a view only once it is wired or drawn. reportPhotos and
 * addReportPhoto read and edit a task's photo list in the backend's JSON, and jpeg produces real
 * image bytes.
 */
package ru.renrador.calmetia.report

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment
import ru.renrador.calmetia.ui.tasks.details.TaskReportFragment
import ru.renrador.calmetia.util.Constants

/** Opens a task's details the way the active task list does, with T-1001 in work. */
abstract class ReportScreenTest : BackendTest() {

    /**
     * Set by openTask. Every other helper here reads it, so openTask must run first or the
     * lateinit access throws.
     */
    lateinit var details: ActivityController<TaskDetailsActivity>

    fun openTask(id: String = "T-1001"): TaskDetailsActivity {
        logIn()
        // The in-work preference and the active-task extras always name T-1001, even when openTask
        // opens another id.
        preferences.setString(Constants.PREFERENCE_TASK_IN_WORK_ID, "T-1001")
        val intent = Intent(ApplicationProvider.getApplicationContext(), TaskDetailsActivity::class.java)
            .putExtra(TaskDetailsActivity.KEY_TASK_ID, id)
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_ID, "T-1001")
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NUMBER, 1024)
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NAME, "Кафе «Ромашка»")
        details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup()
        return details.get()
    }

    /** The Info tab's status button once the loaded task has wired it. */
    fun statusButton(): View {
        lateinit var button: View
        waitUntil {
            val info = details.get().supportFragmentManager.fragments.filterIsInstance<TaskInfoFragment>().firstOrNull()
            // Waits for a click listener and not only for the view, because the button is wired
            // only after the task loads.
            info?.view?.findViewById<View>(R.id.button)?.takeIf { it.hasOnClickListeners() }?.also { button = it } != null
        }
        return button
    }

    /** Shows the Report tab and waits until it has drawn the task. */
    fun reportTab(): TaskReportFragment {
        // Waits for the pager's adapter before setting currentItem; index 4 is the Report page.
        waitUntil { details.get().findViewById<ViewPager>(R.id.view_pager).adapter != null }
        details.get().findViewById<ViewPager>(R.id.view_pager).currentItem = 4
        lateinit var report: TaskReportFragment
        waitUntil {
            val tab = details.get().supportFragmentManager.fragments.filterIsInstance<TaskReportFragment>().firstOrNull()
            // The loading overlay turning GONE marks the tab as drawn. The also only stores the
            // tab, since it is never null there.
            tab?.view?.findViewById<View>(R.id.flLoading)?.visibility == View.GONE && tab.also { report = it } != null
        }
        return report
    }

    /**
     * Returns the image ids in backend order. The !! throws if the backend has no task with this
     * id.
     */
    fun reportPhotos(id: String = "T-1001") = backend.task(id)!!["report"].asJsonObject["photo"].asJsonArray.map { it.asJsonObject["image_id"].asString }

    fun addReportPhoto(imageId: String) = backend.task("T-1001")!!["report"].asJsonObject["photo"].asJsonArray.add(JsonObject().apply {
        addProperty("main", "{base}/files/$imageId")
        addProperty("preview", "{base}/files/$imageId")
        addProperty("image_id", imageId)
    })

    /** A real JPEG, as a camera or gallery app would hand over. */
    fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        // A 640×480 ARGB bitmap compressed at JPEG quality 90.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()
}
