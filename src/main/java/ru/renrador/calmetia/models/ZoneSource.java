package ru.renrador.calmetia.models;

/**
 * Same shape as PartSource, but a separate type; the two are not interchangeable.
 */
public interface ZoneSource {
    boolean getSecurityCenter();
    boolean getDevice();
}
