/*
 * Auth screen contract that adds a success callback, auth errors and a timer restart to progress
 * handling.
 */
package ru.renrador.calmetia.ui.auth;

import ru.renrador.calmetia.ui.ProgressView;

public interface AuthView extends ProgressView {

    void success(Integer type);

    void showAuthError(int message);

    void restartTimer(int seconds);
}
