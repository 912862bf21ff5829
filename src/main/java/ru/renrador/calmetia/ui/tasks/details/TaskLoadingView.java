/*
 * Task loading callbacks: show or hide progress, the loaded TaskEntity, a string-resource error,
 * or task not found.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;
import app.entities.TaskEntity;

public interface TaskLoadingView {

    void showProgress();
    void updateTask(TaskEntity task);
    void showError(@StringRes int resource);
    void taskNotFound();
    void hideProgress();
}
