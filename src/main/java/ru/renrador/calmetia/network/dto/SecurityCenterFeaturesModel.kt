package ru.renrador.calmetia.network.dto

import app.entities.ReportHolder
import com.google.gson.annotations.SerializedName

class SecurityCenterFeaturesModel(
    @SerializedName("task_report")
    val taskReport: SecurityCenterFeaturesTaskReportModel? = null
) : EntityModel<ReportHolder> {
    /**
     * A null taskReport gives a ReportHolder whose taskReport is also null.
     */
    override fun produceEntity(): ReportHolder {
        return ReportHolder(taskReport = taskReport?.produceEntity())
    }
}
