/*
 * Declares the single method through which a CaptureActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface CaptureActivityInjector {
  void injectCaptureActivity(CaptureActivity captureActivity);
}
