/*
 * Reads which task-report uploads are allowed, comment and photo, as two booleans from JSON. It
 * implements SecurityCenterFeaturesTaskReport for callers that read the flags directly and passes
 * both to an entity.
 */
package ru.renrador.calmetia.network.dto;

import ru.renrador.calmetia.entities.SecurityCenterFeaturesTaskReportEntity;

import com.google.gson.annotations.SerializedName;

public final class SecurityCenterFeaturesTaskReportModel
implements SecurityCenterFeaturesTaskReport, EntityModel<SecurityCenterFeaturesTaskReportEntity>
{
    /**
     * Both flags are primitive, so a reply that omits a key leaves that upload marked as not
     * allowed.
     */
    @SerializedName("can_upload_comment")
    private final boolean canUploadComment;
    @SerializedName("can_upload_photo")
    private final boolean canUploadPhoto;

    public SecurityCenterFeaturesTaskReportModel(boolean canUploadComment, boolean canUploadPhoto)
    {
        this.canUploadComment = canUploadComment;
        this.canUploadPhoto = canUploadPhoto;
    }

    @Override
    public boolean getCanUploadComment()
    {
        return canUploadComment;
    }

    @Override
    public boolean getCanUploadPhoto()
    {
        return canUploadPhoto;
    }

    /**
     * Converts the two capability flags into a SecurityCenterFeaturesTaskReportEntity.
     */
    @Override
    public SecurityCenterFeaturesTaskReportEntity produceEntity()
    {
        // The comment flag goes first and the photo flag second, matching the entity's argument
        // order.
        return new SecurityCenterFeaturesTaskReportEntity(this.getCanUploadComment(), this.getCanUploadPhoto());
    }
}
