/*
 * Registers a data-binding mapper for a module that binds no layouts of its own. Its layout lookup
 * and tag table are both empty, so getDataBinder returns null and getLayoutId returns 0 for every
 * input. Binding-variable ids are turned into names through the static IdTable, and the mapper
 * lists five others it depends on.
 */
package de.talvovio.meincongstar.features.contract;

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
   * No entries are ever put here, so get() returns its default of 0 for any layout id, and 0 is
   * what marks a layout as not owned by this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances. The capacity of 5 matches the number of
    // adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because the lookup is empty, localizedLayoutId is always 0. The tag check below never runs
    // and the method falls through to return null.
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
    // A null tag skips the map query entirely. Both a null tag and an unknown tag give 0, and with
    // the table empty, any tag such as "layout/x_0" returns 0.
    Integer id = tag == null ? null : LayoutTable.KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 2 gives "viewModel" and id 3 gives "viewmodel". An id with no entry, such as 9, returns
    // null from SparseArray.get.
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
      // BindingHelper builds the starting array, and entries 2 and 3 are added after it. The two
      // names differ only in case, so they remain separate ids.
      KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
      KEYS.put(2, "viewModel");
      KEYS.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
