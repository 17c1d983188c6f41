/*
 * Advances the main looper while background work runs, for the activity tests in this package.
 */
package com.seltelix.spt.core.ui.activity

import android.os.Looper.getMainLooper
import android.widget.Spinner
import com.seltelix.translatoren.R
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Runs the main looper while IO work (server, database, tesseract) goes on, until cond holds.
internal fun waitFor(cond: () -> Boolean) {
    // Allows up to 200 rounds of 20 ms looper time plus a 50 ms real sleep, so about 10 s of real
    // waiting before failing.
    repeat(200) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        Thread.sleep(50)
    }
    fail("timed out")
}

/**
 * Runs ten rounds regardless of any condition, so late posted work can finish.
 */
internal fun settle() = repeat(10) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(50) }

// The main screen, once its spinners have their languages.
internal fun startMain(): MainActivity {
    val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { a.findViewById<Spinner>(R.id.spn_main_target)!!.adapter != null }
    settle()
    return a
}
