/*
 * Gives R.string ids other names for use in code, and each constant's value is the id of the
 * resource it is set from. Several constants share one resource, so their values are equal and
 * cannot be told apart at runtime.
 */
package ru.renrador.calmetia;

/** String resources used by the app.tasks.details, presenter and entity code. */
public final class Strings {
    public static final int add_camera = R.string.task_object_add_camera;
    public static final int arm_error_already_armed = R.string.arm_disarm_error_already_armed;
    public static final int arm_error_already_disarmed = R.string.arm_disarm_error_already_disarmed;
    public static final int arm_error_bad_part_num = R.string.arm_disarm_error_bad_part_num;
    /**
     * Named device_unavailable here but set from arm_disarm_error_device_busy.
     */
    public static final int arm_error_device_unavailable = R.string.arm_disarm_error_device_busy;
    public static final int arm_error_disabled = R.string.arm_disarm_error_disabled;
    public static final int arm_error_need_part_num = R.string.arm_disarm_error_need_part_num;
    public static final int arm_error_timeout = R.string.arm_disarm_error_timeout;
    public static final int arm_error_unsupported = R.string.arm_disarm_error_unsupported;
    public static final int cameras_title = R.string.task_object_cameras;
    public static final int customers_empty = R.string.task_object_customers_empty;
    /**
     * customers_no_role holds the id of task_object_customers_invitation.
     */
    public static final int customers_no_role = R.string.task_object_customers_invitation;
    public static final int customers_title = R.string.task_object_customers;
    public static final int dialer_not_found = R.string.dial_app_not_found;
    /**
     * errorForbidden and errorNotFound are set from the task_object_adding_camera resources
     * suffixed error_403 and error_404.
     */
    public static final int errorForbidden = R.string.task_object_adding_camera_error_403;
    public static final int errorNotFound = R.string.task_object_adding_camera_error_404;
    /**
     * errorUnknown and request_failed are both set from network_error, so errorUnknown ==
     * request_failed is true. Messages.requestFailed and StringResources.errorMessage hold that
     * same value.
     */
    public static final int errorUnknown = R.string.network_error;
    public static final int invalid_phone_message = R.string.invalid_phone_message;
    public static final int other_parts_empty = R.string.other_parts_empty;
    public static final int other_parts_title = R.string.other_parts_title;
    public static final int partSourceDeviceOnly = R.string.task_object_part_has_device;
    public static final int partSourceSecurityCenterOnly = R.string.task_object_part_has_security_center;
    public static final int parts_title = R.string.task_object_status;
    public static final int request_failed = R.string.network_error;
    /**
     * role_conflict_error and service_unavailable_error come from the grant-access resources
     * suffixed 409 and 503.
     */
    public static final int role_conflict_error = R.string.task_dialog_grant_access_error_409;
    public static final int roles_empty = R.string.roles_empty;
    public static final int roles_title = R.string.roles_title;
    public static final int service_unavailable_error = R.string.task_dialog_grant_access_error_503;
    public static final int task_details_object_title = R.string.task_details_object_title;
    public static final int task_dialog_deny_access_message = R.string.task_dialog_deny_access_message;
    public static final int task_dialog_deny_access_positive = R.string.task_dialog_deny_access_positive;
    /**
     * Set from task_not_in_work_warning, a resource whose name differs from the constant's.
     */
    public static final int task_not_started_message = R.string.task_not_in_work_warning;
    public static final int task_object_adding_camera_refuse = R.string.task_object_adding_camera_refuse;
    public static final int task_object_adding_camera_title = R.string.task_adding_camera_title;
}
