/*
 * Declares the single method through which a SplashActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
