/*
 * Shows a DeviceEntity as a row with an icon, a name and an HTML-formatted message. When the
 * device has a configurator URL, it also shows two buttons. One button sends the URL and task id
 * to the OnConfiguratorSelected listener given to the adapter's constructor. The other copies the
 * URL to the clipboard and shows a toast. The listener passes from the adapter into each view
 * holder, so that the click handlers can reach it.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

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

import com.google.android.material.button.MaterialButton

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.DeviceEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.details.OnConfiguratorSelected

class TaskDeviceDelegateAdapter(private val listener: OnConfiguratorSelected) : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        TaskDeviceViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_task_device, parent, false), listener)

    /**
     * The casts assume the owning adapter routes only DeviceEntity items with this delegate's
     * holder; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, posCount: Int) {
        (holder as TaskDeviceViewHolder).bind(item as DeviceEntity)
    }

    /**
     * Left empty, so there is no per-item update step for devices.
     */
    override fun update(item: ViewType) {}

    private class TaskDeviceViewHolder(rootView: View, val listener: OnConfiguratorSelected) : RecyclerView.ViewHolder(rootView) {

        /**
         * Views are looked up again on every bind because the holder keeps no references to them.
         */
        fun bind(device: DeviceEntity) {
            itemView.let {
                val image = it.findViewById<ImageView>(R.id.image)
                val name = it.findViewById<TextView>(R.id.tv_task_name)
                val message = it.findViewById<TextView>(R.id.message)
                val configuratorButtons = it.findViewById<LinearLayout>(R.id.ll_configurator_buttons)
                val configuratorButton = it.findViewById<MaterialButton>(R.id.btn_configurator)
                val copyLinkButton = it.findViewById<MaterialButton>(R.id.btn_copy_link)

                image.setImageResource(device.iconResource)
                name.text = device.getName(it.context)
                // The message is turned into a String and parsed as HTML, so markup in it is shown
                // as styled text.
                message.text = Html.fromHtml(device.getMessage(it.context).toString())
                // The emptiness check runs on the parsed text, so the view is hidden when nothing
                // visible remains after HTML parsing.
                message.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Both buttons sit inside this container, so a null or empty URL hides the
                // configurator and copy-link buttons together.
                if (device.configuratorUrl.isNullOrEmpty()) configuratorButtons.visibility = View.GONE
                else configuratorButtons.visibility = View.VISIBLE
                configuratorButton.setOnClickListener {
                    // The button can only be clicked while its container is visible, and that
                    // happens only when configuratorUrl is non-empty.
                    listener.selected(device.configuratorUrl!!, device.taskId!!)
                }
                // The item view (not the clicked button) supplies the context here
                copyLinkButton.setOnClickListener { _ ->
                    val clipboard = it.rootView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard?.setPrimaryClip(ClipData.newPlainText("engineer_panel_link", device.configuratorUrl))
                    // The toast text comes from a string resource and is resolved through the same
                    // item-view context that was used to get the clipboard.
                    Toast.makeText(it.rootView.context, it.rootView.context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
