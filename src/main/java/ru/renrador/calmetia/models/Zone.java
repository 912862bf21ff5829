package ru.renrador.calmetia.models;

public interface Zone {
    String getName();
    /**
     * Primitive int, unlike Part.getNumber, which is boxed.
     */
    int getNumber();
    ZoneSource getSource();
}
