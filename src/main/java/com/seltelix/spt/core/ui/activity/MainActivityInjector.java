/*
 * Declares the single method through which a MainActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
