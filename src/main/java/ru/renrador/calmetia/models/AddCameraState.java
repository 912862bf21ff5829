package ru.renrador.calmetia.models;

import java.io.Serializable;

public interface AddCameraState extends Serializable {
    String   getId();
    String   getMessage();
    /**
     * An unknown status name maps to null when deserialized by Gson.
     */
    AddCameraStatus getStatus();
    String   getName();
}
