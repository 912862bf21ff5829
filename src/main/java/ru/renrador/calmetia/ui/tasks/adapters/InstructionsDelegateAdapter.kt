/*
 * Binds the instructions row, whose Telegram block opens a channel when tapped. The tap handler
 * builds an app-scheme intent if a known Telegram client package is installed, and a web-link
 * intent otherwise. It then launches the intent and shows a toast when no activity can handle it.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.Instructions
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class InstructionsDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_instructions, parent, false)

        return InstructionsViewHolder(itemView)

    }

    /**
     * Assumes every item of this view type is an Instructions.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) =
        (holder as InstructionsViewHolder).bind(item as Instructions)


    override fun update(item: ViewType) {}

    private class InstructionsViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(instructions: Instructions) {
            itemView.findViewById<ConstraintLayout>(R.id.cl_telegram_instruction).setOnClickListener {
                // Open the channel in an installed Telegram client, otherwise fall back to the web link
                val intent =
                    try {
                        // getPackageInfo throws NameNotFoundException for a missing package, so
                        // the inner catch tries the second client, and the outer catch is reached
                        // only when neither is installed.
                        try {
                            itemView.context.packageManager.getPackageInfo("org.telegram.messenger",0)
                        } catch (e: Exception) {
                            itemView.context.packageManager.getPackageInfo("org.thunderdog.challegram",0)
                        }
                        Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=example_channel"))
                    } catch(e: Exception) {
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/example_channel"))
                    }
                try{
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the intent; that becomes a long toast instead of a crash.
                    itemView.context.startActivity(intent)
                }catch(e: ActivityNotFoundException) {
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.unable_to_open_telegram), Toast.LENGTH_LONG ).show()
                }


            }


        }

    }


}
