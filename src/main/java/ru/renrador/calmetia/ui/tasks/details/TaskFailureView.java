/*
 * Failure callbacks: log out, show a string-resource message, or report that the task was not
 * found.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;

public interface TaskFailureView {

    void logOut();

    void showMessage(@StringRes int resId);

    void taskNotFound();
}
