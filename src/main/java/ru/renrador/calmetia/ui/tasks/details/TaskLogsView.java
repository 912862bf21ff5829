/*
 * Log list view, fed a raw List of entries and a next-log string.
 */
package ru.renrador.calmetia.ui.tasks.details;

import java.util.List;
import ru.renrador.calmetia.ui.DataView;

public interface TaskLogsView extends DataView, TaskNotFoundView {

    void addData(List logsData);

    void setNextLog(String nextLog);
}
