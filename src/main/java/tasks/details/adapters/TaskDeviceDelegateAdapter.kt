/*
 * Renders one device row in task details. The holder shows the model icon, a hardware description
 * and an optional firmware upgrade notice. It shows the engineer panel group only when the device
 * has a configurator URL. Two buttons act on that URL: one copies it to the clipboard and shows a
 * short toast, and the other passes the URL and the device's task id to a TaskChangeNotifier
 * rather than an ItemClickListener.
 */
package tasks.details.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.entities.DeviceEntity2
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ListItem
import com.google.android.material.button.MaterialButton
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskChangeNotifier

class TaskDeviceDelegateAdapter(private val listener: TaskChangeNotifier) : AdapterDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.li_task_device, parent, false)
        return DeviceViewHolder(view, listener)
    }

    override fun update(item: ListItem) {

    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, toExpand: Int) {
        (holder as DeviceViewHolder).bind(item as DeviceEntity2)
    }

    private class DeviceViewHolder(itemView: View, private val listener: TaskChangeNotifier) : RecyclerView.ViewHolder(itemView) {
        fun bind(device: DeviceEntity2) {
            val iconIv = itemView.findViewById<ImageView>(R.id.iconIv)
            val deviceNameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
            val firmwareUpgradeTextView = itemView.findViewById<TextView>(R.id.firmwareUpgradeTextView)
            val engineerPanelGroup = itemView.findViewById<LinearLayout>(R.id.engineerPanelGroup)
            val doContactButton = itemView.findViewById<MaterialButton>(R.id.doContactButton)
            val copyEpLinkButton = itemView.findViewById<MaterialButton>(R.id.copyEpLinkButton)

            // modelType is passed straight to setImageResource, so it must hold a drawable
            // resource id.
            iconIv.setImageResource(device.modelType)
            deviceNameTextView.text = device.getHardwareDescription(itemView.context)
            // The firmware text is parsed as HTML. When the parsed text is empty, the next line
            // hides the view.
            firmwareUpgradeTextView.text = Html.fromHtml(device.getFirmwareUpgradeText(itemView.context).toString())
            firmwareUpgradeTextView.visibility = if (firmwareUpgradeTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A null configuratorUrl and an empty one are treated alike: both hide the group.
            if (device.configuratorUrl.isNullOrEmpty())
                engineerPanelGroup.visibility = View.GONE
            else
                engineerPanelGroup.visibility = View.VISIBLE

            doContactButton.setOnClickListener { onContactClicked(device, it) }
            copyEpLinkButton.setOnClickListener { copyLink(itemView, device, it) }
        }

        /**
         * Puts configuratorUrl on the primary clip as plain text. If the clipboard service returns
         * null, the nullable cast lets the copy be skipped, but the toast still appears.
         */
        private fun copyLink(itemView: View, device: DeviceEntity2, v: View) {
            val clipboard = itemView.rootView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("engineer_panel_link", device.configuratorUrl)
            clipboard?.setPrimaryClip(clip)

            Toast.makeText(itemView.rootView.context, itemView.rootView.context.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
        }

        /**
         * Both values are unwrapped with !!, so a tap here expects a device that has both a
         * configurator URL and a task id; a null in either throws NullPointerException.
         */
        private fun onContactClicked(device: DeviceEntity2, view: View) {
            listener.notifyChange(device.configuratorUrl!!, device.taskId!!)
        }

    }

}
