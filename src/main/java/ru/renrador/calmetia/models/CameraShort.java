package ru.renrador.calmetia.models;

import java.io.Serializable;

/**
 * Reduced camera record holding only an id, a name and a problem flag.
 */
public interface CameraShort extends Serializable {
    String  getId();
    String  getName();
    boolean getHas_problem();
}
