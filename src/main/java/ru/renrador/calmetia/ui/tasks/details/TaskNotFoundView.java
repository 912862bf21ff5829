/*
 * Extends SessionView with a callback for when the task is not found.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.ui.tasks.SessionView;

public interface TaskNotFoundView extends SessionView {

    void taskNotFound();
}
