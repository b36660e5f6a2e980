/*
 * Binds the name, status text and status icon views of a booked-option row to fields of
 * BookedOptionItemView, failing during binding if the layout lacks any of the three ids. unbind
 * clears those fields and the target.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class BookedOptionItemView_ViewBinding<T extends BookedOptionItemView> implements Unbinder {
    protected T target;

    public BookedOptionItemView_ViewBinding(T target, View view) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(view, R.id.booked_option_name, "field 'name'", TextView.class);
        target.statusName = Utils.findRequiredViewAsType(view, R.id.booked_option_status_name, "field 'statusName'", TextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(view, R.id.booked_option_status_icon, "field 'statusIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so only one unbind succeeds and a second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.statusName = null;
        target.statusIcon = null;

        this.target = null;
    }
}
