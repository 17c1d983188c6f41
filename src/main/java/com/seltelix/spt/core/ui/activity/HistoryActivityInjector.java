/*
 * Declares the single method through which a HistoryActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface HistoryActivityInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
