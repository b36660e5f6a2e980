package de.talvovio.meincongstar.core.api;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding mapper of the core api module, which every module mapper lists among its dependencies.
 * The module owns no data-bound layouts; it only names the variable ids all modules share.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseArray<String> VARIABLE_NAMES = new SparseArray<>(4);

    static {
        VARIABLE_NAMES.put(0, "_all");
        VARIABLE_NAMES.put(1, "listItem");
        VARIABLE_NAMES.put(2, "viewModel");
        VARIABLE_NAMES.put(3, "viewmodel");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return VARIABLE_NAMES.get(id);
    }
}
