/*
 * View for the expert flow: it receives each new ExpertQuestionResponse and handles
 * string-resource messages, task-not-found and log-out.
 */
package ru.renrador.calmetia.ui.tasks.details;

import androidx.annotation.StringRes;
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse;

public interface ExpertView {

    void onNewQuestionReceived(ExpertQuestionResponse response);

    void showMessage(@StringRes int resId);

    void onTaskNotFound();

    void logOut();
}
