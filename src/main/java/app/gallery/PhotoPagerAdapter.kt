/*
 * Feeds a pager one PhotoFragment per photo entity; a null list gives a count of zero, so no pages
 * are built.
 */
package app.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import entities.TaskPhotoEntity

class PhotoPagerAdapter(
    activity: AppCompatActivity,
    private var photos: ArrayList<TaskPhotoEntity>?
) : FragmentStatePagerAdapter(activity.supportFragmentManager) {

    override fun getCount(): Int {
        return photos?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        val photo = photos?.get(position)
        // Prefer the largest available image
        val path = photo?.large ?: photo?.medium ?: photo?.small.orEmpty()
        return PhotoFragment.newInstance(path)
    }

}
