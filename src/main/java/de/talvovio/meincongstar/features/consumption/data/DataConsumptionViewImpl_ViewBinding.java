/*
 * ButterKnife binding that adds the fair-flat click handler of DataConsumptionViewImpl on top of
 * the base view's bindings, and removes it again on unbind.
 */
package de.talvovio.meincongstar.features.consumption.data;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.consumption.AbstractConsumptionView_ViewBinding;

public class DataConsumptionViewImpl_ViewBinding<T extends DataConsumptionViewImpl> extends AbstractConsumptionView_ViewBinding<T> {
    private View fairFlatLinkView;

    public DataConsumptionViewImpl_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the layout lacks this id; the description string names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.consumption_fair_flat_link, "method 'onClickFairFlatLink'");
        fairFlatLinkView = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFairFlatLink();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // Clearing the listener and the field drops the view's reference to the target.
        fairFlatLinkView.setOnClickListener(null);
        fairFlatLinkView = null;
    }
}
