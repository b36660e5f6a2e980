/*
 * Maps the single bills layout to its binding class and answers the framework's other lookups for
 * this module. The tag "layout/bills_0" resolves to R.layout.bills, layoutIds turns that layout id
 * into index 1, and getDataBinder uses that index plus the root view's tag to build a BillsBinding
 * around the layout's ComposeView. Layouts outside this module are left to the four mappers from
 * collectDependencies.
 */
package de.talvovio.meincongstar.features.bills;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BillsBinding;
import obfuscated.BindingHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means no layout and real entries start
     * at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.bills, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutIndex != 1) {
                return null;
            } else {
                // The tag must match exactly: a root tagged "layout/bills_0" with layout id
                // R.layout.bills reaches index 1 and passes, while any other tag falls through to
                // the exception below.
                if ("layout/bills_0".equals(tag)) {
                    // mapBindings scans the root for one bound view, and element 0 of the returned
                    // array is taken as the ComposeView that the binding wraps.
                    BillsBinding binding = new BillsBinding(dataBindingComponent, view, (ComposeView) ViewDataBinding.mapBindings(view, 1, null)[0]);
                    // Initialize the binding and attach it to the root view
                    binding.dirtyFlags = -1L;
                    // The ComposeView's tag is cleared once the binding holds that view, so the
                    // layout tag is not left behind on it.
                    binding.composeView.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    // dirtyFlags is written while holding the binding's lock, so another thread
                    // that synchronizes on the binding sees 1L.
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    // requestRebind runs only after the binding is stored on the view and its
                    // flags are set, so the scheduled update starts from this state.
                    binding.requestRebind();
                    return binding;
                }
                throw new IllegalArgumentException(BindingHelper.concatObject(tag, "The tag for bills is invalid. Received: "));
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LayoutTags.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) ViewIds.KEYS.get(id);
    }

    public static class LayoutTags {
        static HashMap<String, Integer> KEYS;

        private LayoutTags() {
        }

        static {
            KEYS = new HashMap(1);
            KEYS.put("layout/bills_0", R.layout.bills);
        }
    }

    public static class ViewIds {
        static SparseArray KEYS;

        private ViewIds() {
        }

        static {
            // Binding variable names by id
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }
    }
}
