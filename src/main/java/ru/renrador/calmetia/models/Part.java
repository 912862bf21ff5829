package ru.renrador.calmetia.models;

public interface Part {
    String  getName();
    /**
     * Boxed Integer here, unlike the int in Zone and CustomerPart, so it may be null.
     */
    Integer getNumber();
    boolean getArmDisarmAllowed();
    PartStatus getStatus();
    PartSource getSource();
}
