/*
 * Runs that start as one Robolectric test with native graphics so real pixels are drawn, starting
 * the TranslationServer before the splash and stopping it at the end.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltelix.spt.core.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.TranslationServer
import java.io.File
import java.time.Duration

/**
 * The README's start: TranslatorApp, then SplashActivity, which goes on to MainActivity, as Android
 * would run them; prints the main screen's visible texts and saves it as target/main-screen.png.
 * Not part of the test suite (its name matches no test pattern): `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TranslationServer.start(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Four seconds of looper time let the splash's delayed step start its next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        // The next activity's class comes from the started intent's component, and that intent is
        // passed on, so whatever the splash opens is what gets built.
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        // Twenty rounds of 50 ms looper time and 20 ms real sleep give the screen's background
        // work time to fill its views.
        repeat(20) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        val root = main.window.decorView
        println("Screen: " + main.javaClass.simpleName)
        printTexts(root)
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out by setup.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
        TranslationServer.stop()
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped whole, so only texts a user could see are printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
