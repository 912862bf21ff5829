/*
 * A Room table that stores one checked flag per task, keyed by taskId.
 */
package ru.renrador.calmetia.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TaskChecked (@PrimaryKey var taskId : String, var isChecked : Boolean)
