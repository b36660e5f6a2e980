package de.talvovio.meincongstar.features.topup;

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
 * Binding mapper for top-up. It chains the four core mappers plus the consumption module's mapper,
 * and holds no layouts itself.
 */
public class DataBinderMapperImpl extends iI1 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<iI1> a() {
        // The capacity of 5 equals the four core mappers plus consumption.
        List<iI1> mappers = new ArrayList<>(5);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.features.consumption.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final Ke9 b(kI1 component, View view,
            int layoutId) {
        // Because layoutIds has no entries, the default 0 comes back and the "> 0" test is always
        // false.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The method returns null whatever id arrives.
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
            // "viewmodel" at 3 is a separate id from "viewModel" at 2. Exact-case matching keeps
            // them apart.
            keys.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
