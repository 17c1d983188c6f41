/*
 * Maps this app's layout resource ids to their generated data-binding classes. The static table
 * turns each layout id into a local index from 1 to 22, and getDataBinder switches on that index.
 * It builds the binding only when the root view's tag equals the expected "layout/<name>_0"
 * string, and throws when the tag is missing or different. A layout id absent from the table
 * yields null, and collectDependencies reports the base adapters mapper as the one other mapper.
 * The multi-view overload has no cases, so it returns null or throws; it never returns a binding.
 */
package com.seltelix.spt.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdUnifiedBinding2;
import app.databinding.AdsItemBindingImpl;
import app.databinding.AdsItemTitleBindingImpl;
import app.databinding.AdsWebBindingImpl;
import app.databinding.CaptureBindingImpl;
import app.databinding.CaptureOptionsBindingImpl;
import app.databinding.DetailBindingImpl;
import app.databinding.DialogAdsBinding2;
import app.databinding.FavoriteFragmentBindingImpl;
import app.databinding.FavoriteItemBindingImpl;
import app.databinding.HistoryFragmentBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.InfoFragmentBindingImpl;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.LayoutHeaderBindingImpl;
import app.databinding.LicenseFragmentBindingImpl;
import app.databinding.MainFragmentBindingImpl;
import app.databinding.SelectImageBindingImpl;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.SpinnerItemBinding;
import app.databinding.SplashFragmentBindingImpl;
import app.databinding.TtsGuideBindingImpl;

import com.seltelix.translatoren.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for an absent key, so
   * the indexes start at 1 and 0 can mean "not a layout handled here". The capacity of 22 matches
   * the number of entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each index pairs with one case of the switch in getDataBinder. For example,
    // R.layout.activity_ads maps to 1, and case 1 builds AdsWebBindingImpl.
    layoutIds.put(R.layout.activity_ads, 1);
    layoutIds.put(R.layout.activity_capture_ml, 2);
    layoutIds.put(R.layout.activity_detail, 3);
    layoutIds.put(R.layout.activity_favorite, 4);
    layoutIds.put(R.layout.activity_gallery, 5);
    layoutIds.put(R.layout.activity_history, 6);
    layoutIds.put(R.layout.activity_info, 7);
    layoutIds.put(R.layout.activity_license, 8);
    layoutIds.put(R.layout.activity_main, 9);
    layoutIds.put(R.layout.activity_setting, 10);
    layoutIds.put(R.layout.activity_splash, 11);
    layoutIds.put(R.layout.ad_unified, 12);
    layoutIds.put(R.layout.dialog_ads, 13);
    layoutIds.put(R.layout.dialog_capture, 14);
    layoutIds.put(R.layout.dialog_tts_guide, 15);
    layoutIds.put(R.layout.item_ads_row, 16);
    layoutIds.put(R.layout.item_ads_title, 17);
    layoutIds.put(R.layout.item_favorite, 18);
    layoutIds.put(R.layout.item_history, 19);
    layoutIds.put(R.layout.item_language, 20);
    layoutIds.put(R.layout.layout_header, 21);
    layoutIds.put(R.layout.spinner_item, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and reaches the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view must name the layout and its variant; every case below compares
      // it with exactly one expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout a missing tag is an error, not a null result, so callers learn the
        // view does not belong to this layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: match the tag by string equality, construct the
      // binding from the component and view, and otherwise throw with the received tag in the
      // message.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is the first argument of equals, so a non-String tag compares false
          // and throws instead of failing with a cast error.
          if ("layout/activity_ads_0".equals(tag)) {
            return new AdsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_capture_ml_0".equals(tag)) {
            return new CaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_ml is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        // Index 4 comes from R.layout.activity_favorite; a tag of any other layout reaching here
        // throws rather than building the wrong binding.
        case  4: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new FavoriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new SelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_info_0".equals(tag)) {
            return new InfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_license_0".equals(tag)) {
            return new LicenseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Indexes 12 and 13 cover the ad layouts and follow the same tag rule as the activity
        // layouts.
        case  12: {
          if ("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_ads_0".equals(tag)) {
            return new DialogAdsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_capture_0".equals(tag)) {
            return new CaptureOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_capture is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_tts_guide_0".equals(tag)) {
            return new TtsGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tts_guide is invalid. Received: " + tag);
        }
        // Indexes 16 to 20 are the item layouts, and each is checked against its own tag just like
        // the full screens.
        case  16: {
          if ("layout/item_ads_row_0".equals(tag)) {
            return new AdsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_row is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_ads_title_0".equals(tag)) {
            return new AdsItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_title is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new FavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_history_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        // Index 22 is the last entry in the table, so no index outside 1 to 22 can reach this
        // switch.
        case  22: {
          if ("layout/spinner_item_0".equals(tag)) {
            return new SpinnerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in layoutIds, because every matched case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout index is handled here, so a known layout with a tagged first view falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
