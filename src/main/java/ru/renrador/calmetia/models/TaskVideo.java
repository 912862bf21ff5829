package ru.renrador.calmetia.models;

public interface TaskVideo {
    /**
     * Primitive boolean, so it is never null.
     */
    boolean getEnabled();
}
