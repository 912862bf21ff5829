package ru.renrador.calmetia.models;

/**
 * Name and phone are plain strings, with no format enforced here.
 */
public interface TaskContact {
    String getName();
    String getPhone();
}
