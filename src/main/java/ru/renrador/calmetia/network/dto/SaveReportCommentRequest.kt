package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the report comment under comment.
 */
class SaveReportCommentRequest(
    @SerializedName("comment")
    val comment: String
)
