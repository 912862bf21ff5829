/*
 * Task screen view that shows the loaded TaskEntity and turns a progress indicator on and off.
 */
package ru.renrador.calmetia.ui.tasks.details;

import app.entities.TaskEntity;

public interface TaskDetailsView extends TaskNotFoundView {

    void updateTask(TaskEntity task);

    void showProgress();

    void hideProgress();
}
