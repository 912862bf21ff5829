package ru.renrador.calmetia.models;

/**
 * Pairs a backend URL with a description string.
 */
public interface BackendInfo {
    String getUrl();
    String getDescription();
}
