package ru.renrador.calmetia.models;

import java.util.List;

/**
 * Generic over the photo type, so implementations can expose their own TaskReportPhoto subtype.
 */
public interface TaskReport<T extends TaskReportPhoto> {
    String getComment();
    List<T> getPhoto();
}
