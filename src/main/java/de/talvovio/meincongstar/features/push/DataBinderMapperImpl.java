package de.talvovio.meincongstar.features.push;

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
 * Binding mapper for the push module. It holds no layouts and delegates to the four mappers in
 * a(). The settings module lists this mapper among its own dependencies.
 */
public class DataBinderMapperImpl extends iI1 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<iI1> a() {
        // The capacity of 4 equals the number of mappers added.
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
        // SparseIntArray.get() returns 0 for an unknown key. Since layoutIds is empty, the branch
        // is skipped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This returns null for all layout ids.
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
            // Ids 2 and 3 hold names that differ only in capitalisation. Both are kept as separate
            // variables.
            keys.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
