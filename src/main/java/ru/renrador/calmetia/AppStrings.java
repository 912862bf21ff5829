/*
 * Copies R.string ids into int constants, so each constant equals the R field it is set from and
 * can be passed wherever a string resource id is expected. Most constants keep the resource's own
 * name, but several hold resources whose names differ from the constant's.
 */
package ru.renrador.calmetia;

/** String resources used by the camera screen and the customer entities. */
public final class AppStrings {
    public static final int camera_access_denied_msg = R.string.camera_access_denied_msg;
    public static final int camera_access_denied_title = R.string.camera_access_denied_title;
    public static final int camera_not_loaded = R.string.camera_not_loaded;
    public static final int camera_offline = R.string.camera_offline;
    public static final int camera_online = R.string.camera_online;
    public static final int camera_stream_offline = R.string.camera_stream_offline;
    public static final int camera_stream_online = R.string.camera_stream_online;
    public static final int camera_video_not_allowed = R.string.camera_video_not_allowed;
    public static final int cancel = R.string.cancel;
    public static final int copied_to_clipboard = R.string.copied_to_clipboard;
    /**
     * Holds the id of no_name, not of a resource called customerPartNoDescription.
     */
    public static final int customerPartNoDescription = R.string.no_name;
    public static final int hq_stream_unavailable = R.string.hq_stream_unavailable;
    public static final int ok = R.string.ok;
    public static final int roleAdmin = R.string.task_object_customer_role_admin;
    /**
     * roleAssigned and roleNotAssigned hold the ids of task_object_customer_button_remove and
     * task_object_customer_button_add, the button strings, rather than role strings.
     */
    public static final int roleAssigned = R.string.task_object_customer_button_remove;
    public static final int roleDefault = R.string.task_object_customer_role_none;
    public static final int roleNotAssigned = R.string.task_object_customer_button_add;
    public static final int roleUser = R.string.task_object_customer_role_user;
    public static final int stream_unavailable = R.string.stream_unavailable;
    public static final int tariff_24_7 = R.string.tariff_24_7;
    public static final int tariff_live_only = R.string.tariff_live_only;
    public static final int task_object_camera_delete_confirm = R.string.task_object_camera_delete_confirm;
    public static final int task_object_camera_delete_text = R.string.task_object_camera_delete_text;
    public static final int task_object_camera_delete_title = R.string.task_object_camera_delete_title;
    public static final int virtualPanicButton = R.string.task_object_customer_virtual_panic_button;
}
