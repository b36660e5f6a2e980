/*
 * Binds the options RecyclerView of OptionsCategoryViewImpl by id, failing during binding if the
 * layout lacks it, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class OptionsCategoryViewImpl_ViewBinding<T extends OptionsCategoryViewImpl> implements Unbinder {
    protected T target;

    public OptionsCategoryViewImpl_ViewBinding(T target, View view) {
        this.target = target;

        target.optionsListView = Utils.findRequiredViewAsType(view, R.id.options_category_list_view, "field 'optionsListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.optionsListView = null;

        this.target = null;
    }
}
