package ru.renrador.calmetia.models;

/**
 * The number is a primitive int and is never null.
 */
public interface CustomerPart {
    String getDescription();
    int getNumber();
}
