/*
 * Verifies that view models registered with the app's graph are built with their dependencies. A
 * view model the graph does not register still comes from the default factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.FavoriteRecord
import com.seltelix.spt.core.TranslatorApp
import com.seltelix.spt.core.database.TranslatorDB
import com.seltelix.spt.core.ui.activity.BaseActivity
import com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel
import config.AppPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TranslatorApp::class)
class ViewModelFactoryTest {
    /**
     * The graph does not register this class; its no-argument constructor lets the default factory
     * build it.
     */
    class PlainViewModel : ViewModel()

    @Test
    fun graphBuildsKeyedViewModelsOthersComeFromDefaultFactory() = runBlocking {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        // Built by the graph with its database and Repository (non-null parameters).
        val main = provider.get(MainViewModel::class.java)
        /**
         * The favourite check is expected to match against these shared values.
         */
        AppPrefs.translatedText = "hello"
        AppPrefs.sourceLanguage = "ko"
        AppPrefs.targetLanguage = "en"
        assertFalse(main.checkExistFavoriteSentence().first())
        /**
         * A separate database instance writes the row and is then closed. The view model still
         * sees the row, so both reach the same stored data.
         */
        TranslatorDB(activity).use { it.favoriteDao().insert(FavoriteRecord("안녕", "hello", "ko", "en", "2024-01-01")) }
        assertTrue(main.checkExistFavoriteSentence().first())
        assertNotNull(provider.get(PlainViewModel::class.java))
    }
}
