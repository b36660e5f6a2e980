package de.talvovio.meincongstar.features.recommendation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.iI1;
import obfuscated.kI1;
import obfuscated.BindingHelper;
import obfuscated.Ke9;

/**
 * Binding mapper with no layouts of its own. It only exposes the four dependency mappers through
 * a().
 */
public class DataBinderMapperImpl extends iI1 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<iI1> a() {
        // Four mappers follow, which matches the capacity of 4. Update the capacity if the list
        // changes.
        List<iI1> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final Ke9 b(kI1 component, View view,
            int layoutId) {
        // With no entries in layoutIds this is 0, so the "view must have a tag" check never fires.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This yields null for every layout id.
        return null;
    }
    public static class LayoutCache {
        static {
            new HashMap<>(0);
        }

        private LayoutCache() {}
    }
    public static class VariableIds {
        static {
            SparseArray<String> keys = BindingHelper.newSparseArray(4, 0, 1, "_all", "listItem");
            keys.put(2, "viewModel");
            // Distinct from "viewModel" at key 2, because the lookup is case-sensitive.
            keys.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
