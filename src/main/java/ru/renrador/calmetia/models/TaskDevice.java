package ru.renrador.calmetia.models;

public interface TaskDevice {
    /**
     * The configurator address is a string that is not parsed or validated here.
     */
    String getConfiguratorUrl();
}
