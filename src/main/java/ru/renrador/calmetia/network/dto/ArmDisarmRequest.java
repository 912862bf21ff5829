/*
 * Request body carrying one part number, which Gson writes under the key part_number.
 */
package ru.renrador.calmetia.network.dto;

import com.google.gson.annotations.SerializedName;

public final class ArmDisarmRequest
{
    @SerializedName("part_number")
    private final int partNumber;

    public ArmDisarmRequest(int partNumber)
    {
        this.partNumber = partNumber;
    }

    public int getPartNumber()
    {
        return partNumber;
    }
}
