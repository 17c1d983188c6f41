/*
 * Returns the fully qualified class name of GalleryViewModel as a string key.
 */
package app.viewmodelmodules;

public final class GalleryViewModelKey {
  private GalleryViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel";
  }
}
