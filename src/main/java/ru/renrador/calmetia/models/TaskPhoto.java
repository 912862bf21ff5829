package ru.renrador.calmetia.models;

/**
 * Four sizes of the same photo, each as a separate address string.
 */
public interface TaskPhoto {
    String getLarge();
    String getMedium();
    String getSmall();
    String getThumbnail();
}
