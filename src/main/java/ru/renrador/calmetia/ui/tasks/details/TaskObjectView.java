/*
 * Object list view that also handles item clicks, updates or toggles progress for each ListItem,
 * and resolves string resources by id.
 */
package ru.renrador.calmetia.ui.tasks.details;

import app.calmetia.common.ItemClickListener;
import app.calmetia.common.ListItem;
import ru.renrador.calmetia.ui.DataView;

public interface TaskObjectView extends TaskNotFoundView, DataView, ItemClickListener {

    void update(ListItem item);

    void showProgress(ListItem items);

    void hideProgress(ListItem items);

    String getStringFromResources(int resId);
}
