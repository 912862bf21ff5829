/*
 * Int constants that alias R.layout ids under other names; numericKeypad, for example, holds the
 * id of fragment_auth_code.
 */
package ru.renrador.calmetia;

/** Layout resources used by the app.ui.binding classes. */
public final class Layouts {
    public static final int formScreen = R.layout.fragment_camera_rename;
    public static final int imageViewer = R.layout.fragment_gallery_photo;
    public static final int myKeyboard = R.layout.fragment_auth_phone;
    public static final int numericKeypad = R.layout.fragment_auth_code;
    public static final int playerScreen = R.layout.fragment_camera_info;
}
