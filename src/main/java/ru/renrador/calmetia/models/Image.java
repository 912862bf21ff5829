package ru.renrador.calmetia.models;

import java.io.Serializable;

public interface Image extends Serializable {
    String getUrl();
    /**
     * The expiry is a raw string; this type does no parsing.
     */
    String getUrl_valid_until();
}
