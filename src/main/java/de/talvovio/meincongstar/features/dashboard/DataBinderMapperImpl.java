/*
 * Supplies a data-binding mapper for a module with no layouts of its own. The layout lookup and
 * layout table are empty, so getDataBinder gives null and getLayoutId gives 0 for any argument.
 * IdTable resolves binding-variable ids to names, and five dependent mappers are listed, including
 * a dialog mapper.
 */
package de.talvovio.meincongstar.features.dashboard;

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
   * Left empty, so get() returns 0 for every id, and 0 tells getDataBinder the layout is not
   * handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on every call. The capacity of 5 equals the
    // five adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.dialog.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup holds nothing, so this value is 0 and the method skips the tag check and returns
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
    // Null is handled before the map is touched. Any tag that is null or absent, which is every
    // tag while the table is empty, returns 0.
    Integer id = tag == null ? null : LayoutTable.KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns "viewModel" for 2 and "viewmodel" for 3. Ids without an entry give null.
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
      // Entries 2 and 3 are put after BindingHelper builds the array. The names are case variants
      // and stay separate keys.
      KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
      KEYS.put(2, "viewModel");
      KEYS.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
