package app.di;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.data.Repository;
import app.datamodule.RepositoryModule;
import app.dbmodule.DatabaseModule;
import app.viewmodelmodules.CaptureProvider;
import app.viewmodelmodules.CaptureViewModelKey;
import app.viewmodelmodules.FavoriteViewModelKey;
import app.viewmodelmodules.GalleryProvider;
import app.viewmodelmodules.GalleryViewModelKey;
import app.viewmodelmodules.HistoryViewModelKey;
import app.viewmodelmodules.MainViewModelKey;
import app.viewmodelmodules.SplashViewModelKey;

import com.seltelix.spt.core.TranslatorApp;
import com.seltelix.spt.core.database.TranslatorDB;
import com.seltelix.spt.core.ui.activity.CaptureActivity;
import com.seltelix.spt.core.ui.activity.FavoriteActivity;
import com.seltelix.spt.core.ui.activity.GalleryActivity;
import com.seltelix.spt.core.ui.activity.HistoryActivity;
import com.seltelix.spt.core.ui.activity.MainActivity;
import com.seltelix.spt.core.ui.activity.SplashActivity;
import com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel;
import com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel;
import com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel;
import com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel;
import com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel;
import com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel;

import java.util.Map;
import java.util.Set;

/**
 * Root of the graph. Every child builder and component below keeps a reference back to this
 * instance and reads its providers.
 */
public final class AppComponentImpl extends AppInjectorBase {
  private final w5.a_2 applicationContextModule;

  /**
   * This is the same object as this. It is what the providers and child builders receive.
   */
  private final AppComponentImpl appComponentImpl = this;

  private z5.a_2<TranslatorDB> translatorDbProvider;

  private z5.a_2<Repository> repositoryProvider;

