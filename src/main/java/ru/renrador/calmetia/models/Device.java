package ru.renrador.calmetia.models;

/**
 * Hardware and firmware data, including whether a newer firmware exists and is recommended.
 */
public interface Device {
    String getHardwareName();
    boolean isRenradorDevice();
    boolean getFirmwareUpgradeAvailable();
    boolean getFirmwareUpgradeRecommended();
    String getFirmwareVersion();
    String getNewFirmwareVersion();
}
