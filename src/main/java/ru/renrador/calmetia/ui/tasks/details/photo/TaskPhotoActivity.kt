/*
 * Shows a task's photos full screen in a swipeable pager, opening at the photo the caller picked.
 * Callers build the launch intent with newIntent, which stores the photo list and the selected
 * photo under the same keys that onCreate reads back. onCreate finds the starting index, then sets
 * up the toolbar and the pager. The title counter reads the shared currentIndex field, which the
 * pager listener rewrites while the user drags; onResume sets the title for the first time.
 */
package ru.renrador.calmetia.ui.tasks.details.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TaskPhotoBinding
import ru.renrador.calmetia.entities.TaskPhotoEntity
import ru.renrador.calmetia.ResourceGroupZ

class TaskPhotoActivity : AppCompatActivity() {
    private lateinit var binding: TaskPhotoBinding
    private var photos: ArrayList<TaskPhotoEntity>? = null
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The selected photo must be present whenever the list is, because the match below
        // dereferences it with !!.
        val currentPhoto = intent.getParcelableExtra<TaskPhotoEntity>("TASK_SELECTED_PHOTO")
        photos = intent.getParcelableArrayListExtra("TASK_PHOTO")

        // Photos are matched by thumbnail value rather than by object identity, because parcelling
        // makes new instances. If the list extra is absent, the index falls back to 0.
        currentIndex =
            photos?.indexOfFirst { it.thumbnail == currentPhoto!!.thumbnail } ?: 0


        setupToolbar()
        setupPager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page listener only fires on scrolling, so this call shows the counter for the
        // starting page.
        updateTitle()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupPager() {
        binding.pager.adapter = PhotoAdapter(this, photos)
        binding.pager.currentItem = currentIndex
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Rounding moves the counter once a drag passes the halfway point. For example,
                // position 2 with offset 0.6 rounds to 3, so the title reads page 4.
                currentIndex = Math.round(position + positionOffset)
                updateTitle()
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(state: Int) {}
        })
    }

    private fun updateTitle() {
        // The index is zero-based, so it is shifted by one for display. For example, index 0 of 5
        // photos passes 1 and 5 to the format string.
        title = getString(
            ResourceGroupZ.photoCounterTitle,
            currentIndex + 1,
            photos?.size ?: 0
        )
    }

    companion object {
        fun newIntent(
            context: Context,
            photo: ArrayList<TaskPhotoEntity>,
            currentPhoto: TaskPhotoEntity
        ): Intent {
            val intent = Intent(context, TaskPhotoActivity::class.java)
            intent.putParcelableArrayListExtra("TASK_PHOTO", photo)
            intent.putExtra("TASK_SELECTED_PHOTO", currentPhoto)

            return intent
        }
    }
}
