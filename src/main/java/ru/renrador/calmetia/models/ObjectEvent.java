package ru.renrador.calmetia.models;

public interface ObjectEvent {
    /**
     * Boxed Integers, so the part and zone numbers may be null and must be checked first.
     */
    Integer getPartNumber();

    Integer getZoneOrUserNumber();

    String getDatetime();

    String getClassName();

    String getCode();

    String getChannelName();

    String getDescription();
}
