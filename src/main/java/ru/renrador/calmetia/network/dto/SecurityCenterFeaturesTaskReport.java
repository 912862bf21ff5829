package ru.renrador.calmetia.network.dto;

/**
 * Which task report uploads the security center accepts.
 */
public interface SecurityCenterFeaturesTaskReport
{
    public boolean getCanUploadComment();

    public boolean getCanUploadPhoto();
}
