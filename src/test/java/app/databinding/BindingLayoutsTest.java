/*
 * Inflates every layout through data binding and checks three things for each: it yields the
 * expected generated binding class, every public field is set, and every field sits inside the
 * binding's own view tree. assertFieldsBound reads the fields by reflection and recurses into an
 * included binding, using that binding's root as the new boundary. A second test checks the error
 * raised when a view is bound with the wrong layout id.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // binding needs no app set-up
public class BindingLayoutsTest {
    /**
     * The app theme is applied so that theme attributes in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutBindsItsViews() throws Exception {
        // Each row pairs a layout id with the exact binding class it must produce, so adding a
        // layout means adding a row here.
        Object[][] layouts = {
                {R.layout.activity_ads, AdsWebBindingImpl.class}, {R.layout.activity_capture_ml, CaptureBindingImpl.class},
                {R.layout.activity_detail, DetailBindingImpl.class}, {R.layout.activity_favorite, FavoriteFragmentBindingImpl.class},
                {R.layout.activity_gallery, SelectImageBindingImpl.class}, {R.layout.activity_history, HistoryFragmentBindingImpl.class},
                {R.layout.activity_info, InfoFragmentBindingImpl.class}, {R.layout.activity_license, LicenseFragmentBindingImpl.class},
                {R.layout.activity_main, MainFragmentBindingImpl.class}, {R.layout.activity_setting, SettingFragmentBindingImpl.class},
                {R.layout.activity_splash, SplashFragmentBindingImpl.class}, {R.layout.ad_unified, AdUnifiedBinding2.class},
                {R.layout.dialog_ads, DialogAdsBinding2.class}, {R.layout.dialog_capture, CaptureOptionsBindingImpl.class},
                {R.layout.dialog_tts_guide, TtsGuideBindingImpl.class}, {R.layout.item_ads_row, AdsItemBindingImpl.class},
                {R.layout.item_ads_title, AdsItemTitleBindingImpl.class}, {R.layout.item_favorite, FavoriteItemBindingImpl.class},
                {R.layout.item_history, HistoryItemBindingImpl.class}, {R.layout.item_language, LanguageItemBindingImpl.class},
                {R.layout.layout_header, LayoutHeaderBindingImpl.class}, {R.layout.spinner_item, SpinnerItemBinding.class}};
        for (Object[] layout : layouts) {
            // With no parent and no attach, getRoot is the layout's own top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            // The classes are compared with equals, so a subclass of the expected class fails.
            assertEquals(layout[1], binding.getClass());
            assertFieldsBound(binding, binding.getRoot());
        }
    }

    /** Every public field (a view, or an included header's binding) is set and lies in the root's tree. */
    private static void assertFieldsBound(ViewDataBinding binding, View root) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            // Static fields belong to the class, not to this inflation, so they are skipped.
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // An included layout's binding is checked through its root view.
            View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
            // Climbs parents from the field's view. Reaching root ends the loop; running out of
            // parents first hits the null check and fails with the field name.
            for (View v = view; v != root; v = (View) v.getParent()) assertNotNull(field.getName() + " outside", v);
            if (value instanceof ViewDataBinding) {
                // CaptureModeBinding is the only nested binding accepted.
                assertTrue(value instanceof CaptureModeBinding);
                assertFieldsBound((ViewDataBinding) value, view);
            }
        }
    }

    @Test
    public void wrongRootTagFailsAsTheMapperSays() {
        View splash = inflater.inflate(R.layout.activity_splash, null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.bind(null, splash, R.layout.activity_main));
        // The message names the requested layout and the tag actually found on the splash root.
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_splash_0", e.getMessage());
    }
}
