/*
 * Event list view. addData takes a raw List, so the element type is not checked at compile time.
 */
package ru.renrador.calmetia.ui.tasks.details;

import java.util.List;
import ru.renrador.calmetia.ui.DataView;

public interface TaskEventsView extends DataView, TaskNotFoundView {

    void addData(List eventData);

    void setNextEvent(String nextEvent);

    void showReloadItem();
}
