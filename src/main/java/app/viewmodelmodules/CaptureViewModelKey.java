/*
 * Returns the fully qualified class name of CaptureViewModel as a string key.
 */
package app.viewmodelmodules;

public final class CaptureViewModelKey {
  private CaptureViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel";
  }
}
