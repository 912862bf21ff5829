package ru.renrador.calmetia.ui.list

/**
 * Row kinds of the lists; [ViewType.viewType] is one of these ordinals.
 */
enum class ListItemType {
    TITLE, TASK, INSTRUCTIONS, VERSION, SERVER, OBJECT_EVENT, TASK_LOG, OBJECT_REPAIR, PROGRESS, PADDING, RELOAD, EMPTY,
    DEVICE, ZONE, PART, OBJECT_INFO, CUSTOMER, CUSTOMER_TITLE, CAMERA, ADD_CAMERA, TASK_PHOTO, TASK_PHOTOS
}
