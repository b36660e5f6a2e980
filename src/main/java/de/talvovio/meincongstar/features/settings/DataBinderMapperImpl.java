/*
 * Answers data-binding lookups for this package from static tables and names five mappers to
 * consult after it, including the push mapper. No layout is entered in layoutIds here, so both
 * getDataBinder overloads return null. getLayoutId yields 0 for every tag missing from
 * LayoutCache.
 */
package de.talvovio.meincongstar.features.settings;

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
        mappers.add(new de.talvovio.meincongstar.features.push.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get falls back to 0 for a missing key, so unregistered layouts skip
        // straight to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // When a layout is registered, an untagged view throws a RuntimeException; a tagged
            // one still ends in null.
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
        // A null tag or one absent from KEYS yields 0, and no null is unboxed.
        Integer id = tag == null ? null : LayoutCache.KEYS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Unknown ids give null; for example, 3 gives "viewmodel".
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
            // The helper builds the map first; ids 2 and 3 then add the two view-model casings as
            // separate entries.
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }

        private VariableIds() {}
    }
}
