/*
 * Returns the fully qualified class name of MainViewModel as a string key.
 */
package app.viewmodelmodules;

public final class MainViewModelKey {
  private MainViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel";
  }
}
