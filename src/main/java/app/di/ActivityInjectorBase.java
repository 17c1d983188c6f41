/*
 * Abstract type for the per-activity component. It joins the injector interfaces of six activities
 * with Hilt's activity component and its view-model factory entry point, so one object can both
 * inject those activities and hand out their ViewModel factory. AppComponentImpl's
 * ActivityComponentImpl extends it.
 */
package app.di;

import com.seltelix.spt.core.ui.activity.CaptureActivityInjector;
import com.seltelix.spt.core.ui.activity.FavoriteActivityInjector;
import com.seltelix.spt.core.ui.activity.GalleryActivityInjector;
import com.seltelix.spt.core.ui.activity.HistoryActivityInjector;
import com.seltelix.spt.core.ui.activity.MainActivityInjector;
import com.seltelix.spt.core.ui.activity.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase implements CaptureActivityInjector,
    FavoriteActivityInjector, GalleryActivityInjector, HistoryActivityInjector, MainActivityInjector, SplashActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
}
