/*
 * Holds a task id together with a flag saying whether it is active.
 */
package app.entities

class TaskInfo(val taskId: String, val active: Boolean) {}
