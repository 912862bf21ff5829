/*
 * Resolution callbacks: finish the task, show a message, report task not found, or log out.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;

public interface TaskResolutionView {

    void finishTask();

    void showMessage(@StringRes int resId);

    void taskNotFound();

    void logOut();
}
