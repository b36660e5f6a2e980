package de.talvovio.meincongstar.features.connectiondata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import obfuscated.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import obfuscated.ViewDataBinding;

/**
 * Mapper with an empty layout table. All binding work goes to the four delegate mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List getMappers() {
        // The capacity 4 equals the mappers added, including the deeplink one.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // No layouts are registered, so the lookup is 0, nothing throws, and the result is always
        // null.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static class LayoutTags {
        private LayoutTags() {
        }

        static {
            // This map is empty and unused, since no layout tags exist here.
            new HashMap(0);
        }
    }

    public static class ViewIds {
        private ViewIds() {
        }

        static {
            // Binding variable names by id
            SparseArray sparseArray = BindingHelper.sparseArrayOf(4, 0, 1, "_all", "listItem");
            sparseArray.put(2, "viewModel");
            sparseArray.put(3, "viewmodel");
        }
    }
}
