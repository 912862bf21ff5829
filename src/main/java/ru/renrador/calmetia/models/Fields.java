package ru.renrador.calmetia.models;

/**
 * Holds the before and after values of one changed field, both as strings.
 */
public interface Fields {
    String getFrom();

    String getTo();
}
