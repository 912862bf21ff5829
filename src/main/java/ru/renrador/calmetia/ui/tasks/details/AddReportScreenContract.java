/*
 * Add-report screen actions: log out, close the screen, or show a string-resource message.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;

public interface AddReportScreenContract {

    void logOut();

    void closeAddReportScreen();

    void showMessage(@StringRes int resId);
}
