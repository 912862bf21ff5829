package ru.renrador.calmetia.ui.tasks

/**
 * This is a top-level constant, so the key can be used without referencing the fragment class.
 */
const val KEY_TASK_ID = "KEY_TASK_ID"
