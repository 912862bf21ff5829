package ru.renrador.calmetia;

/** View ids used by the task object screen. */
public final class Ids {
    public static final int customer_phone = R.id.phoneNumberTextView;
    public static final int myalarm_access = R.id.myalarmRoleButton;
    public static final int role_admin = R.id.RbtnOption0;
    public static final int role_user = R.id.RbtnOption1;
}
