package ru.renrador.calmetia.models;

import java.io.Serializable;

public interface CameraZone extends Serializable {
    /**
     * Boxed Boolean, so callers must check for null before unboxing.
     */
    Boolean getBound();
    String  getName();
    int getNumber();
}
