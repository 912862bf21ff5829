/*
 * Checks the report photo gallery. Tapping a photo cell on the Report tab starts
 * ReportGalleryActivity at that photo, and the gallery's title follows the pager position.
 * Deleting a photo there removes it from the backend, and the grid shrinks once the details screen
 * returns to the foreground.
 */
package ru.renrador.calmetia.report

import android.view.View
import android.widget.GridLayout
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.ReportGalleryActivity

@RunWith(RobolectricTestRunner::class)
class ReportGalleryTest : ReportScreenTest() {

    @Test
    fun tappedPhotoOpensTheGalleryWhereItCanBeDeleted() {
        addReportPhoto("img-5002")
        val activity = openTask()
        val report = reportTab()
        val grid = report.requireView().findViewById<GridLayout>(R.id.rvGallery)
        // T-1001 already holds one photo in the backend, so adding img-5002 gives two cells. The
        // cell at index 1 is the added photo.
        assertEquals(2, grid.childCount)

        grid.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReportGalleryActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the started intent, so the test builds the gallery from that
        // intent itself.
        val gallery = Robolectric.buildActivity(ReportGalleryActivity::class.java, intent).setup().get()
        val pager = gallery.findViewById<ViewPager2>(R.id.pager)
        assertEquals(1, pager.currentItem)
        // photoCounterTitle takes a 1-based position and the count: pager item 1 of 2 photos reads
        // as 2 of 2.
        assertEquals(gallery.getString(R.string.photoCounterTitle, 2, 2), gallery.title.toString())

        pager.currentItem = 0
        assertEquals(gallery.getString(R.string.photoCounterTitle, 1, 2), gallery.title.toString())

        // Deletes the photo at position 0, the one the task had from the start, leaving only
        // img-5002.
        gallery.findViewById<View>(R.id.report_gallery_delete).performClick()
        waitUntil { reportPhotos() == listOf("img-5002") }
        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(gallery.getString(R.string.photoCounterTitle, 1, 1), gallery.title.toString())

        // Takes the details activity through pause, stop, restart, start and resume so it reloads.
        // The grid should then drop to one cell.
        details.pause().stop().restart().start().resume()
        waitUntil { grid.childCount == 1 }
    }
}
