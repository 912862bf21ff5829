/*
 * Device info read from JSON: hardware and firmware names plus three flags. Gson fills the fields
 * directly by their serialized keys, while the constructor and the Device getters serve code that
 * builds or reads it. produceEntity feeds the getters' values into a DeviceEntity.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.DeviceEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.Device;

public final class DeviceModel
implements Device, EntityModel<DeviceEntity>
{
    /**
     * The three boolean fields are primitive, so an absent key reads as false, not null.
     */
    @SerializedName("is_renrador_device")
    private final boolean isRenradorDevice;
    @SerializedName("hardware_name")
    private final String hardwareName;
    @SerializedName("firmware_version")
    private final String firmwareVersion;
    /**
     * This can be null like the other strings; it is copied as is, with no check against
     * firmware_version or the upgrade flags.
     */
    @SerializedName("new_firmware_version")
    private final String newFirmwareVersion;
    @SerializedName("firmware_upgrade_available")
    private final boolean firmwareUpgradeAvailable;
    /**
     * The Java name ends in "Recommended" but the JSON key is "firmware_upgrade_recommend";
     * renaming either side changes what Gson matches.
     */
    @SerializedName("firmware_upgrade_recommend")
    private final boolean firmwareUpgradeRecommended;

    public DeviceModel(boolean isRenradorDevice, String hardwareName, String firmwareVersion, String newFirmwareVersion, boolean firmwareUpgradeAvailable, boolean firmwareUpgradeRecommended)
    {
        this.isRenradorDevice = isRenradorDevice;
        this.hardwareName = hardwareName;
        this.firmwareVersion = firmwareVersion;
        this.newFirmwareVersion = newFirmwareVersion;
        this.firmwareUpgradeAvailable = firmwareUpgradeAvailable;
        this.firmwareUpgradeRecommended = firmwareUpgradeRecommended;
    }

    @Override
    public String getHardwareName()
    {
        return hardwareName;
    }

    @Override
    public String getFirmwareVersion()
    {
        return firmwareVersion;
    }

    @Override
    public String getNewFirmwareVersion()
    {
        return newFirmwareVersion;
    }

    @Override
    public boolean isRenradorDevice()
    {
        return isRenradorDevice;
    }

    /**
     * Copies only the six response fields. The other DeviceEntity arguments are not taken from
     * the response.
     */
    @Override
    public DeviceEntity produceEntity()
    {
        // the last two fields stay null, as their defaults are
        return new DeviceEntity(this.isRenradorDevice(), this.getHardwareName(), this.getFirmwareVersion(), this.getNewFirmwareVersion(), this.getFirmwareUpgradeAvailable(), this.getFirmwareUpgradeRecommended(),  null, null);
    }

    /**
     * The two upgrade getters come after produceEntity but override Device methods that
     * produceEntity calls.
     */
    @Override
    public boolean getFirmwareUpgradeAvailable()
    {
        return firmwareUpgradeAvailable;
    }

    @Override
    public boolean getFirmwareUpgradeRecommended()
    {
        return firmwareUpgradeRecommended;
    }

}
