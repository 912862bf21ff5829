/*
 * Takes the task id, the photo list and a start position from the intent extras. The same list
 * backs the pager and is edited on delete, so the adapter and the title always read the current
 * photos. The title counter follows the pager through a page callback and after each delete.
 * Presenter messages come back through showMessage, and log-out only closes the screen.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.details.ReportGalleryPresenter
import ru.renrador.calmetia.ui.BaseActivity
import ru.renrador.calmetia.ui.tasks.details.adapters.MediaAdapter

/**
 * Pages through a report's photos, starting at the tapped one, and deletes the shown photo.
 */
@AndroidEntryPoint(BaseActivity::class)
class ReportGalleryActivity : Hilt_ReportGalleryActivity(), ReportGalleryView {

    @Inject
    lateinit var interactor: TaskDetailsInteractor

    private lateinit var presenter: ReportGalleryPresenter
    private lateinit var taskId: String
    private lateinit var photos: ArrayList<TaskReportPhotoEntity>
    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_gallery)
        presenter = ReportGalleryPresenter(interactor, this)

        taskId = intent.getStringExtra(KEY_TASK_ID) ?: ""
        // With no extra the list is empty, so the pager has no pages and delete returns at once.
        photos = intent.getParcelableArrayListExtra(KEY_PHOTO_LIST) ?: ArrayList()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        pager = findViewById(R.id.pager)
        pager.adapter = MediaAdapter(this, photos)
        pager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle()
            }
        })
        findViewById<View>(R.id.report_gallery_delete).setOnClickListener { deleteCurrentPhoto() }
        // Needed here because the page callback is registered only after setCurrentItem.
        updateTitle()
    }

    /**
     * The photo leaves the pager at once; the screen closes when no photo is left.
     */
    private fun deleteCurrentPhoto() {
        if (photos.isEmpty()) return
        val position = pager.currentItem
        // The request goes out before the photo leaves the list, and the screen doesn't wait for
        // its result.
        presenter.deleteReportPhoto(taskId, photos[position].imageId)
        photos.removeAt(position)
        if (photos.isEmpty()) {
            finish()
            return
        }
        // A new adapter over the shortened list rebuilds every page.
        pager.adapter = MediaAdapter(this, photos)
        // Keeps the same index, or the new last one: deleting index 2 of 3 photos shows index 1.
        pager.setCurrentItem(minOf(position, photos.size - 1), false)
        updateTitle()
    }

    private fun updateTitle() {
        // The position is 1-based, so the first of 4 photos passes 1 and 4 to the format.
        title = getString(R.string.photoCounterTitle, pager.currentItem + 1, photos.size)
    }

    override fun showMessage(res: Int) {
        showMessage(getString(res))
    }

    override fun logOut() {
        finish()
    }

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_POSITION = "position"
        const val KEY_PHOTO_LIST = "photo_list"
    }
}
