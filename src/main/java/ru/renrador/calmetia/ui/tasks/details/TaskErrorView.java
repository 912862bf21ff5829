/*
 * Error callbacks: log the user out or show a string-resource message.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;

public interface TaskErrorView {

    void logOut();

    void showMessage(@StringRes int resId);
}
