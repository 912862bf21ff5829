/*
 * Receives updated ru.renrador.calmetia.entities.TaskEntity objects and sets progress visibility.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.entities.TaskEntity;

public interface TaskUpdateListener {
    void onTaskUpdated(TaskEntity task);
    void setProgressVisible(boolean visible);
}
