package ru.renrador.calmetia.models;

import java.io.Serializable;

public interface CameraPart extends Serializable {
    /**
     * Primitive boolean, unlike CameraZone.getBound, which returns a Boolean that may be null.
     */
    boolean getBound();
    String  getName();
    int getNumber();
}
