/*
 * Base screen contract for messages by resource id or text, error dialogs, the fragment tag and
 * the title.
 */
package ru.renrador.calmetia.ui;

public interface BaseView {
    void showMessage(int id);
    void showMessage(String message);
    void showErrorDialog(int id);
    String getFragmentTag();
    String getTitle();
}
