/*
 * Wires the application's dependency graph as a tree of components, each holding references to its
 * parents. The root holds two app-wide objects, a TranslatorDB and a Repository, which are built
 * through SwitchingProvider and cached by DoubleCheck. From the root a retained component is
 * built, then activity components that supply Hilt's view-model factory, then view-model
 * components whose six providers build a fresh ViewModel on every get(). Each builder must be
 * given its required input (the context module, an Activity or a SavedStateHandle) before build(),
 * which otherwise fails.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponentImpl extends AppInjectorBase {
  /**
   * Read after construction by both create methods, by getHiltInternalFactoryFactory and by
   * createSplashViewModel to obtain the Application or Context.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to builders and providers so that nested classes can reach the app-level
   * providers and the module.
   */
  private final AppComponentImpl appComponentImpl = this;

  /**
   * Null until initialize() runs. After that it returns one cached TranslatorDB, shared by every
   * ViewModel that needs it.
   */
  private Provider<TranslatorDB> translatorDbProvider;

  /**
   * Cached the same way as translatorDbProvider, so every MainViewModel receives the same
   * Repository.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the context
   * module. The module is stored before initialize() so that providers can read it on their first
   * get().
   */
  private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Builds a new Repository on every call. It is reached only through SwitchingProvider id 1,
   * which initialize wraps with DoubleCheck.provider.
   */
  private Repository createRepository() {
    return RepositoryModule.provideRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Typical use is builder().applicationContextModule(module).build(), which is what
   * TranslatorAppBase does.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new TranslatorDB on every call. It is reached only through SwitchingProvider id 0,
   * which initialize wraps with DoubleCheck.provider.
   */
  private TranslatorDB createTranslatorDb() {
    return DatabaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Id 0 dispatches to createTranslatorDb and id 1 to createRepository in
    // SwitchingProvider.get(). Nothing is built here; each object is built on the first get() of
    // its wrapped provider.
    this.translatorDbProvider = DoubleCheck.provider(new SwitchingProvider<TranslatorDB>(appComponentImpl, 0));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository>(appComponentImpl, 1));
  }

  /**
   * The body is empty, so the call from TranslatorAppBase.onCreate sets nothing on the
   * application.
   */
  @Override
  public void inject(TranslatorApp translatorApp) {
  }

  /**
   * Returns a new builder on every call. Nothing retained is created until that builder's build()
   * runs.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(appComponentImpl);
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects null at this call, so a null module fails here instead of at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Declared to return AppInjectorBase, and fails when applicationContextModule(...) was never
     * called.
     */
    public AppInjectorBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  /**
   * Per-owner builder. savedStateHandle() must supply the SavedStateHandle before build() is called.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null here; build() separately fails if this method was never called.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelInjectorBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build() makes a new ViewModelComponentImpl that shares this builder's app and
      // retained parents, so its ViewModel providers are independent of any earlier ones.
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Per-activity builder. activity() must supply the Activity before build() is called.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build() returns a new ActivityComponentImpl tied to the retained component that
      // created this builder.
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Takes no inputs. Each build() call returns a new ActivityRetainedComponentImpl.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedInjectorBase build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Per-activity component. The six inject methods have empty bodies, so no activity fields are
   * set; what it supplies is the view-model factory below.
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the Application from the module, the six ViewModel keys and a
      // ViewModelComponentBuilder tied to this activity's retained component. A new builder is
      // made on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), viewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    public Set<String> viewModelKeys() {
      // The keys name the same six ViewModel classes that
      // ViewModelComponentImpl.getHiltViewModelMap maps, and SetBuilder is presized to 6.
      return SetBuilder.<String>newSetBuilder(6).add(CaptureViewModelKey.provide()).add(FavoriteViewModelKey.provide()).add(GalleryViewModelKey.provide()).add(HistoryViewModelKey.provide()).add(MainViewModelKey.provide()).add(SplashViewModelKey.provide()).build();
    }
  }

  /**
   * View-model scoped graph. Its six providers are plain ViewModelSwitchingProviders with no
   * DoubleCheck, so every get() creates a new ViewModel. The TranslatorDB and Repository those
   * ViewModels receive come from the app component's cached providers.
   */
  private static final class ViewModelComponentImpl extends ViewModelInjectorBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<CaptureViewModel> captureViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      // Runs once, in the constructor; all six provider fields are null before it.
      initialize(savedStateHandleParam);

    }

    private CaptureViewModel createCaptureViewModel() {
      // CaptureViewModel and GalleryViewModel take their dependency from a static provide() call,
      // not from any provider in this graph.
      return new CaptureViewModel(CaptureProvider.provide());
    }

    private FavoriteViewModel createFavoriteViewModel() {
      // FavoriteViewModel and HistoryViewModel both receive the single cached TranslatorDB from
      // the app component.
      return new FavoriteViewModel(appComponentImpl.translatorDbProvider.get());
    }

    private GalleryViewModel createGalleryViewModel() {
      return new GalleryViewModel(GalleryProvider.provide());
    }

    private HistoryViewModel createHistoryViewModel() {
      return new HistoryViewModel(appComponentImpl.translatorDbProvider.get());
    }

    private MainViewModel createMainViewModel() {
      // This is the only ViewModel that needs both app-wide objects. The Repository is fetched
      // before the TranslatorDB, and both are shared across all creations.
      return new MainViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.translatorDbProvider.get());
    }

    private SplashViewModel createSplashViewModel() {
      // SplashViewModel gets the application Context straight from the module, with no provider or
      // caching involved.
      return new SplashViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 5 must match the case numbers in ViewModelSwitchingProvider.get(); for example,
      // id 4 reaches createMainViewModel.
      this.captureViewModelProvider = new ViewModelSwitchingProvider<CaptureViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.favoriteViewModelProvider = new ViewModelSwitchingProvider<FavoriteViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.galleryViewModelProvider = new ViewModelSwitchingProvider<GalleryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.historyViewModelProvider = new ViewModelSwitchingProvider<HistoryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<SplashViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
    }

    /**
     * Keys are plain strings holding fully qualified class names, so renaming or moving a
     * ViewModel does not update them. The raw casts are needed because Provider<CaptureViewModel> is
     * not a Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map and its six entries are rebuilt on every call. The providers inside are the fields
      // set by initialize, so repeated calls hand out the same provider objects.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel", ((Provider) captureViewModelProvider)).put("com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel", ((Provider) galleryViewModelProvider)).put("com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel", ((Provider) historyViewModelProvider)).put("com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).build();
    }

    /**
     * Calls the create method picked by id on each get() and keeps no result, so two gets return
     * two ViewModels.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast holds only while each provider's type parameter matches the ViewModel
        // its id creates, as paired in initialize.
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

          // Reached only for an id outside 0 to 5, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. Its single provider is wrapped with DoubleCheck.provider in initialize.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedInjectorBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // Runs in the constructor, so lifecycleProvider is set before any
      // getActivityRetainedLifecycle() call.
      initialize();

    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call, and every activity component built from it takes this
      // retained component as its parent.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The DoubleCheck wrapper makes this return the same lifecycle object on every call for this
      // retained component.
      return lifecycleProvider.get();
    }

    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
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
          // Runs at most once per retained component, because initialize wraps this provider in
          // DoubleCheck.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * App-level dispatcher from id to create method. It caches nothing itself; the caching lives in
   * the DoubleCheck wrappers set up by initialize.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponentImpl appComponentImpl;

    private final int id;

    SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
      this.appComponentImpl = appComponentImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The cast to T relies on initialize pairing id 0 with Provider<TranslatorDB> and id 1 with
      // Provider<Repository>.
      switch (id) {
        case 0: // com.seltelix.spt.core.database.TranslatorDB
        return (T) appComponentImpl.createTranslatorDb();

        case 1: // app.data.Repository
        return (T) appComponentImpl.createRepository();

        // Reached only for ids other than 0 and 1.
        default: throw new AssertionError(id);
      }
    }
  }
}
