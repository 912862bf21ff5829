package ru.renrador.calmetia.models;

import java.io.Serializable;

/**
 * Serializable, so every implementation's fields must also be serializable.
 */
public interface AddCamera extends Serializable {
    boolean getAccepted();
    String   getMessage();
    String   getError();
}
