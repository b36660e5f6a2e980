/*
 * Binds UrlItemView's name text and leaving-app icon from the source view, throwing if either is
 * missing or has the wrong type. unbind nulls both fields and the target, and throws on a second
 * call.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class UrlItemView_ViewBinding<T extends UrlItemView> implements Unbinder {

    protected T target;

    public UrlItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.list_item_url_name, "field 'name'", TextView.class);
        target.leavingAppIcon = Utils.findRequiredViewAsType(source, R.id.list_item_url_leaving_app_icon, "field 'leavingAppIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the null check and the clearing act on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.leavingAppIcon = null;

        this.target = null;
    }

}
