package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.SecurityCenterFeaturesEntity
import com.google.gson.annotations.SerializedName

class SecurityCenterFeaturesModel(
    @SerializedName("task_report")
    val taskReport: SecurityCenterFeaturesTaskReportModel? = null
) : EntityModel<SecurityCenterFeaturesEntity> {
    /**
     * A null taskReport gives a SecurityCenterFeaturesEntity whose taskReport is also null.
     */
    override fun produceEntity(): SecurityCenterFeaturesEntity {
        return SecurityCenterFeaturesEntity(taskReport = taskReport?.produceEntity())
    }
}
