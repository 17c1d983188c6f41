/*
 * Returns the fully qualified class name of HistoryViewModel as a string key.
 */
package app.viewmodelmodules;

public final class HistoryViewModelKey {
  private HistoryViewModelKey() {}

  public static String provide() {
    return "com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel";
  }
}
