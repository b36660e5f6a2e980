package de.talvovio.meincongstar.features.fixedcontractpassword;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper of this module, backed up by the {@link SparseIntArray} of its layouts.
 *
 * It also collects the mappers of the modules this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so every layout id maps to 0 and no binding is ever created here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Mappers of the modules this one depends on, consulted for layouts it does not know
        // itself.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.talvovio.meincongstar.core.api.DataBinderMapperImpl());
        result.add(new de.talvovio.meincongstar.core.ui.DataBinderMapperImpl());
        result.add(new de.talvovio.meincongstar.core.webview.DataBinderMapperImpl());

        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns null for unknown layouts or tagged views; the exception is only reached for a
        // known layout whose view has no tag.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }

        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty view array has no root view to check, so no binding is made.
        if (views.length == 0) {
            return null;
        }

        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }

        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // No layouts of its own, so no tag is known here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
