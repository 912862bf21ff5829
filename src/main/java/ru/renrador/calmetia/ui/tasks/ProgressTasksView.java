/*
 * Session screen contract that adds a loading flag and showing and hiding progress.
 */
package ru.renrador.calmetia.ui.tasks;

public interface ProgressTasksView extends SessionView {
    void setLoading(boolean done);
    void showProgress();
    void hideProgress();
}
