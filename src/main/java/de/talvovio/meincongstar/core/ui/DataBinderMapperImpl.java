/*
 * Binds six app layouts to their binding classes. getDataBinder looks up the layout resource id in
 * layoutIds to pick a case from 1 to 6, checks that the root view's tag is the expected
 * "layout/<name>_0" string, then maps child views and builds the matching binding. Most cases then
 * clear the root tag, store the binding on the view under R.id.dataBinding, mark it dirty and
 * request a rebind. LayoutTags gives getLayoutId the reverse tag-to-resource lookup, and
 * VariableNames turns binding variable ids into names.
 */
package de.talvovio.meincongstar.core.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.ActivityMainBinding;
import obfuscated.BindingHelper;
import obfuscated.ComposeErrorBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import obfuscated.DataBindingVariablesBinding;
import obfuscated.EmptyOverlayWithErrorBinding;
import obfuscated.PromotionIterationBinding;
import obfuscated.TextBindingImpl;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Values start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    * treats 0 as a layout this mapper does not handle.
    */
   public static final SparseIntArray layoutIds;
   // Maps layout resource ids to the cases handled in getDataBinder
   static {
      SparseIntArray tmpSparceInts = new SparseIntArray(6);
      tmpSparceInts.put(R.layout.activity_main, 1);
      tmpSparceInts.put(R.layout.data_binding_variables, 2);
      tmpSparceInts.put(R.layout.empty_overlay, 3);
      tmpSparceInts.put(R.layout.empty_overlay_with_error, 4);
      tmpSparceInts.put(R.layout.price, 5);
      tmpSparceInts.put(R.layout.promotion_iteration_description, 6);
      layoutIds = tmpSparceInts;
   }

   @Override
   public final List collectDependencies() {
      // Lists only the base adapters and api mappers; the deeplink and dialog mappers list this
      // one, not the reverse.
      ArrayList mappers = new ArrayList(2);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example R.layout.price yields 5 and selects the price case, while an id not in the
      // table yields 0 and falls through to return null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         final Object tag = view.getTag();
         // Each case below identifies its layout by the root tag, so an untagged root is rejected
         // before any mapping.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch (localizedLayoutId) {
               case 1: {
                  // Only this exact tag string is accepted; any other tag throws, with the
                  // received tag included in the message.
                  if (!"layout/activity_main_0".equals(tag)) {
                     throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for activity_main is invalid. Received: "));
                  }

                  // Collects five view slots, using the id table from ActivityMainBinding: index 0
                  // is read as the OverlayDetectingView, and indices 1 to 4 as the frame layouts
                  // and compose views.
                  Object[] bindings = ViewDataBinding.mapBindings(
                     view, 5, ActivityMainBinding.viewsWithIds
                  );
                  OverlayDetectingView overlayView = (OverlayDetectingView)bindings[0];
                  FrameLayout frameLayout = (FrameLayout)bindings[2];
                  ComposeView composeView = (ComposeView)bindings[3];
                  ComposeView secondComposeView = (ComposeView)bindings[4];
                  FrameLayout otherFrameLayout = (FrameLayout)bindings[1];
                  ActivityMainBinding binding = new ActivityMainBinding(component, view, overlayView);
                  binding.dirtyFlags = -1L;
                  // Clears the layout tag string from the root and stores the binding under
                  // R.id.dataBinding instead, so the view now leads to its binding rather than to
                  // the tag.
                  binding.rootView.setTag((Object)null);
                  view.setTag(R.id.dataBinding, binding);
                  binding.invalidateAll();
                  return binding;
               }
               case 2: {
                  if (!"layout/data_binding_variables_0".equals(tag)) {
                     throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for data_binding_variables is invalid. Received: "));
                  }

                  // One slot and no id table, so only the root view is collected, at index 0.
                  Object[] bindings = ViewDataBinding.mapBindings(
                     view, 1, (SparseIntArray)null
                  );
                  DataBindingVariablesBinding binding = new DataBindingVariablesBinding(component, view, 0);
                  binding.dirtyFlags = -1L;
                  ((View)bindings[0]).setTag((Object)null);
                  // Unlike the other cases, this one clears the tag on bindings[0] and then sets
                  // the root tag through setRootTag rather than a direct setTag.
                  binding.setRootTag(view);
                  // This overwrites the -1L just set, so the mask ends as 4 (binary 100) when
                  // requestRebind runs. The write happens while holding the binding's monitor.
                  synchronized(binding) {
                     binding.dirtyFlags = 4L;
                  }

                  binding.requestRebind();
                  return binding;
               }
               case 3: {
                  if (!"layout/empty_overlay_0".equals(tag)) {
                     throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for empty_overlay is invalid. Received: "));
                  }

                  // Two slots: index 0 is read as a LinearLayout and index 1 as a ComposeView, and
                  // both are passed to the constructor.
                  Object[] bindings = ViewDataBinding.mapBindings(
                     view, 2, ComposeErrorBinding.idMap
                  );
                  ComposeView composeView = (ComposeView)bindings[1];
                  LinearLayout layout = (LinearLayout)bindings[0];
                  ComposeErrorBinding binding = new ComposeErrorBinding(component, view, composeView, layout);
                  binding.dirtyFlags = -1L;
                  binding.rootView.setTag((Object)null);
                  view.setTag(R.id.dataBinding, binding);
                  synchronized(binding) {
                     // The mask ends as 1 before the rebind request.
                     binding.dirtyFlags = 1L;
                  }

                  binding.requestRebind();
                  return binding;
               }
               case 4: {
                  if (!"layout/empty_overlay_with_error_0".equals(tag)) {
                     throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for empty_overlay_with_error is invalid. Received: "));
                  }

                  Object[] bindings = ViewDataBinding.mapBindings(
                     view, 2, EmptyOverlayWithErrorBinding.viewsWithIds
                  );
                  ComposeView composeView = (ComposeView)bindings[1];
                  LinearLayout layout = (LinearLayout)bindings[0];
                  EmptyOverlayWithErrorBinding binding = new EmptyOverlayWithErrorBinding(component, view, layout);
                  binding.dirtyFlags = -1L;
                  binding.rootView.setTag((Object)null);
                  view.setTag(R.id.dataBinding, binding);
                  synchronized(binding) {
                     binding.dirtyFlags = 1L;
                  }

                  binding.requestRebind();
                  return binding;
               }
               case 5:
                  // The price layout gets a PromotionIterationBinding built straight from the
                  // view, with no view mapping, tag clearing or dirty-flag setup done here.
                  if ("layout/price_0".equals(tag)) {
                     return new PromotionIterationBinding(component, view);
                  }

                  throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for price is invalid. Received: "));
               case 6: {
                  if (!"layout/promotion_iteration_description_0".equals(tag)) {
                     throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for promotion_iteration_description is invalid. Received: "));
                  }

                  // One slot, read as the TextView that is passed to TextBindingImpl.
                  TextView textView = (TextView)ViewDataBinding.mapBindings(
                     view, 1, (SparseIntArray)null
                  )[0];
                  TextBindingImpl binding = new TextBindingImpl(component, view, textView);
                  binding.dirtyFlags = -1L;
                  binding.rootView.setTag((Object)null);
                  view.setTag(R.id.dataBinding, binding);
                  synchronized(binding) {
                     // The mask ends as 2 before the rebind request.
                     binding.dirtyFlags = 2L;
                  }

                  binding.requestRebind();
                  return binding;
               }
            }
         }
      }
      // Reached for ids not in layoutIds; every handled case either returns a binding or throws.
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // For example "layout/price_0" yields R.layout.price; a null or unknown tag yields 0, and
      // the null check guards the unboxing.
      Integer id = tag == null ? null : LayoutTags.KEYS.get(tag);
      return id == null ? 0 : id;
   }

   @Override
   public String convertBrIdToString(int id) {
      // For example 2 yields "viewModel"; an id with no entry returns null.
      return (String) VariableNames.KEYS.get(id);
   }

   // Maps layout tags to their layout resource ids
   public static class LayoutTags {
      /**
       * Each tag must match the string compared in getDataBinder for the same layout, or
       * getLayoutId and getDataBinder would disagree on which tags are valid.
       */
      static HashMap<String, Integer> KEYS;

      static {
         KEYS = new HashMap(6);
         KEYS.put("layout/activity_main_0", R.layout.activity_main);
         KEYS.put("layout/data_binding_variables_0", R.layout.data_binding_variables);
         KEYS.put("layout/empty_overlay_0", R.layout.empty_overlay);
         KEYS.put("layout/empty_overlay_with_error_0", R.layout.empty_overlay_with_error);
         KEYS.put("layout/price_0", R.layout.price);
         KEYS.put("layout/promotion_iteration_description_0", R.layout.promotion_iteration_description);
      }

      private LayoutTags() {
      }
   }

   public static class VariableNames {
      static SparseArray KEYS;

      static {
         // Ids 2 and 3 hold names that differ only in case, and they are kept as separate
         // variables.
         KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
         KEYS.put(2, "viewModel");
         KEYS.put(3, "viewmodel");
      }

      private VariableNames() {
      }
   }

}
