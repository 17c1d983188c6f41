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

open class BaseActivity : AppCompatActivity() {

    /** App settings kept in SharedPreferences. */
    class Prefs(private val sp: SharedPreferences) {
        fun getInt(key: String, def: Int) = sp.getInt(key, def)
        fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
        fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)
        fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
        fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
    }

    val prefs: Prefs by lazy { Prefs(getSharedPreferences("settings", Context.MODE_PRIVATE)) }

    // View models named in the graph's keys come from the graph; others from the default factory.
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        val appComponent = (application as x5.b_2).d() as dagger.hilt.android.internal.managers.b_2.b_3
        val retained = appComponent.b().a() as dagger.hilt.android.internal.managers.a_2.a_3
        val activityComponent = retained.b().b(this).a() as v5.a_2.a_3
        activityComponent.a().a(this, super.getDefaultViewModelProviderFactory())
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory

    fun showMessage(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    fun createAdView(): AdView = AdView(this)

    fun makeSnackBar(view: View, msg: String, duration: Int) = Snackbar.make(view, msg, duration).show()

    fun go2Activity(cls: Class<*>) = startActivity(Intent(this, cls))
}
