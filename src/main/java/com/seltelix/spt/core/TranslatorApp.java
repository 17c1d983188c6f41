/*
 * Application subclass that fills shared singletons at startup and tells CameraX to use its
 * Camera2 implementation. onCreate runs the base setup first, then copies the ad unit settings
 * from string resources into AdConfig, then resets the language list in AppPrefs. getCameraXConfig
 * is the CameraXConfig.Provider hook that CameraX reads when it initializes.
 */
package com.seltelix.spt.core;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import app.di.TranslatorAppBase;

import com.seltelix.translatoren.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AdConfig;
import config.AppPrefs;

public final class TranslatorApp extends TranslatorAppBase implements CameraXConfig.Provider {
	/**
	 * Each setter call stores one value in AdConfig.INSTANCE, so the ad code that reads AdConfig
	 * sees these values only after onCreate has run.
	 */
	private void initAdKeys() {
		// google admob ad key

		AdConfig.INSTANCE.setStartDate("20210823");
		AdConfig.INSTANCE.setEndDate("20210824");

		// The values come from string resources, so different builds can change them without code
		// changes. The Kotlin null check throws right away if getString returns null.
		String admobPubId = getString(R.string.admob_pub_id);
		Intrinsics.checkNotNullExpressionValue(admobPubId, "getString(R.string.admob_pub_id)");
		AdConfig.INSTANCE.setPublisherId(admobPubId);

		String admobAppId = getString(R.string.admob_app_id);
		Intrinsics.checkNotNullExpressionValue(admobAppId, "getString(R.string.admob_app_id)");
		AdConfig.INSTANCE.setAppId(admobAppId);

		String admobOpeningKey = getString(R.string.admob_opening_key);
		Intrinsics.checkNotNullExpressionValue(admobOpeningKey, "getString(R.string.admob_opening_key)");
		AdConfig.INSTANCE.setOpeningKey(admobOpeningKey);

		String admobFullScreenKey = getString(R.string.admob_full_screen_key);
		Intrinsics.checkNotNullExpressionValue(admobFullScreenKey, "getString(R.string.admob_full_screen_key)");
		AdConfig.INSTANCE.setFullScreenKey(admobFullScreenKey);

		String admobBottomBannerKey = getString(R.string.admob_bottom_banner_key);
		Intrinsics.checkNotNullExpressionValue(admobBottomBannerKey, "getString(R.string.admob_bottom_banner_key)");
		AdConfig.INSTANCE.setBottomBannerKey(admobBottomBannerKey);

		String admobFavoriteBannerKey = getString(R.string.admob_banner_favorite_key);
		Intrinsics.checkNotNullExpressionValue(admobFavoriteBannerKey, "getString(R.string.admob_banner_favorite_key)");
		AdConfig.INSTANCE.setFavoriteBannerKey(admobFavoriteBannerKey);

		String admobHistoryBannerKey = getString(R.string.admob_banner_history_key);
		Intrinsics.checkNotNullExpressionValue(admobHistoryBannerKey, "getString(R.string.admob_banner_history_key)");
		AdConfig.INSTANCE.setHistoryBannerKey(admobHistoryBannerKey);

		String admobDetailBannerKey = getString(R.string.admob_banner_detail_key);
		Intrinsics.checkNotNullExpressionValue(admobDetailBannerKey, "getString(R.string.admob_banner_detail_key)");
		AdConfig.INSTANCE.setDetailBannerKey(admobDetailBannerKey);

		String admobLocalAdsKey = getString(R.string.admob_local_ads_banner_key);
		Intrinsics.checkNotNullExpressionValue(admobLocalAdsKey, "getString(R.string.admob_local_ads_banner_key)");
		AdConfig.INSTANCE.setLocalAdsBannerKey(admobLocalAdsKey);

		String admobRewardedKey = getString(R.string.admob_reward_key);
		Intrinsics.checkNotNullExpressionValue(admobRewardedKey, "getString(R.string.admob_reward_key)");
		AdConfig.INSTANCE.setRewardKey(admobRewardedKey);

		String admobNativeKey = getString(R.string.admob_native_key);
		Intrinsics.checkNotNullExpressionValue(admobNativeKey, "getString(R.string.admob_native_key)");
		AdConfig.INSTANCE.setNativeKey(admobNativeKey);
	}

	private void initLanguages() {
		// A fresh empty list replaces any existing one, so every launch starts again from the two
		// entries added below.
		AppPrefs.INSTANCE.setLanguageList(new ArrayList<>());
		List<String> languageList = AppPrefs.INSTANCE.getLanguageList();
		// Throws if AppPrefs does not hand back a list after it was set. The adds below change the
		// list that the getter returned.
		Intrinsics.checkNotNull(languageList);

		// The entries are added in order, so "ko" comes before "en".
		languageList.add("ko");
		languageList.add("en");
	}

	@NotNull
	@Override
	public CameraXConfig getCameraXConfig() {
		// Returns the library's default Camera2-backed configuration unchanged. The null check
		// only guards the platform return value.
		CameraXConfig defaultConfig = Camera2Config.defaultConfig();
		Intrinsics.checkNotNullExpressionValue(defaultConfig, "defaultConfig()");
		return defaultConfig;
	}

	@Override
	public void onCreate() {
		// The TranslatorAppBase setup runs before this class writes to AdConfig and AppPrefs.
		super.onCreate();

		// ad init
		initAdKeys();

		// languages init
		initLanguages();
	}
}
