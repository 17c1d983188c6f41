/*
 * Single entry point the root component implements to inject TranslatorApp.
 */
package app.di;

import com.seltelix.spt.core.TranslatorApp;

public interface TranslatorAppInjector {
  // Handles application injection
  void inject(TranslatorApp application);
}
