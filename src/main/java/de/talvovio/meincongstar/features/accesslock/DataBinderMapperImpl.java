/*
 * Gives the data binding framework this module's lookup tables, all of them empty except the
 * variable names in ViewIds, so it never returns a binding itself. collectDependencies points the
 * framework at three further mappers, and getLayoutId and getDataBinder fall back to 0 and null
 * for anything asked.
 */
package de.talvovio.meincongstar.features.accesslock;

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
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three mappers, and a new list with new mapper instances is
        // created on every call.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // If a layout id were given a positive index, a view without a tag would throw here, and
        // such a view with a tag would still get null.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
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

    /**
     * KEYS is assigned in the static block below, so it is ready before any method reads it
     * through this class.
     */
    public static class LayoutTags {
        static HashMap<String, Integer> KEYS;

        private LayoutTags() {
        }

        static {
            KEYS = new HashMap(0);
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
