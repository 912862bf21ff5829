package ru.renrador.calmetia.models;

/**
 * Node identified by a string id, with a display title.
 */
public interface ExpertNode {
    String getNodeId();
    String getTitle();
}
