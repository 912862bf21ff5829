/*
 * Two non-null flags that say whether report comments and photos may be uploaded.
 */
package ru.renrador.calmetia.network.dto

interface SecurityCenterFeaturesTaskReport
{
    val canUploadComment: Boolean

    val canUploadPhoto: Boolean
}
