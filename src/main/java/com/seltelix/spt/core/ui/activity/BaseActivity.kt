/*
 * Base screen class that supplies shared helpers and hooks the activity into the Hilt component
 * graph. The component manager is created lazily on first use and serves generatedComponent. The
 * view model factory wraps the default one so the graph can supply view models. Prefs wraps a
 * private preferences file named settings, and the other helpers show toasts and snackbars, create
 * ad views and start other activities.
 */
package com.seltelix.spt.core.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

open class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** App settings kept in SharedPreferences. */
    class Prefs(private val sp: SharedPreferences) {
        fun getInt(key: String, def: Int) = sp.getInt(key, def)
        /**
         * apply updates the in-memory value at once and writes it to disk later, so a following
         * getInt already sees it.
         */
        fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
        fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)
        fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
        fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
    }

    val prefs: Prefs by lazy { Prefs(getSharedPreferences("settings", Context.MODE_PRIVATE)) }

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models named in the graph's keys come from the graph; others from the default factory.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    fun showMessage(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    fun createAdView(): AdView = AdView(this)

    fun makeSnackBar(view: View, msg: String, duration: Int) = Snackbar.make(view, msg, duration).show()

    /**
     * Starts the target class with an intent that carries no extras.
     */
    fun go2Activity(cls: Class<*>) = startActivity(Intent(this, cls))
}
