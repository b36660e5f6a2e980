package de.talvovio.meincongstar.features.profilechangepassword;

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
 * Binding mapper with no layouts of its own. Unlike most sibling modules it chains to webview
 * instead of deeplink.
 */
public class DataBinderMapperImpl extends iI1 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<iI1> a() {
        // There are four mappers below, so the capacity is 4. Change both together.
        List<iI1> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.webview.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final Ke9 b(kI1 component, View view,
            int layoutId) {
        // The table is empty, so this lookup is always 0 and no view tag is ever required.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Whatever layout id is passed, the result is null.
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
            // This key must not be merged with "viewModel" at 2. Ids are matched by exact string.
            keys.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
