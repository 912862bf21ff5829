/*
 * Task screen view combining ProgressView, task-not-found handling and updates with the loaded
 * TaskEntity.
 */
package ru.renrador.calmetia.ui.tasks.details;

import app.entities.TaskEntity;
import ru.renrador.calmetia.ui.ProgressView;

public interface TaskScreenView extends ProgressView, TaskNotFoundView {

    void updateTask(TaskEntity task);
}
