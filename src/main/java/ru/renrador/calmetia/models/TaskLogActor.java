package ru.renrador.calmetia.models;

public interface TaskLogActor {
    /**
     * The role is an enum, and an unknown role deserializes as null.
     */
    LogActorRole getRole();
    String       getName();
}
