/*
 * Returns the fully qualified class name of SplashViewModel as a string key.
 */
package app.viewmodelmodules;

public final class SplashViewModelKey {
  private SplashViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel";
  }
}
