package ru.renrador.calmetia;

/** View ids used by the task object screen. */
public final class Ids {
    public static final int customer_phone = R.id.phone;
    public static final int myalarm_access = R.id.button;
    public static final int role_admin = R.id.dialogAdmin;
    public static final int role_user = R.id.dialogUser;
}
