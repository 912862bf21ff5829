/*
 * Holds tasks and the current task; countUnread has no SerializedName, so Gson matches it by its
 * own field name.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class TaskListResponse(
    @SerializedName("tasks")
    val tasks: List<TaskModel> = arrayListOf(),
    @SerializedName("current_task")
    var currentTask: CurrentTaskInfoModel? = null,
    var countUnread: Int? = null
)
