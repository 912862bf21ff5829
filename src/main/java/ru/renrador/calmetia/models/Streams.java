package ru.renrador.calmetia.models;

import java.io.Serializable;

/**
 * Holds two Serializable Stream values, which keeps Camera serializable.
 */
public interface Streams extends Serializable {
    Stream getLq();
    Stream getHq();
}
