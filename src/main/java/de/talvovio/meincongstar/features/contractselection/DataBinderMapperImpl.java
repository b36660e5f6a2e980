package de.talvovio.meincongstar.features.contractselection;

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
 * Same empty mapper as in the other feature modules, but it only depends on four core mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the tag check, so the result is always null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null lets a dependency mapper answer for this layout instead.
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
      // Ids 0 to 3 name the binding variables; the two case variants of the view model name get
      // separate ids.
      SparseArray sKeys = BindingHelper.newSparseArray(4, 0, 1, "_all", "listItem");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
