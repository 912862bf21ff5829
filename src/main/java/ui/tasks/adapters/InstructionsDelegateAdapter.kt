package ui.tasks.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.entities.SpacerItem
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class InstructionsDelegateAdapter : AdapterDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_instructions, parent, false)
        return InstructionsViewHolder(view)
    }

    /**
     * The casts require a SpacerItem and a holder made by createViewHolder; anything else throws
     * ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, itemViewType: Int) {
        (holder as InstructionsViewHolder).bind(item as SpacerItem)
    }

    override fun update(item: ListItem) {}

    private class InstructionsViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(instructions: SpacerItem) {
            val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.list_item_instructions_content_view)
            contentLayout.setOnClickListener {
                // Opens the channel in an installed Telegram client, otherwise in the browser
                var isPackageExist = false
                try {
                    itemView.context.packageManager.getPackageInfo("org.telegram.messenger", 0)
                    isPackageExist = true
                } catch (e: Exception) {
                    // This second lookup runs only when the first one throws, so the flag is true
                    // if either package is installed; failures in both lookups are silently
                    // ignored.
                    try {
                        itemView.context.packageManager.getPackageInfo("org.thunderdog.challegram", 0)
                        isPackageExist = true
                    } catch (ignored: Exception) { }
                }
                // For example, when neither package is found the http link is used, and it goes to
                // whatever app handles web links.
                val intent =
                    if (isPackageExist) {
                        Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=example_channel"))
                    } else {
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/example_channel"))
                    }
                // Only ActivityNotFoundException is caught, so the toast appears just when no
                // installed app can open the chosen link.
                try {
                    itemView.context.startActivity(intent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.instruction_phone_not_found), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
