/*
 * Reads two flags, device and security_center, from JSON, exposes them through PartSource and
 * copies them into a PartSourceEntity. Its shape matches ZoneSourceModel, yet each produces its
 * own entity type.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.PartSourceEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.PartSource;

public final class PartSourceModel
implements PartSource, EntityModel<PartSourceEntity>
{
    @SerializedName("device")
    private final boolean device;
    @SerializedName("security_center")
    private final boolean securityCenter;

    public PartSourceModel(boolean device, boolean securityCenter)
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
    public PartSourceEntity produceEntity()
    {
        // The device flag goes first and the security center flag second; both are primitives, so
        // missing keys arrive as false.
        return new PartSourceEntity(this.getDevice(), this.getSecurityCenter());
    }
}