  /**
   * The constructor is private, so only Builder.build() creates a graph. Each call builds a new
   * one.
   */
  private AppComponentImpl(w5.a_2 applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Builds a new Repository on every call. It is reached only through SwitchingProvider id 1,
   * which initialize wraps with y5.b_2.a.
   */
  private Repository createRepository() {
    return RepositoryModule.provideRepository(w5.c_2.a(applicationContextModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new TranslatorDB on every call. It is reached only through SwitchingProvider id 0,
   * which initialize wraps with y5.b_2.a.
   */
  private TranslatorDB createTranslatorDb() {
    return DatabaseModule.provideDatabase(w5.c_2.a(applicationContextModule));
  }

  /**
   * Each id must match its case in SwitchingProvider.get(): 0 is TranslatorDB and 1 is Repository.
   * A wrong id compiles but throws AssertionError on the first get().
   */
  private void initialize(final w5.a_2 applicationContextModuleParam) {
    this.translatorDbProvider = y5.b_2.a(new SwitchingProvider<TranslatorDB>(appComponentImpl, 0));
    this.repositoryProvider = y5.b_2.a(new SwitchingProvider<Repository>(appComponentImpl, 1));
  }

  /**
   * Empty because nothing is injected into TranslatorApp. TranslatorAppBase.onCreate still calls
   * it.
   */
  @Override
  public void inject(TranslatorApp translatorApp) {
  }

  /**
   * Returns a new builder on every call. Nothing retained is created until that builder's a()
   * runs.
   */
  @Override
  public u5.b_2 b() {
    return new ActivityRetainedComponentBuilder(appComponentImpl);
  }

  /**
   * applicationContextModule must be set before build(). It is the only input the graph takes.
   */
  public static final class Builder {
    private w5.a_2 applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(w5.a_2 applicationContextModule) {
      this.applicationContextModule = y5.d_2.b(applicationContextModule);
      return this;
    }

    /**
     * Every call returns a separate AppComponentImpl with its own providers.
     */
    public AppInjectorBase build() {
      y5.d_2.a(applicationContextModule, w5.a_2.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  /**
   * Per-owner builder. b() must supply the ViewModelStoreOwner before a() is called.
   */
  private static final class ViewModelComponentBuilder implements u5.c_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelStoreOwner viewModelStoreOwner;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder b(ViewModelStoreOwner viewModelStoreOwner) {
      this.viewModelStoreOwner = y5.d_2.b(viewModelStoreOwner);
      return this;
    }

    @Override
    public ViewModelInjectorBase a() {
      y5.d_2.a(viewModelStoreOwner, ViewModelStoreOwner.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, viewModelStoreOwner);
    }
  }

  /**
   * Per-activity builder. b() must supply the Activity before a() is called.
   */
  private static final class ActivityComponentBuilder implements u5.a_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder b(Activity activity) {
      this.activity = y5.d_2.b(activity);
      return this;
    }

    @Override
    public ActivityInjectorBase a() {
      y5.d_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Takes no inputs. Each a() call returns a new ActivityRetainedComponentImpl.
   */
  private static final class ActivityRetainedComponentBuilder implements u5.b_2 {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedInjectorBase a() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * activityParam is accepted but not stored. Every inject method is empty because these
   * activities get no fields from the graph.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    @Override
    public void injectCaptureActivity(CaptureActivity captureActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
    }

    /**
     * Combines the application-context value, the six ViewModel keys and a fresh
     * ViewModelComponentBuilder tied to this retained component.
     */
    @Override
    public v5.a_2.b_2 a() {
      return v5.b_2.a(w5.b_2.a(appComponentImpl.applicationContextModule), viewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * The size hint 6 matches the six add calls. Adding a ViewModel means adding its key here and
     * its provider in ViewModelComponentImpl.
     */
    public Set<String> viewModelKeys() {
      return y5.e_2.<String>c(6).a(CaptureViewModelKey.provide()).a(FavoriteViewModelKey.provide()).a(GalleryViewModelKey.provide()).a(HistoryViewModelKey.provide()).a(MainViewModelKey.provide()).a(SplashViewModelKey.provide()).b();
    }
  }

  /**
   * ViewModel providers here are not wrapped, so each get() builds a new ViewModel. The database
   * and Repository come from the app-level providers.
   */
  private static final class ViewModelComponentImpl extends ViewModelInjectorBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private z5.a_2<CaptureViewModel> captureViewModelProvider;

    private z5.a_2<FavoriteViewModel> favoriteViewModelProvider;

    private z5.a_2<GalleryViewModel> galleryViewModelProvider;

    private z5.a_2<HistoryViewModel> historyViewModelProvider;

    private z5.a_2<MainViewModel> mainViewModelProvider;

    private z5.a_2<SplashViewModel> splashViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelStoreOwner viewModelStoreOwnerParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(viewModelStoreOwnerParam);

    }

    /**
     * CaptureViewModel and GalleryViewModel take their dependency from a static provide() call,
     * not from the graph.
     */
    private CaptureViewModel createCaptureViewModel() {
      return new CaptureViewModel(CaptureProvider.provide());
    }

    private FavoriteViewModel createFavoriteViewModel() {
      return new FavoriteViewModel(appComponentImpl.translatorDbProvider.get());
    }

    private GalleryViewModel createGalleryViewModel() {
      return new GalleryViewModel(GalleryProvider.provide());
    }

    private HistoryViewModel createHistoryViewModel() {
      return new HistoryViewModel(appComponentImpl.translatorDbProvider.get());
    }

    private MainViewModel createMainViewModel() {
      // MainViewModel receives both the app-level Repository and the database.
      return new MainViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.translatorDbProvider.get());
    }

    private SplashViewModel createSplashViewModel() {
      return new SplashViewModel(w5.c_2.a(appComponentImpl.applicationContextModule));
    }

    /**
     * Each index must equal its case in ViewModelSwitchingProvider.get(): 0 Capture, 1 Favorite, 2
     * Gallery, 3 History, 4 Main, 5 Splash.
     */
    private void initialize(final ViewModelStoreOwner viewModelStoreOwnerParam) {
      this.captureViewModelProvider = new ViewModelSwitchingProvider<CaptureViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.favoriteViewModelProvider = new ViewModelSwitchingProvider<FavoriteViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.galleryViewModelProvider = new ViewModelSwitchingProvider<GalleryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.historyViewModelProvider = new ViewModelSwitchingProvider<HistoryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<SplashViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
    }

    /**
     * Keys are plain strings holding fully qualified class names, so renaming or moving a
     * ViewModel does not update them. The raw casts are needed because z5.a_2<CaptureViewModel> is
     * not a z5.a_2<ViewModel>.
     */
    @Override
    public Map<String, z5.a_2<ViewModel>> a() {
      return y5.c_2.<String, z5.a_2<ViewModel>>b(6).c("com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel", ((z5.a_2) captureViewModelProvider)).c("com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel", ((z5.a_2) favoriteViewModelProvider)).c("com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel", ((z5.a_2) galleryViewModelProvider)).c("com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel", ((z5.a_2) historyViewModelProvider)).c("com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel", ((z5.a_2) mainViewModelProvider)).c("com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel", ((z5.a_2) splashViewModelProvider)).a();
    }

    /**
     * Dispatches on id. The app and retained components passed in are not kept.
     */
    private static final class ViewModelSwitchingProvider<T> implements z5.a_2<T> {
      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is only correct while the id given in initialize matches T.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel
          return (T) viewModelComponentImpl.createCaptureViewModel();

          case 1: // com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel
          return (T) viewModelComponentImpl.createFavoriteViewModel();

          case 2: // com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel
          return (T) viewModelComponentImpl.createGalleryViewModel();

          case 3: // com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel
          return (T) viewModelComponentImpl.createHistoryViewModel();

          case 4: // com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel
          return (T) viewModelComponentImpl.createMainViewModel();

          case 5: // com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel
          return (T) viewModelComponentImpl.createSplashViewModel();

          // An unknown id fails loudly rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. Its single provider is wrapped with y5.b_2.a in initialize.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedInjectorBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private z5.a_2<r5.a_2> lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @Override
    public u5.a_2 b() {
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Returns whatever lifecycleProvider yields.
     */
    @Override
    public r5.a_2 a() {
      return lifecycleProvider.get();
    }

    private void initialize() {
      this.lifecycleProvider = y5.b_2.a(new RetainedSwitchingProvider<r5.a_2>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Only id 0 exists. Both component arguments are ignored.
     */
    private static final class RetainedSwitchingProvider<T> implements z5.a_2<T> {
      private final int id;

      RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * App-level dispatch for ids 0 and 1, which initialize creates.
   */
  private static final class SwitchingProvider<T> implements z5.a_2<T> {
    private final AppComponentImpl appComponentImpl;

    private final int id;

    SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
      this.appComponentImpl = appComponentImpl;
      this.id = id;
    }

    /**
     * The cast holds only while case 0 is paired with TranslatorDB and case 1 with Repository.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.seltelix.spt.core.database.TranslatorDB
        return (T) appComponentImpl.createTranslatorDb();

        case 1: // app.data.Repository
        return (T) appComponentImpl.createRepository();

        // Any id other than 0 or 1 throws instead of returning null.
        default: throw new AssertionError(id);
      }
    }
  }
}
