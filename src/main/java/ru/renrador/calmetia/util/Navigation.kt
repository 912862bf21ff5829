/*
 * Every fragment change is a transaction on the activity's support fragment manager, in
 * R.id.ui_container. A back press pops that back stack while it has entries, and finishes the
 * activity once it is empty.
 */
package ru.renrador.calmetia.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.renrador.calmetia.R

/**
 * Shows fragments in an activity's R.id.ui_container and opens activities.
 */
class Navigation {

    fun navigateTo(activity: AppCompatActivity, target: Fragment) {
        navigateToWithOptions(activity, target, isBack = false, addBackStack = true, isReplace = true)
    }

    fun navigateToWithOptions(activity: AppCompatActivity, target: Fragment, isBack: Boolean, addBackStack: Boolean, isReplace: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Replace removes what the container shows, while add puts target over it.
        if (isReplace) transaction.replace(R.id.ui_container, target) else transaction.add(R.id.ui_container, target)
        if (addBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    fun handleBackPress(activity: AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
    }

    companion object {

        /**
         * The intent always starts, but finish closes context only when it is an Activity.
         */
        fun startAnimated(context: Context, intent: Intent, finish: Boolean = false) {
            context.startActivity(intent)
            if (finish) (context as? Activity)?.finish()
        }
    }
}
