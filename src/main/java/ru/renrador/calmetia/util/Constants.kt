package ru.renrador.calmetia.util

/**
 * A util Items for using this constants easily
 */
object Constants {

    /* State Const */
    const val TASK_DEFAULT = "default"
    /**
     * Task state strings; other code compares against these exact values.
     */
    const val TASK_PARTIAL = "partial"
    const val TASK_COMPLETE = "completed"
    const val TASK_UNCOMPLETE = "uncompleted"

    //Api Const
    const val ARROW = "-->"
    const val ITEMS_PER_PAGE = 30
    const val VISIBLE_EVENTS_THRESHOLD = 10
    const val DIALOG_TAG = "custom_dialog"

    const val PUSH_FIREBASE_TOKEN = "CalmeTiaPushFirebaseToken"
    /**
     * android.resource URI for a raw resource in package ru.renrador.calmetia; it stops resolving if
     * the application id differs from that package.
     */
    const val PUSH_SOUND = "android.resource://ru.renrador.calmetia/raw/calmetia_notification"
    /**
     * Event name strings; changing one changes the name recorded from then on.
     */
    const val FIREBASE_ARM_PART = "object_arm_part"
    const val FIREBASE_DISARM_PART = "object_disarm_part"
    const val FIREBASE_PRESS_ROUTE_TASK_LIST = "route_from_task_list"
    const val FIREBASE_PRESS_ROUTE_TASK_INFO = "route_from_task_details"
    const val FIREBASE_TASK_START_WORK = "task_details_start_work"
    const val FIREBASE_TASK_CHANGE_DATE = "task_details_change_date"
    const val FIREBASE_TASK_END_WORK = "task_details_end_work"
    const val FIREBASE_TASK_CALL_CONTACT_PERSON = "task_details_call_contact_person"
    const val FIREBASE_TASK_CANCEL_START_WORK = "task_details_cancel_start_work"
    const val FIREBASE_TASK_CANCEL_CHANGE_DATE = "task_details_cancel_change_date"
    const val FIREBASE_TASK_CANCEL_END_WORK = "task_details_cancel_end_work"
    const val FIREBASE_REFUSE_TASK_IN_LIST = "refuse_task_in_list"
    const val FIREBASE_CANCEL_REFUSE_TASK_IN_LIST = "cancel_refuse_task_in_list"
    const val FIREBASE_INVITE_TO_ALARM = "invite_user_to_myalarm"
    const val FIREBASE_CANCEL_INVITE_TO_ALARM = "cancel_invite_user_to_myalarm"
    const val FIREBASE_DISABLE_TO_ALARM = "disable_user_from_myalarm"
    const val FIREBASE_CANCEL_DISABLE_TO_ALARM = "cancel_disable_user_from_myalarm"

    /*
     * API_VERSION
     * */
    const val API_VERSION = "1.0"

    /*
     * Shared Preference const
     * */
    const val PREFERENCES_NAME = "calmetia_preferences"
    /**
     * Keys inside PREFERENCES_NAME; renaming one makes values saved under the old key unreachable.
     */
    const val PREFERENCE_API_TOKEN: String = "preference_api_token"
    const val PREFERENCE_CURRENT_SERVER: String = "preference_current_server"
    const val PREFERENCE_TASK_IN_WORK_ID: String = "preference_task_in_work_id"
    /**
     * Address of the backends list (meta/backends); unset means the central service.
     */
    const val PREFERENCE_BACKENDS_URL: String = "preference_backends_url"

    /**
     * Bundle exchange between activity and NotificationReceiver
     */
    const val KEY_NOTIFICATION_TASK_ID = "ru.renrador.calmetia.ui.tasks.notification_task_id"

    /**
     * Activity Key
     */
    const val RC_GO_TO_ACTIVE_TASK = 567

    /**
     * Photo const
     */
    const val DEFAULT_NUMBER_OF_PHOTOS_IN_ROW = 3

    /**
     * Development server url
     */
    const val devServerUrl : String = "https://api-dev.service.example"

    /**
     * Production base URL; devServerUrl is held separately and is not returned here.
     */
    fun getApiUrl():String{
        return "https://api.service.example"
    }

}
