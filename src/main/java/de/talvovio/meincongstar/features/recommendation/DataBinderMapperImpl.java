/*
 * Handles data-binding lookups for this package using two static tables, and names four further
 * mappers to consult. layoutIds holds nothing here, so getDataBinder with a view or an array of
 * views returns null. getLayoutId maps any tag absent from LayoutCache to 0.
 */
package de.talvovio.meincongstar.features.recommendation;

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
        List<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        mappers.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A layout without an entry reads 0 and bypasses the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only a positive entry triggers the check: a view lacking a tag throws, while a
            // tagged view still gets null.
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
        // A null or unknown tag returns 0; the conditional keeps a null Integer from being
        // unboxed.
        Integer id = tag == null ? null : LayoutCache.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // An id with no entry gives null; for example, 2 gives "viewModel".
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
            // Ids 2 and 3 are put after the helper call, so both spellings of the view-model name
            // keep their own ids.
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
