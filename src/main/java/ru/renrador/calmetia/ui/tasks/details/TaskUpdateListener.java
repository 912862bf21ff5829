package ru.renrador.calmetia.ui.tasks.details;

import app.entities.TaskEntity;

/**
 * Callback pair: one passes the updated task, the other toggles progress visibility.
 */
public interface TaskUpdateListener {
    void onTaskUpdated(TaskEntity task);
    void setProgressVisible(boolean visible);
}
