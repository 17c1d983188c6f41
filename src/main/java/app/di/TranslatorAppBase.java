package app.di;

import android.app.Application;

import com.seltelix.spt.core.TranslatorApp;

public abstract class TranslatorAppBase extends Application implements x5.b_2 {
  /**
   * AppComponentImpl is built only when this callback's get() runs, not when the field is
   * initialised.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          return AppComponentImpl.builder()
              .applicationContextModule(new w5.a_2(TranslatorAppBase.this))
              .build();
        }
      });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  /**
   * Injection runs before super.onCreate(), so d() must already yield a TranslatorAppInjector at
   * that point.
   */
  @Override
  public void onCreate() {
    ((TranslatorAppInjector) d()).inject(((TranslatorApp) x5.c_2.a(this)));
    super.onCreate();
  }
}
