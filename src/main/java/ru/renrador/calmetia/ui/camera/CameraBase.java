/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package ru.renrador.calmetia.ui.camera;

public abstract class CameraBase {

}
