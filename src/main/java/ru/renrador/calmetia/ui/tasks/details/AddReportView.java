/*
 * Adds no methods of its own and only joins DataView and TaskNotFoundView.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.ui.DataView;

public interface AddReportView extends DataView, TaskNotFoundView {


}
