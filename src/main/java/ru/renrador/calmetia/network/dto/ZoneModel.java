/*
 * Zone read from JSON with a number, a name and a nested source. produceEntity converts the source
 * first, then builds the ZoneEntity from all three.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.ZoneEntity;
import ru.renrador.calmetia.entities.ZoneSourceEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.Zone;

public final class ZoneModel
implements Zone, EntityModel<ZoneEntity>
{
    @SerializedName("number")
    private final int number;
    @SerializedName("name")
    private final String name;
    /**
     * Gson builds this nested object as a ZoneSourceModel; it is null when the zone JSON has no
     * source key or a null one.
     */
    @SerializedName("source")
    private final ZoneSourceModel source;

    public ZoneModel(int number, String name, ZoneSourceModel source)
    {
        this.number = number;
        this.name = name;
        this.source = source;
    }

    @Override
    public int getNumber()
    {
        return number;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public ZoneSourceModel getSource()
    {
        return source;
    }

    @Override
    public ZoneEntity produceEntity()
    {
        int number = this.getNumber();
        String name = this.getName();
        ZoneSourceModel zoneSourceModel = this.getSource();
        // A null source passes through as null instead of failing: {"number":3,"name":"Hall"}
        // gives ZoneEntity(3, "Hall", null).
        ZoneSourceEntity sourceEntity = zoneSourceModel != null ? zoneSourceModel.produceEntity() : null;
        return new ZoneEntity(number, name, sourceEntity);
    }
}
