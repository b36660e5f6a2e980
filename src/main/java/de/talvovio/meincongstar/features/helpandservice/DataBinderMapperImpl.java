/*
 * Binds the licences layout for this module and resolves its layout tag and binding-variable
 * names. getLayoutId turns the tag "layout/licences_0" into R.layout.licences.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that resource id into LAYOUT_LICENCES, which getDataBinder
 * switches on to build a LicencesBindingImpl and schedule its first rebind. Any other layout id
 * returns null, and the multi-view getDataBinder always returns null. Three dependency mappers are
 * listed.
 */
package de.talvovio.meincongstar.features.helpandservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import obfuscated.LicencesBindingImpl;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local id must be greater than 0, because getDataBinder reads 0 as a layout this mapper
   * does not own.
   */
  static final int LAYOUT_LICENCES = 1;

  /**
   * Maps R.layout.licences to 1. Any other resource id makes get() return 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

   static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.licences, LAYOUT_LICENCES);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on each call. The capacity of 3 matches the
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
    result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.licences this gives 1 and the switch runs. For any other id it gives 0 and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matching layout id with an untagged view is rejected here, before the tag can be
      // compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LICENCES: {
          // Only the exact tag "layout/licences_0" is accepted. Any other non-null tag falls
          // through to the IllegalArgumentException below.
          if ("layout/licences_0".equals(tag)) {
            // Collects 4 views from the inflated tree into an array indexed as the casts below
            // expect: 0 is the LinearLayout, 1 the Toolbar, and 2 and 3 the TextViews.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, LicencesBindingImpl.viewsWithIds);
            Toolbar toolbar = (Toolbar) bindings[1];
            LinearLayout layout = (LinearLayout) bindings[0];
            TextView firstText = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[3];
            // Only the component, the view and the LinearLayout at index 0 are passed to the
            // binding.
            LicencesBindingImpl binding = new LicencesBindingImpl(component, view, layout);
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the binding's rootLayout after the tag has been checked.
            binding.rootLayout.setTag(null);
            // Stores the binding on the view under the R.id.dataBinding key, which is separate
            // from the plain tag read above.
            view.setTag(R.id.dataBinding, binding);
            // mark everything dirty and schedule the first binding pass
            synchronized (binding) {
              // dirtyFlags is set under the binding's own lock so the rebind that follows reads a
              // settled value.
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // The message is built from the tag that was received, so a wrong tag shows up in the
          // exception.
          throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for licences is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // "layout/licences_0" returns R.layout.licences. A null tag or any other tag returns 0.
    Integer id = tag == null ? null : LayoutTable.KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return (String) IdTable.KEYS.get(id);
  }

  public static class LayoutTable {
     static HashMap<String, Integer> KEYS = new HashMap<String, Integer>(1);

     static {
      // This key is the same string getDataBinder compares against, so the two must be changed
      // together.
      KEYS.put("layout/licences_0", R.layout.licences);
    }

    private LayoutTable() {}
  }

  public static class IdTable {
     static SparseArray KEYS;

     static {
      // BindingHelper builds the array, then ids 2 and 3 are added. "viewModel" and "viewmodel"
      // differ only in case and are separate entries.
      KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
      KEYS.put(2, "viewModel");
      KEYS.put(3, "viewmodel");
    }

    private IdTable() {}
  }
}
