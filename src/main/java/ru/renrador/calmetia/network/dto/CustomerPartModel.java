/*
 * Customer part read from JSON as a number and a description. It is exposed through CustomerPart
 * and copied field for field into a CustomerPartEntity.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.CustomerPartEntity;

import com.google.gson.annotations.SerializedName;

import ru.renrador.calmetia.models.CustomerPart;

public final class CustomerPartModel
implements CustomerPart, EntityModel<CustomerPartEntity>
{
    /**
     * This is a primitive int, so a missing number key reads as 0 rather than null.
     */
    @SerializedName("number")
    private final int number;
    @SerializedName("description")
    private final String description;

    public CustomerPartModel(int n, String description)
    {
        this.number = n;
        this.description = description;
    }

    @Override
    public int getNumber()
    {
        return number;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public CustomerPartEntity produceEntity()
    {
        return new CustomerPartEntity(this.getNumber(), this.getDescription());
    }
}
