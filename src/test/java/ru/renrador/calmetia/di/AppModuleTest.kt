/*
 * Checks that the database from AppModule keeps a task's checked flag through insert, update and
 * delete, and reads one step back through a second database object built over the same file.
 */
package ru.renrador.calmetia.di

import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renrador.calmetia.entities.TaskChecked

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @Test
    fun seenFlagsAreWrittenAndReadBackThroughTheDatabase() {
        val module = AppModule()
        val dao = module.provideDatabase(ApplicationProvider.getApplicationContext()).dao
        // The DAO work runs inside a Single on the io scheduler, and blockingGet waits for the
        // resulting list, so every DAO call happens off the test thread.
        val flags = Single.fromCallable {
            dao.insert(TaskChecked("T-1", false))
            val unseen = dao.getById("T-1")!!.isChecked
            dao.update(TaskChecked("T-1", true))
            // Another database object over the same file sees the same rows.
            val seen = module.provideDatabase(ApplicationProvider.getApplicationContext()).dao.getById("T-1")!!.isChecked
            dao.delete(TaskChecked("T-1", true))
            listOf(unseen, seen, dao.getById("T-1") == null)
        }.subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(listOf(false, true, true), flags)
    }
}
