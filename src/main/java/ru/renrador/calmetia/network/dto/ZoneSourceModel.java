/*
 * Source flags for a zone, device and security_center, read from JSON. ZoneModel calls
 * produceEntity to nest the resulting ZoneSourceEntity in its zone entity.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.ZoneSourceEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.ZoneSource;

public final class ZoneSourceModel
implements ZoneSource, EntityModel<ZoneSourceEntity>
{
    @SerializedName("device")
    private final boolean device;
    @SerializedName("security_center")
    private final boolean securityCenter;

    public ZoneSourceModel(boolean device, boolean securityCenter)
    {
        this.device = device;
        this.securityCenter = securityCenter;
    }

    @Override
    public boolean getDevice()
    {
        return device;
    }

    @Override
    public boolean getSecurityCenter()
    {
        return securityCenter;
    }

    @Override
    public ZoneSourceEntity produceEntity()
    {
        // The device flag goes first, then the security center flag; absent JSON keys reach the
        // entity as false, since both are primitive.
        return new ZoneSourceEntity(this.getDevice(), this.getSecurityCenter());
    }
}
