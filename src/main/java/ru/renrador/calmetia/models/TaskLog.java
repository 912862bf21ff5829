package ru.renrador.calmetia.models;

/**
 * A single log entry, whose type separates state entries from doc entries.
 */
public interface TaskLog {
    String          getDatetime();
    String          getAction_id();
    LogType         getType();
    LogAction       getAction();
    TaskLogActor getActor();
    String       getReason();
    TaskLogState getState();
    TaskLogFields getFields();
}
