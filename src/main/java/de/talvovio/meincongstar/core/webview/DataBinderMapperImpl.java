package de.talvovio.meincongstar.core.webview;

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
 * Per-module binder mapper. Its own layout table is empty, so it resolves no layout itself and
 * leaves real bindings to the mappers listed in getMappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List getMappers() {
        // The capacity 4 matches the four mappers added below. The list fixes which other modules'
        // mappers are consulted alongside this one.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.deeplink.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // The layout table is empty, so get returns 0 for every id, this check never throws, and
        // the method always returns null.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static class LayoutTags {
        private LayoutTags() {
        }

        static {
            // The map is empty and is never stored, because this module declares no layout tags.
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
