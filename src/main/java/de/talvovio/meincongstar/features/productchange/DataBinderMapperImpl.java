package de.talvovio.meincongstar.features.productchange;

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
 * Binding mapper for this module. It has no layouts of its own, so it only chains to the mappers
 * listed in a().
 */
public class DataBinderMapperImpl extends iI1 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<iI1> a() {
        // The capacity of 4 matches the four mappers added below. Keep the two in step when adding
        // a dependency.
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
        // layoutIds is empty, so get() returns its default of 0 for every id and the tag check
        // below never runs.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every layout falls through to null here.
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
            // This is a separate id from "viewModel" at 2, because the keys are case-sensitive.
            // Both names must stay.
            keys.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
