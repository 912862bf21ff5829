package app.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.d0_2
import entities.TaskPhotoEntity

class PhotoPagerAdapter(
    activity: AppCompatActivity,
    private var photos: ArrayList<TaskPhotoEntity>?
) : d0_2(activity.supportFragmentManager) {

    /**
     * A null photo list counts as zero pages.
     */
    override fun c(): Int {
        return photos?.size ?: 0
    }

    override fun p(position: Int): Fragment {
        val photo = photos?.get(position)
        // Prefer the largest available image
        val path = photo?.large ?: photo?.medium ?: photo?.small.orEmpty()
        // With no size set, or no photo at that position, the path passed on is empty rather than
        // null.
        return PhotoFragment.newInstance(path)
    }

}
