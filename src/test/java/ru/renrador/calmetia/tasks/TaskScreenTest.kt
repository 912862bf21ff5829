package ru.renrador.calmetia.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.Room
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.ui.tasks.TaskActivity
import java.time.Duration
import java.util.concurrent.Executors

/** Opens the main screen the way the app does after log-in and reads its task lists. */
abstract class TaskScreenTest : BackendTest() {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The app's own database file; Room refuses queries on the main thread, so they run on another one. */
    fun <T> db(block: (AppDatabase) -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit<T> {
                val db = Room.databaseBuilder(context, AppDatabase::class.java, "calmetia-db").build()
                try { block(db) } finally { db.close() }
            }.get()
        } finally {
            executor.shutdown()
        }
    }

    fun openTasks(token: String = TOKEN): ActivityController<TaskActivity> {
        logIn(token)
        return Robolectric.buildActivity(TaskActivity::class.java).setup()
    }

    /** The active list when it is the screen's only list (no archive for the user). */
    fun TaskActivity.onlyList(): RecyclerView? = findViewById(R.id.list)

    /** Waits until [list] shows rows for which [condition] holds, laid out. */
    fun waitForRows(list: () -> RecyclerView?, condition: (List<String>) -> Boolean = { it.isNotEmpty() }): RecyclerView {
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list()?.let { condition(rows(it)) } ?: false
        }
        return list()!!
    }

    /** The next screen [activity] opened, past the system's permission request. */
    fun openedScreen(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

    /** Each shown row: "# title", the task's "number name", "instructions" or "version". */
    fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { describe(list.getChildAt(it)) }

    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { describe(it) == text }

    private fun describe(row: View): String = when {
        row.findViewById<View>(R.id.tv_task_name) != null -> row.findViewById<TextView>(R.id.tv_task_name).text.toString()
        row.findViewById<View>(R.id.cl_telegram_instruction) != null -> "instructions"
        row.findViewById<View>(R.id.version) != null -> "version"
        row is TextView -> "# ${row.text}"
        else -> "?"
    }

    companion object {
        const val SMIRNOV = "8b2d4c90-smirnov"
        const val CAFE = "1024 Кафе «Ромашка»"
        const val FLAT = "2051 Квартира Иванова"
        const val STORE = "3307 Склад ООО «Вектор»"
    }
}
