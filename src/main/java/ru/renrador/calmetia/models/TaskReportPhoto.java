package ru.renrador.calmetia.models;

/**
 * An image id plus main and preview addresses for one report photo.
 */
public interface TaskReportPhoto {
    String getImageId();
    String getMain();
    String getPreview();
}
