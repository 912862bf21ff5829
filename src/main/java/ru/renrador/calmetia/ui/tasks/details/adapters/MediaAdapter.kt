/*
 * Feeds a ViewPager2 with one GalleryPhotoFragment per report photo. Item ids are taken from each
 * photo's hashCode, and containsItem checks against the same ids, because FragmentStateAdapter
 * uses the two together to decide which saved fragments are still valid after the list changes.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import ru.renrador.calmetia.ui.tasks.details.GalleryPhotoFragment

class MediaAdapter(
    fm: FragmentActivity,
    val list: List<TaskReportPhotoEntity>
) : FragmentStateAdapter(fm) {

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment = GalleryPhotoFragment.newInstance(list[position])

    override fun getItemId(position: Int) = list[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = list.any { it.hashCode().toLong() == itemId }
}
