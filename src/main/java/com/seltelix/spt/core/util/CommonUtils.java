/*
 * Stateless static helpers used across the app. They cover date and timestamp strings,
 * HTML-to-plain-text conversion, sizing and loading adaptive banner ads, choosing a text-to-speech
 * locale from a language code, and picking a flag drawable from a language label. loadBannerAd
 * also ties the AdView to a Lifecycle so the ad pauses, resumes and is destroyed with its owner.
 */
package com.seltelix.spt.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.seltelix.translatoren.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import util.AdConsent;
import language.LanguageItem;

public final class CommonUtils {
	public static final CommonUtils INSTANCE = new CommonUtils();

	private CommonUtils() {
	}

	public static boolean isNotBlockedDate() {
		// Returns false only when today's yyyyMMdd string equals one of the two fixed values, and
		// true on every other day. It uses the device's default time zone.
		return (Intrinsics.areEqual(getTodayDateString(), "20210118") || Intrinsics.areEqual(getTodayDateString(), "20210119")) == false;
	}

	@SuppressWarnings("deprecation")
	@NotNull
	public static String htmlToText(@NotNull String str) {
		Intrinsics.checkNotNullParameter(str, "str");
		Spanned result = null;

		// On API 24 and later the legacy mode gives the same parsing as the deprecated
		// one-argument call used on older versions.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(str);
		}

		// toString drops all spans, so links and styling are lost and only the visible text
		// remains.
		return result.toString();
	}

	@NotNull
	public static AdSize getAdSize(@NotNull Context ctx, @NotNull WindowManager wm, @NotNull FrameLayout adViewContainer) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		Intrinsics.checkNotNullParameter(wm, "wm");
		Intrinsics.checkNotNullParameter(adViewContainer, "adViewContainer");

		// Determine the screen width (less decorations) to use for the ad width.
		// If the ad hasn't been laid out, default to the full screen width.
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		// getWidth returns 0 before the container has been laid out, which is the case handled
		// next.
		float adWidthPixels = adViewContainer.getWidth();

		// If the ad hasn't been laid out, default to the full screen width
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
		// which becomes 392.
		int adWidth = (int) (adWidthPixels / density);

		// The SDK picks the banner height that suits this dp width in the current orientation.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth);

		Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth)");

		return adSize;
	}

	@SuppressLint("SimpleDateFormat")
	@NotNull
	public static String getCurrentTimestamp() {
		// Uses the default locale and time zone, with a 24-hour clock and zero-padded fields.
		String result = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date());
		Intrinsics.checkNotNullExpressionValue(result, "SimpleDateFormat(\"yyyy.MM.dd HH:mm:ss\").format(Date())");

		return result;
	}

	@SuppressLint("SimpleDateFormat")
	@NotNull
	public static String getTodayDateString() {
		// The same default time zone decides which day counts as today, and isNotBlockedDate
		// depends on that.
		String result = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		Intrinsics.checkNotNullExpressionValue(result, "SimpleDateFormat(\"yyyyMMdd\").format(Calendar.getInstance().time)");

		return result;
	}

	public static void showTtsInstallPrompt(@NotNull Context ctx) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");

		// Shows the message first, then opens the system activity for installing TTS voice data.
		Toast.makeText(ctx, ctx.getString(R.string.msg_not_supported_language), Toast.LENGTH_SHORT).show();
		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		ctx.startActivity(checkTTSIntent);
	}

	public static boolean setTtsLanguage(@NotNull String target, @NotNull TextToSpeech mTTS) {
		Intrinsics.checkNotNullParameter(target, "target");
		Intrinsics.checkNotNullParameter(mTTS, "mTTS");

		// The Korea default is overwritten by every matching branch. Codes that match nothing
		// return false before setLanguage is called.
		Locale locale = Locale.KOREA;

		if (Intrinsics.areEqual(target, LanguageItem.LOCALE_KO.getCode())) {
			locale = Locale.KOREA;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_JA.getCode())) {
			locale = Locale.JAPAN;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_EN.getCode())) {
			locale = Locale.US;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_ZH_CN.getCode())) {
			locale = Locale.SIMPLIFIED_CHINESE;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_ZH_TW.getCode())) {
			locale = Locale.TRADITIONAL_CHINESE;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_DE.getCode())) {
			locale = Locale.GERMAN;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_FR.getCode())) {
			locale = Locale.FRENCH;
		} else if (Intrinsics.areEqual(target, LanguageItem.LOCALE_RU.getCode())) {
			// Russian has no Locale constant, so its locale is built from the language code string
			// itself.
			locale = new Locale(LanguageItem.LOCALE_RU.getCode());
		} else {
			return false;
		}

		// Only LANG_NOT_SUPPORTED counts as failure, so LANG_MISSING_DATA still returns true.
		return mTTS.setLanguage(locale) != TextToSpeech.LANG_NOT_SUPPORTED;
	}

	public static void loadBannerAd(@NotNull Context ctx, @NotNull AdView adView, @NotNull String adUnitId, @NotNull AdSize adSize, @NotNull Lifecycle lifecycle, @NotNull FrameLayout adContainer) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		Intrinsics.checkNotNullParameter(adView, "adView");
		Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
		Intrinsics.checkNotNullParameter(adSize, "adSize");
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		Intrinsics.checkNotNullParameter(adContainer, "adContainer");

		// The unit id and size are set, and the view is placed in the container, before any ad is
		// requested.
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(adSize);
		adContainer.addView(adView);

		// Without consent the empty AdView stays in the container, no request is made and no
		// listener is set, but the lifecycle observer below is still added.
		if (AdConsent.INSTANCE.canRequestAds(ctx)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener() {
				// Hides the banner container when no ad could be loaded
				@Override
				public void onAdFailedToLoad(@NotNull LoadAdError error) {
					// Hides the whole container, so a failed load leaves no blank space in the
					// layout.
					adContainer.setVisibility(View.GONE);
				}
			});
		}

		// Forwards resume, pause and destroy from the owner to the AdView, and ignores all other
		// events. The observer stays registered after destroy.
		lifecycle.addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
				if (event == Lifecycle.Event.ON_RESUME) {
					adView.resume();
				} else if (event == Lifecycle.Event.ON_PAUSE) {
					adView.pause();
				} else if (event == Lifecycle.Event.ON_DESTROY) {
					adView.destroy();
				}
			}

		});
	}

	@DrawableRes
	public static int getFlagResId(@NotNull String country) {
		Intrinsics.checkNotNullParameter(country, "country");

		// Any label that matches no case keeps the Korean flag.
		@DrawableRes int result = R.drawable.flag_korea;

		switch (country) {
			// Matching is exact, so each label must include the Korean text, the newline and the
			// English name in parentheses.
			case "한국어\n(Korean)" :
				result = R.drawable.flag_korea;
				break;
			case "일본어\n(Japanese)":
				result = R.drawable.flag_japan;
				break;
			case "영어\n(English)":
				result = R.drawable.flag_usa;
				break;
			case "중국어(간체)\n(Chinese Simplified)":
				result = R.drawable.flag_china;
				break;
			case "중국어(번체)\n(Chinese Traditional)":
				result = R.drawable.flag_taiwan;
				break;
			case "독일어\n(German)":
				result = R.drawable.flag_germany;
				break;
			case "프랑스어\n(French)":
				result = R.drawable.flag_france;
				break;
			case "러시아어\n(Russian)":
				result = R.drawable.flag_russia;
				break;
		}

		return result;
	}
}
