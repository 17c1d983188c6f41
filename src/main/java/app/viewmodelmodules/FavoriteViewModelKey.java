/*
 * Returns the fully qualified class name of FavoriteViewModel as a string key.
 */
package app.viewmodelmodules;

public final class FavoriteViewModelKey {
  private FavoriteViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel";
  }
}
