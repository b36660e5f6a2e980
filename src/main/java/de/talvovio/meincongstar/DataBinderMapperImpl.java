/*
 * Maps Android layout resource ids to generated data-binding classes for six layouts.
 * getDataBinder first translates an R.layout id to a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building and initialising the binding. LayoutTagMap goes the
 * other way, from tag string to R.layout id, and VariableMapper turns binding variable ids into
 * names. collectDependencies lists 37 further mapper instances: one from the base adapters library
 * and the rest from the app's core and feature packages.
 */
package de.talvovio.meincongstar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import obfuscated.FeedbackBinding;
import obfuscated.FullscreenDialogBinding;
import obfuscated.ListItemAvatarPresetBinding;
import obfuscated.OptInFragmentBinding;
import obfuscated.PendingScreenBinding;
import androidx.databinding.ViewDataBinding;
import obfuscated.WinBackBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 6, so the 0 that SparseIntArray.get returns for a missing key never
   * collides with a real layout.
   */
  private static final int LAYOUT_FEEDBACK = 1;

  private static final int LAYOUT_FULLSCREENDIALOG = 2;

  private static final int LAYOUT_LISTITEMAVATARPRESET = 3;

  private static final int LAYOUT_OPTINFRAGMENT = 4;

  private static final int LAYOUT_PENDINGSCREEN = 5;

  private static final int LAYOUT_WINBACK = 6;

  /**
   * Keyed by R.layout id; it is filled once in the static block below and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback, LAYOUT_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_dialog, LAYOUT_FULLSCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_avatar_preset, LAYOUT_LISTITEMAVATARPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opt_in, LAYOUT_OPTINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_screen, LAYOUT_PENDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.win_back, LAYOUT_WINBACK);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not registered above yields 0, fails the greater-than-zero test and
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every registered layout needs a tag on its root view; a missing tag is a hard error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only when the tag is exactly that layout's "_0" string. A tag
      // from another layout or variant throws IllegalArgumentException with the received tag in
      // the message.
      switch(localizedLayoutId) {
        case  LAYOUT_FEEDBACK: {
          if ("layout/feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for feedback is invalid. Received: "));
        }
        case  LAYOUT_FULLSCREENDIALOG: {
          if ("layout/fullscreen_dialog_0".equals(tag)) {
            // bindings holds 3 views by position: index 0 is the root LinearLayout, 1 the Toolbar
            // and 2 a TextView, as the casts require. A view of another type at any of these
            // positions throws ClassCastException.
            Object[] bindings = ViewDataBinding.h(view, 3, FullscreenDialogBinding.viewsWithIds);
            TextView textView = (TextView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            FullscreenDialogBinding binding = new FullscreenDialogBinding(component, view, 0);
            // All 64 bits of dirtyFlags are set while the tags are adjusted. The value is then
            // replaced under the binding's monitor by the single bit 1L before k() is called.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.k();
            return binding;
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for fullscreen_dialog is invalid. Received: "));
        }
        case  LAYOUT_LISTITEMAVATARPRESET: {
          if ("layout/list_item_avatar_preset_0".equals(tag)) {
            // This layout passes null instead of a viewsWithIds table and reads 2 positions: 0 is
            // the root CardView and 1 the ImageView also given to the constructor.
            Object[] bindings = ViewDataBinding.h(view, 2, null);
            ImageView imageView = (ImageView) bindings[1];
            ListItemAvatarPresetBinding binding = new ListItemAvatarPresetBinding(component, view, imageView);
            binding.dirtyFlags = -1L;
            // Both the image view's tag and the root card's tag are cleared before setRootTag
            // runs, unlike the other layouts, which clear only the root.
            binding.imageView.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              // Unlike the other layouts, this binding ends with dirtyFlags set to 2L rather than
              // 1L before k() runs.
              binding.dirtyFlags = 2L;
            }
            binding.k();
            return binding;
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for list_item_avatar_preset is invalid. Received: "));
        }
        case  LAYOUT_OPTINFRAGMENT: {
          if ("layout/opt_in_0".equals(tag)) {
            return new OptInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for opt_in is invalid. Received: "));
        }
        case  LAYOUT_PENDINGSCREEN: {
          if ("layout/pending_screen_0".equals(tag)) {
            // Two positions: 0 is the root LinearLayout and 1 the Toolbar passed to the
            // constructor.
            Object[] bindings = ViewDataBinding.h(view, 2, PendingScreenBinding.viewsWithIds);
            Toolbar toolbar = (Toolbar) bindings[1];
            PendingScreenBinding binding = new PendingScreenBinding(component, view, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.k();
            return binding;
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for pending_screen is invalid. Received: "));
        }
        case  LAYOUT_WINBACK: {
          if ("layout/win_back_0".equals(tag)) {
            // Nine positions: 0 is the root LinearLayout, and 1 to 8 are the Toolbar, TextViews,
            // Button and ImageView cast below. Only the Button, the Toolbar and the TextViews at 6
            // and 7 reach the constructor.
            Object[] bindings = ViewDataBinding.h(view, 9, WinBackBinding.viewsWithIds);
            Button button = (Button) bindings[5];
            TextView textView7 = (TextView) bindings[7];
            TextView textView6 = (TextView) bindings[6];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            Toolbar toolbar = (Toolbar) bindings[1];
            WinBackBinding binding = new WinBackBinding(component, view, button, textView7, textView6, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.k();
            return binding;
          }
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for win_back is invalid. Received: "));
        }
      }
    }
    // Any layout id not in INTERNAL_LAYOUT_ID_LOOKUP ends here with null rather than an exception.
    return null;
  }

  @Override
  public final List collectDependencies() {
    // The initial capacity of 37 equals the number of mappers added below, so the list does not
    // need to grow. Adding a module means adding both a line and one to this count.
    ArrayList result = new ArrayList<>(37);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.webview.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.feature.storerating.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.accesslock.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.bills.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.changebankaccount.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.connectiondata.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.consumption.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.contactdata.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.contract.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.contractselection.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.dashboard.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.datapasses.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.esim.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.fixedrouterconfig.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.helpandservice.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.legipin.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.linklistcard.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.medallia.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.messageboard.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.nocontracts.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.options.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.orderstatus.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.otp.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.postbox.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.productchange.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.profile.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.profilechangepassword.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.push.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.recommendation.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.settings.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.topup.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.weblogin.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.features.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, so no layout here is bound from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag gives 0, the same value the internal lookup uses for not found.
    // Example: "layout/win_back_0" gives R.layout.win_back.
    Integer id = tag == null ? null : LayoutTagMap.KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so any id other than those registered
    // in VariableMapper yields null.
    return (String) VariableMapper.KEYS.get(id);
  }

  /**
   * Maps binding variable ids to their names; it is filled once, when the class is first
   * initialised.
   */
  public static class VariableMapper {
    static SparseArray KEYS;

    private VariableMapper() {

    }

    static {
      KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
      KEYS.put(2, "viewModel");
      // The names viewModel and viewmodel differ only in case and are kept as separate ids 2 and
      // 3.
      KEYS.put(3, "viewmodel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: it maps each layout's "_0" tag string to its
   * R.layout id. It must list the same six tags that are accepted there.
   */
  public static class LayoutTagMap {
    static HashMap<String, Integer> KEYS;

    private LayoutTagMap() {

    }

    static {
      KEYS = new HashMap<String, Integer>(6);
      KEYS.put("layout/feedback_0", R.layout.feedback);
      KEYS.put("layout/fullscreen_dialog_0", R.layout.fullscreen_dialog);
      KEYS.put("layout/list_item_avatar_preset_0", R.layout.list_item_avatar_preset);
      KEYS.put("layout/opt_in_0", R.layout.opt_in);
      KEYS.put("layout/pending_screen_0", R.layout.pending_screen);
      KEYS.put("layout/win_back_0", R.layout.win_back);
    }
  }
}
