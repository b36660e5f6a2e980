/*
 * Supplies data binding lookups for a module that owns no bound layouts. Its layout and tag tables
 * are empty, so getDataBinder and getLayoutId find nothing. collectDependencies lists three other
 * mappers, and VariableNames maps binding variable ids to names.
 */
package de.talvovio.meincongstar.core.deeplink;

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
   /**
    * This table is empty, so SparseIntArray.get returns its default 0 for every id and
    * getDataBinder always skips to return null.
    */
   public static final SparseIntArray layoutIds;

   @Override
   public final List collectDependencies() {
      ArrayList mappers = new ArrayList(3);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
      mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
      // A null tag short-circuits before the map lookup, and because LayoutTags is empty, every
      // tag gives 0.
      Integer id = tag == null ? null : LayoutTags.KEYS.get(tag);
      return id == null ? 0 : id;
   }

   @Override
   public String convertBrIdToString(int id) {
      // Returns the stored name, for example 2 gives "viewModel"; an id with no entry gives null
      // from SparseArray.get.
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
         // Ids 2 and 3 hold names that differ only in letter case, and they stay separate entries.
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
