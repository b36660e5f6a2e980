/*
 * Binds WinBackActivity's views into the target's fields and wires the button click to openDialer.
 * unbind releases them again and may run only once.
 */
package de.talvovio.meincongstar.features.winback;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class WinBackActivity_ViewBinding<T extends WinBackActivity> implements Unbinder {
    protected T target;

    private View winBackButton;

    public WinBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks that
        // id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.win_back_toolbar, "field 'toolbar'", Toolbar.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.win_back_description, "field 'description'", TextView.class);
        target.description2 = Utils.findRequiredViewAsType(source, R.id.win_back_description_2, "field 'description2'", TextView.class);
        winBackButton = Utils.findRequiredView(source, R.id.win_back_button, "method 'openDialer'");
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // openDialer.
        winBackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openDialer();
            }
        });
        // The description views and the button appear both in their own fields and in this
        // six-view list.
        target.all = Utils.listOf(
                Utils.findRequiredView(source, R.id.win_back_headline, "field 'all'"),
                Utils.findRequiredView(source, R.id.win_back_image, "field 'all'"),
                Utils.findRequiredView(source, R.id.win_back_description, "field 'all'"),
                Utils.findRequiredView(source, R.id.win_back_description_2, "field 'all'"),
                Utils.findRequiredView(source, R.id.win_back_button, "field 'all'"),
                Utils.findRequiredView(source, R.id.win_back_info_text, "field 'all'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.description = null;
        target.description2 = null;
        target.all = null;

        // Removing the listener drops the reference to the target it captured.
        winBackButton.setOnClickListener(null);
        winBackButton = null;

        this.target = null;
    }
}
