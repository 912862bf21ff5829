/*
 * Event record read from JSON: code, class, description, optional part and zone-or-user numbers,
 * channel and timestamp. It implements ObjectEvent for direct reading, and produceEntity copies
 * all seven values unchanged into an ObjectEventEntity.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.ObjectEventEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.ObjectEvent;

public final class ObjectEventModel
implements ObjectEvent, EntityModel<ObjectEventEntity>
{
    @SerializedName(value="code")
    private final String code;
    @SerializedName(value="class_name")
    private final String className;
    @SerializedName(value="description")
    private final String description;
    /**
     * This is a boxed Integer, unlike the int numbers in other models, so an event without a part
     * or zone keeps null instead of 0.
     */
    @SerializedName(value="part_number")
    private final Integer partNumber;
    @SerializedName(value="zone_or_user")
    private final Integer zoneOrUserNumber;
    @SerializedName(value="channel_name")
    private final String channelName;
    /**
     * Kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName(value="datetime")
    private final String datetime;

    /**
     * The parameters zoneNumber and channel feed zoneOrUserNumber and channelName. Arguments are
     * positional, so their order must match the fields.
     */
    public ObjectEventModel(String code, String className, String description, Integer partNumber, Integer zoneNumber, String channel, String datetime)
    {
        this.code = code;
        this.className = className;
        this.description = description;
        this.partNumber = partNumber;
        this.zoneOrUserNumber = zoneNumber;
        this.channelName = channel;
        this.datetime = datetime;
    }

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public String getClassName()
    {
        return className;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public Integer getPartNumber()
    {
        return partNumber;
    }

    @Override
    public Integer getZoneOrUserNumber()
    {
        return zoneOrUserNumber;
    }

    @Override
    public String getChannelName()
    {
        return channelName;
    }

    @Override
    public String getDatetime()
    {
        return datetime;
    }

    @Override
    public ObjectEventEntity produceEntity()
    {
        // Argument order follows the ObjectEventEntity constructor; swapping the two Integers or
        // two adjacent Strings would still compile but mix the values.
        return new ObjectEventEntity(this.getCode(), this.getClassName(), this.getDescription(), this.getPartNumber(), this.getZoneOrUserNumber(), this.getChannelName(), this.getDatetime());
    }
}
