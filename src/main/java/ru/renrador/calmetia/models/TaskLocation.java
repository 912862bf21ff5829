package ru.renrador.calmetia.models;

public interface TaskLocation {
    /**
     * Boxed Float coordinates; either may be null, so check before use.
     */
    Float getLatitude();

    Float getLongitude();
}
