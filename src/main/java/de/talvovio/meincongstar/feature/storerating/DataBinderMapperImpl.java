/*
 * Answers data binding lookups for this module, which declares no layouts, so both getDataBinder
 * overloads return null. Bindings for other layouts are left to the four mappers that
 * collectDependencies lists. The name of a binding variable is read from the ViewIds table, which
 * is built once when that class is first touched.
 */
package de.talvovio.meincongstar.feature.storerating;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obfuscated.BindingHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.dialog.DataBinderMapperImpl());
        arrayList.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // The error can only be thrown if an entry above 0 is placed in the public layoutIds
        // table; while the table is empty it answers 0 for every id.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LayoutTags.KEYS.get(tag);
        // A null or unknown tag yields 0, and with LayoutTags.KEYS empty, so does every other tag.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) ViewIds.KEYS.get(id);
    }

    public static class LayoutTags {
        static HashMap<String, Integer> KEYS;

        private LayoutTags() {
        }

        static {
            KEYS = new HashMap(0);
        }
    }

    public static class ViewIds {
        static SparseArray KEYS;

        private ViewIds() {
        }

        static {
            // Binding variable names by id
            KEYS = BindingHelper.newSparseArrayOf(4, 0, 1, "_all", "listItem");
            // Ids 2 and 3 stay distinct entries even though their names differ only in letter
            // case.
            KEYS.put(2, "viewModel");
            KEYS.put(3, "viewmodel");
        }
    }
}
