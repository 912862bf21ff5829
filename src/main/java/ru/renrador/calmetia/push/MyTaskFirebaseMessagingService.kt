/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications and receives refreshed
 * registration tokens. onMessageReceived takes the body from the data payload, or from the
 * notification payload when data is empty, and picks a tap target: a task screen for qualifying
 * data messages, otherwise a clear-top launch of TaskActivity. It then splits a title off the
 * body, ensures the channel exists on Android 8 and later, and posts the notification.
 */
package ru.renrador.calmetia.push

import ru.renrador.calmetia.entities.TaskStatus
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.TaskActivity

class MyTaskFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationTypeKey = "notification-type"
    private val taskIdKey = "task_id"
    private val bodyKey = "body"

    private fun sendRegistrationTokenToServer(token: String?) {
        Log.d("MyTaskFirebase", "sendRegistrationTokenToServer()?")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Stays null unless a task-specific target is built below, which selects the generic
        // fallback.
        var pendingIntent: PendingIntent? = null
        var messageBody: String? = ""
        if (!remoteMessage.data.isEmpty()) {
            messageBody = remoteMessage.data[bodyKey]
            // Any type other than the unassigned status, including a missing type key, opens the
            // task by id; an absent task_id becomes an empty string.
            if (remoteMessage.data[notificationTypeKey] != TaskStatus.UNASSIGNED.status) {
                val taskId: String? = try {
                    remoteMessage.data[taskIdKey]
                } catch (e: JSONException) {
                    Log.d(
                        "MyTaskFirebase",
                        "Error on parse JSONException - $e, ${e.message}}"
                    )
                    ""
                }
                // The current time as request code keeps PendingIntents of different notifications
                // distinct, so FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier one.
                pendingIntent = PendingIntent.getActivity(
                    this,
                    System.currentTimeMillis().toInt(),
                    TaskActivity.createTaskIntent(this, taskId ?: ""),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else if (remoteMessage.getNotification() != null) {
            remoteMessage.getNotification()?.run {
                messageBody = body ?: ""
            }
        }

        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                TaskActivity.createClearTopIntent(this),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // The first line of a multi-line body becomes the title
        var messageTitle: String? = null
        // For example, a body of "New task", a newline, then "Room 5" gives title "New task" and
        // body "Room 5"; without a newline the title stays null.
        if (messageBody != null && messageBody.contains("\n")) {
            messageTitle = messageBody.substring(0, messageBody.indexOf("\n"))
            messageBody = messageBody.substring(messageBody.indexOf("\n") + 1, messageBody.length)
        }

        val defaultSoundUri = Uri.parse("android.resource://ru.renrador.calmetia/raw/calmetia_notification")

        val notificationChannelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(R.drawable.ic_calmetia)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setColor(resources.getColor(R.color.calmetia));

        notificationBuilder.setSound(defaultSoundUri)
            .setPriority(2)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // NotificationChannel exists only from API 26; there the channel carries sound and
        // importance, while older versions use the builder's sound and priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "CalmeTia",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(defaultSoundUri, null)
            notificationManager.createNotificationChannel(channel)
        }

        // A time-based tag with the fixed id 0 keeps each notification separate instead of
        // replacing the previous one.
        notificationManager.notify(
            System.currentTimeMillis().toString(),
            0,
            notificationBuilder.build()
        )
    }

    /**
     * Called when FCM issues a new token; sendRegistrationTokenToServer only logs it.
     */
    override fun onNewToken(token: String) {
        Log.d("MyTaskFirebase", "Refreshed token")
        sendRegistrationTokenToServer(token)
    }

    companion object
}
