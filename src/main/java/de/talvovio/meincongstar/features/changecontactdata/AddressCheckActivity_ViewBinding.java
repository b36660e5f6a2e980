/*
 * Connects the address check screen's fields to their layout views and wires the original-input
 * row's click to onOriginalUserInputClick, then undoes all of it on unbind. The constructor must
 * run against a view tree that holds every listed id. Each lookup is required and fails with the
 * quoted field description if an id is absent or has the wrong type.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class AddressCheckActivity_ViewBinding<T extends AddressCheckActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's field has
     * been cleared.
     */
    private View originalUserInputView;

    public AddressCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.addresscheck_toolbar, "field 'toolbar'", Toolbar.class);
        target.matchingAddressesView = Utils.findRequiredViewAsType(source, R.id.addresscheck_list_view, "field 'matchingAddressesView'", RecyclerView.class);
        originalUserInputView = Utils.findRequiredView(source, R.id.addresscheck_original_user_input, "field 'originalUserInput' and method 'onOriginalUserInputClick'");

        target.originalUserInput = originalUserInputView;
        // The debouncing listener ignores rapid repeat taps on the row, so the click handler is
        // not run again by a quick double tap.
        originalUserInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOriginalUserInputClick();
            }
        });

        target.matchingAddresses = Utils.findRequiredView(source, R.id.addresscheck_matching_addresses, "field 'matchingAddresses'");
        target.originalUserInputDescription = Utils.findRequiredViewAsType(source, R.id.addresscheck_original_user_input_description, "field 'originalUserInputDescription'", TextView.class);
        target.originalUserInputTitle = Utils.findRequiredViewAsType(source, R.id.addresscheck_original_user_input_title, "field 'originalUserInputTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.matchingAddressesView = null;
        target.originalUserInput = null;
        target.matchingAddresses = null;
        target.originalUserInputDescription = null;
        target.originalUserInputTitle = null;

        // The anonymous listener captures the target, so removing it drops the view's link to the
        // activity.
        originalUserInputView.setOnClickListener(null);
        originalUserInputView = null;
    }
}
