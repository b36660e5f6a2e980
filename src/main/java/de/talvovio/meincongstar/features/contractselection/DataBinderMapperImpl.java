/*
 * Provides a data-binding mapper for a module with no bound layouts. The empty lookup and layout
 * table make getDataBinder return null and getLayoutId return 0 for every input. IdTable maps
 * binding-variable ids to names, and collectDependencies names four mappers this one relies on.
 */
package de.talvovio.meincongstar.features.contractselection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Never filled, so every get() yields 0, the value that means this mapper does not own the
   * layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list with fresh mapper instances is created on every call. The capacity of 4 equals
    // the number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entries in the lookup this is always 0, so no tag is read and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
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
    // The null check guards the map lookup. A missing tag and an unmatched tag both map to 0,
    // which is the only result possible while the table is empty.
    Integer id = tag == null ? null : LayoutTable.KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // For example, id 3 returns "viewmodel", while an id that was never put returns null.
    return (String) IdTable.KEYS.get(id);
  }

  public static class LayoutTable {
     static HashMap<String, Integer> KEYS;

     static {
      KEYS = new HashMap<String, Integer>(0);
    }

    private LayoutTable() {}
  }

  public static class IdTable {
     static SparseArray KEYS;

     static {
      // Ids 2 and 3 are added after BindingHelper creates the array. Their names differ only in
      // letter case and are kept as distinct entries.
      KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
      KEYS.put(2, "viewModel");
      KEYS.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
