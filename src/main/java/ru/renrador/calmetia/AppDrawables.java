package ru.renrador.calmetia;

/** Drawable resources used by the camera screen. */
public final class AppDrawables {
    public static final int ic_camera_offline = R.drawable.ic_camera_offline;
    public static final int ic_camera_online = R.drawable.ic_camera_online;
}
