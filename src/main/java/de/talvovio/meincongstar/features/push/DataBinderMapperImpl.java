/*
 * Resolves data-binding lookups for this package from static tables and lists four mappers to
 * consult beyond it. As no layout id is registered in layoutIds here, both getDataBinder overloads
 * return null. getLayoutId returns 0 for any tag the empty LayoutCache lacks.
 */
package de.talvovio.meincongstar.features.push;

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
        // An unregistered layout reads 0 from the SparseIntArray, so execution goes straight to
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A registered layout needs a view tag; null throws a RuntimeException, otherwise the
            // method still returns null.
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
        // Checking for null first skips the map for a null tag; a missing key gives 0 instead of
        // unboxing null.
        Integer id = tag == null ? null : LayoutCache.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // For example, 3 gives "viewmodel", and an id with no entry gives null.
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
            // After the helper builds the map, ids 2 and 3 get the two casings of the view-model
            // name as separate entries.
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
