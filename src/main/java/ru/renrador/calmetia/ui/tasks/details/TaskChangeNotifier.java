/*
 * Reports that a task, identified by its UUID and name, has changed.
 */
package ru.renrador.calmetia.ui.tasks.details;

public interface TaskChangeNotifier {

    void notifyChange(String taskUuid, String taskName);
}
