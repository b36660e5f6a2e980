/*
 * Supplies data-binding lookups for this package from two static tables and lists five mappers to
 * consult after it, ending with the consumption mapper. Because layoutIds stays empty here, both
 * getDataBinder overloads return null. getLayoutId returns 0 for any tag LayoutCache does not
 * hold.
 */
package de.talvovio.meincongstar.features.topup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import obfuscated.BindingHelper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.features.consumption.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // Missing keys read as 0, which fails the check below, so no tag is examined.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a layout with a positive entry, a null view tag throws a RuntimeException, and a
            // present tag still yields null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags that are null or not in KEYS give 0; the conditional prevents unboxing a null
        // Integer.
        Integer id = tag == null ? null : LayoutCache.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // For example, 2 gives "viewModel"; an id with no entry gives null.
        return (String) VariableIds.KEYS.get(id);
    }

    public static class LayoutCache {
        static HashMap<String, Integer> KEYS;

        static {
            KEYS = new HashMap<>(0);
        }

        private LayoutCache() {}
    }
    public static class VariableIds {
        static SparseArray KEYS;

        static {
            // Ids 2 and 3 are added after the helper builds the map, keeping the two casings of
            // the view-model name apart.
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
