/*
 * Declares the single method through which a FavoriteActivity receives its injected members.
 */
package com.seltelix.spt.core.ui.activity;

public interface FavoriteActivityInjector {
  void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
