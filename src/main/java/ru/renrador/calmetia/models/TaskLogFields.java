package ru.renrador.calmetia.models;

/**
 * Each getter returns a from/to pair for one task attribute.
 */
public interface TaskLogFields {
    Fields getTechnicanName();
    Fields getTechnicalResult();
    Fields getTechnicalComment();
    Fields getDispatcherResult();
    Fields getDispatcherComment();
    Fields getContactName();
    Fields getContactPhone();

    Fields getPriority();

    Fields getDescription();

    Fields getRepairDate();

    Fields getInitiator();

    Fields getReason();
}
