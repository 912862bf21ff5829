/*
 * Gives a pager one PhotoFragment per task photo, managed through the activity's support fragment
 * manager; a null list gives zero pages.
 */
package ru.renrador.calmetia.ui.tasks.details.photo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import app.gallery.PhotoFragment

import ru.renrador.calmetia.entities.TaskPhotoEntity

class PhotoAdapter(
    activity: AppCompatActivity,
    private var photos: ArrayList<TaskPhotoEntity>?
) : FragmentStatePagerAdapter(activity.supportFragmentManager) {

    override fun getItem(position: Int): Fragment {
        val photo = photos?.get(position)
        // Prefers large, then medium, then small: with large null and medium "m", uri is "m".
        val uri: String? = photo?.run { large ?: medium } ?: photo?.small

        // An empty string is passed when all three sizes are null.
        return PhotoFragment.newInstance(uri ?: "")
    }

    override fun getCount() = photos?.size ?: 0
}
