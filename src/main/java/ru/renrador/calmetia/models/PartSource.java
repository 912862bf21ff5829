package ru.renrador.calmetia.models;

/**
 * Two independent flags; both, either or neither may be true.
 */
public interface PartSource {
    boolean getSecurityCenter();
    boolean getDevice();
}
