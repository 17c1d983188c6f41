/*
 * Base Application that owns the root dependency component. A component manager builds
 * AppComponentImpl from a supplier that wraps this Application in an ApplicationContextModule.
 * onCreate then injects the app through that component before the normal Application startup runs.
 */
package app.di;

import android.app.Application;

import com.seltelix.spt.core.TranslatorApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TranslatorAppBase extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier is handed to the manager, which calls it to produce the object that
   * generatedComponent() returns.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponentImpl.builder()
              .applicationContextModule(new ApplicationContextModule(TranslatorAppBase.this))
              .build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate(), so generatedComponent() must already yield a
   * TranslatorAppInjector at that point.
   */
  @Override
  public void onCreate() {
    ((TranslatorAppInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }
}
