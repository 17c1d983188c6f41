/*
 * Declares the single method through which a GalleryActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface GalleryActivityInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
