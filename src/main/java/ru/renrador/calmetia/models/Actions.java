package ru.renrador.calmetia.models;

import app.entities.TaskLogEntity;

import java.util.List;

/**
 * Pairs a list of task log entities with a next value held as a string.
 */
public interface Actions {
    String getNext();
    List<TaskLogEntity> getActions();
}
