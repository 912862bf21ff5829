/*
 * Task list screen contract: saving the active task, plus reading the app version text and
 * resource strings by id.
 */
package ru.renrador.calmetia.ui.tasks;

import app.entities.TaskEntity;

import ru.renrador.calmetia.ui.DataView;

public interface TasksView extends DataView, SessionView {
    void saveActiveTask(TaskEntity taskEntity);
    String getFormattedAppVersion();
    String getStringFromResources(int id);
}
