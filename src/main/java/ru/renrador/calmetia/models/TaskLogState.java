package ru.renrador.calmetia.models;

/**
 * Transition record holding the state before and after the logged action.
 */
public interface TaskLogState {
    LogState getFrom();
    LogState getTo();
}
