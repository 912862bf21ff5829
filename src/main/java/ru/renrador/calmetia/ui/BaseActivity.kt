/*
 * Base activity that routes fragment navigation and back handling through an injected
 * FragmentNavigator and gives subclasses network and toast helpers.
 */
package ru.renrador.calmetia.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import app.calmetia.util.FragmentNavigator
import ru.renrador.calmetia.util.toastLong

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be injected before any navigation helper runs, or lateinit access throws.
     */
    @Inject
    lateinit var navigation: FragmentNavigator

    fun closeFragment() {
        navigation.handleBackPress(this)
    }

    fun isNetworkConnected(): Boolean {

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields false; otherwise the active network's connected flag decides.
        return if (cm.activeNetworkInfo != null) {
            val netInfo = cm.activeNetworkInfo
            netInfo!!.isConnected
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button acts like back and consumes the event.
            android.R.id.home -> {
                navigation.handleBackPress(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showFragment(fragment: BaseFragment) {
        navigation.navigateTo(this, fragment)
    }

    fun showMessage(message: String) {
        toastLong(this, message)
    }
}
