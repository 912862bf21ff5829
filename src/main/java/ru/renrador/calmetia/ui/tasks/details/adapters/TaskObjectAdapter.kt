/*
 * Builds the task-details list adapter by filling the `delegateAdapters` table inherited from
 * ExpandableAdapter, with one delegate per ListItemType keyed by the enum ordinal. The shared
 * item-click listener goes to the title, part, object-info, customer, camera, add-camera and
 * photo-grid delegates. The device delegate gets only the configurator callback, and the empty,
 * zone and customer-title delegates get no callback.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import ru.renrador.calmetia.ui.list.ExpandableAdapter
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.details.OnConfiguratorSelected

class TaskObjectAdapter(
    listener: OnItemClickedListener<in ViewType>,
    onConfiguratorSelectedListener: OnConfiguratorSelected
) :
    ExpandableAdapter(listener) {

    /**
     * Each ordinal is assigned once, and a later assignment to the same ordinal would replace the
     * earlier delegate.
     */
    init {
        delegateAdapters[ListItemType.TITLE.ordinal] = ExpandableTitleDelegateAdapter(listener)
        delegateAdapters[ListItemType.EMPTY.ordinal] = EmptyDelegateAdapter()
        // DEVICE rows are the only ones given `onConfiguratorSelectedListener` in place of the
        // item-click listener.
        delegateAdapters[ListItemType.DEVICE.ordinal] = TaskDeviceDelegateAdapter(onConfiguratorSelectedListener)
        delegateAdapters[ListItemType.ZONE.ordinal] = TaskZoneDelegateAdapter()
        delegateAdapters[ListItemType.PART.ordinal] = TaskPartDelegateAdapter(listener)
        delegateAdapters[ListItemType.OBJECT_INFO.ordinal] = TaskObjectInfoDelegateAdapter(listener)
        delegateAdapters[ListItemType.CUSTOMER.ordinal] = TaskCustomerDelegateAdapter(listener)
        delegateAdapters[ListItemType.CUSTOMER_TITLE.ordinal] = TaskCustomerTitleDelegateAdapter()
        delegateAdapters[ListItemType.CAMERA.ordinal] = TaskCamerasDelegateAdapter(listener)
        delegateAdapters[ListItemType.ADD_CAMERA.ordinal] = TaskCameraAddDelegateAdapter(listener)
        delegateAdapters[ListItemType.TASK_PHOTOS.ordinal] = TaskPhotoGridDelegateAdapter(listener)
    }
}
