/*
 * Gson-mapped response holding a list of task log models and a "next" string. produceEntity builds
 * an ActionsEntity by converting each task log with its own produceEntity and passing "next"
 * through unchanged.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.ActionsEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionsModel implements EntityModel<ActionsEntity>
{
    @SerializedName("actions")
    private final List<TaskLogModel> actions;
    @SerializedName("next")
    private final String next;

    public ActionsModel(List<TaskLogModel> actions, String next)
    {
        this.actions = actions;
        this.next = next;
    }

    public List<TaskLogModel> getActions()
    {
        return actions;
    }

    public String getNext()
    {
        return next;
    }

    @Override
    public ActionsEntity produceEntity()
    {
        // Stays null when the response had no actions, so the entity gets null rather than an
        // empty list; an empty list still gives an empty result.
        List actions = null;
        if (this.actions != null) {
            Iterable<TaskLogModel> models = this.actions;
            // Presizes to the list's size; collectionSizeOrDefault falls back to 10 only for
            // iterables that are not collections.
            Collection entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));

            for (Object item : models) {
                TaskLogModel model = (TaskLogModel)item;
                Object entity = model.produceEntity();
                entities.add(entity);
            }

            actions = CollectionsKt.toList(entities);
        }
        return new ActionsEntity(actions, this.next);
    }
}
