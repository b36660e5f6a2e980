/*
 * Supplies data binding lookups for a module with no bound layouts of its own. collectDependencies
 * lists four mappers, including the deeplink mapper. The layout and tag tables stay empty, so
 * lookups here resolve to null or 0.
 */
package de.talvovio.meincongstar.core.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIds;

   @Override
   public final List collectDependencies() {
      // The deeplink mapper listed here itself lists the base adapters, api and ui mappers, so
      // those three are also reached through that second path.
      ArrayList mappers = new ArrayList(4);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // layoutIds is empty, so get yields 0 for any id, the tag check never runs, and the method
      // returns null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         final Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // Null and unknown tags both map to 0, and the null check on id guards the unboxing against
      // a NullPointerException.
      Integer id = tag == null ? null : LayoutTags.KEYS.get(tag);
      return id == null ? 0 : id;
   }

   @Override
   public String convertBrIdToString(int id) {
      // An id with no entry returns null rather than throwing.
      return (String) VariableNames.KEYS.get(id);
   }

   public static class LayoutTags {
      static HashMap<String, Integer> KEYS;

      static {
         KEYS = new HashMap(0);
      }

      private LayoutTags() {
      }
   }

   public static class VariableNames {
      static SparseArray KEYS;

      static {
         KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
         // viewModel and viewmodel are separate ids 2 and 3, differing only in case.
         KEYS.put(2, "viewModel");
         KEYS.put(3, "viewmodel");
      }

      private VariableNames() {
      }
   }

   static {
      SparseIntArray tmpSparceInts = new SparseIntArray(0);
      layoutIds = tmpSparceInts;
   }
}
