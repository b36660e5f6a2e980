package de.talvovio.meincongstar.features.dashboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBindingComponent;
import obfuscated.DataBinderMapper;
import obfuscated.ViewDataBinding;

/**
 * Mapper with no layouts of its own; it adds the dialog module to the dependencies that resolve
 * bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added, including the dialog mapper.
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
    // With an empty table every layout id gives 0, so no view is inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Always null, because this module declares no bound layouts.
    return null;
  }

  public static class LayoutTable {
     static {
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    private LayoutTable() {}
  }

  public static class IdTable {
     static {
      // Variable names keyed by id; "viewModel" and "viewmodel" are distinct keys.
      SparseArray sKeys = BindingHelper.newSparseArray(4, 0, 1, "_all", "listItem");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
