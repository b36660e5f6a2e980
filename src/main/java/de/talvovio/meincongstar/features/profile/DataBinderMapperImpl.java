/*
 * Serves data-binding lookups for this package: it lists five mappers to consult next and answers
 * layout-tag and variable-id queries from static tables. Because layoutIds holds no entries here,
 * each getDataBinder overload ends in null. getLayoutId returns 0 for any tag LayoutCache lacks.
 */
package de.talvovio.meincongstar.features.profile;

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
        mappers.add(new de.talvovio.meincongstar.features.otp.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An absent key reads as 0, which is not above 0, so no tag is checked.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only a layout with a positive entry demands a tag; a null tag throws a
            // RuntimeException, while a present tag still leads to null.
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
        // The null check avoids a lookup for a null tag, and the second conditional keeps a
        // missing key from unboxing null.
        Integer id = tag == null ? null : LayoutCache.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, so an unknown id gives null rather
        // than failing.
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
            // The helper builds the map; ids 2 and 3 are then added, one entry per casing of the
            // view-model name.
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
