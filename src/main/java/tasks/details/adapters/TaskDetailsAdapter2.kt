/*
 * Registers, for each item type of the task details list, the delegate that creates and binds its
 * rows. Each delegate is stored in the inherited delegates map under its ItemType ordinal. The
 * click listener goes to the base class and to the title, part, object info, customer, camera,
 * add-camera and photos delegates. Only the device delegate receives the change notifier.
 */
package tasks.details.adapters

import app.calmetia.common.ExpandableDelegateAdapter
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType
import ru.renrador.calmetia.ui.tasks.details.TaskChangeNotifier

class TaskDetailsAdapter2(
  listener: ItemClickListener,
  onConfiguratorSelectedListener: TaskChangeNotifier,
) : ExpandableDelegateAdapter(listener) {
  /**
   * Keys are enum ordinals, so each ItemType constant maps to exactly one delegate here.
   */
  init {
    delegates.put(ItemType.TITLE.ordinal, TaskTitleDelegateAdapter(listener))
    delegates.put(ItemType.EMPTY.ordinal, TaskEmptyDelegateAdapter())
    delegates.put(ItemType.DEVICE.ordinal, TaskDeviceDelegateAdapter(onConfiguratorSelectedListener))
    delegates.put(ItemType.ZONE.ordinal, TaskZoneDelegateAdapter())
    delegates.put(ItemType.PART.ordinal, TaskPartDelegateAdapter(listener))
    delegates.put(ItemType.OBJECT_INFO.ordinal, TaskObjectInfoDelegateAdapter(listener))
    delegates.put(ItemType.CUSTOMER.ordinal, TaskCustomerDelegateAdapter(listener))
    delegates.put(ItemType.CUSTOMER_TITLE.ordinal, TaskCustomerTitleDelegateAdapter())
    delegates.put(ItemType.CAMERA.ordinal, TaskCameraDelegateAdapter(listener))
    delegates.put(ItemType.ADD_CAMERA.ordinal, TaskAddCameraDelegateAdapter(listener))
    delegates.put(ItemType.TASK_PHOTOS.ordinal, TaskPhotosDelegateAdapter(listener))
  }
}
