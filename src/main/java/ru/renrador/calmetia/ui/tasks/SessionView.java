/*
 * Extends BaseView with logging out and reloading, for task and camera screens.
 */
package ru.renrador.calmetia.ui.tasks;

import ru.renrador.calmetia.ui.BaseView;

public interface SessionView extends BaseView {
    void logOut();
    void reload();
}
