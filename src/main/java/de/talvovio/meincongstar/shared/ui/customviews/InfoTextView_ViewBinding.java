/*
 * Binds InfoTextView's two icons, two texts and button from the source view, and routes button
 * clicks to buttonClicked through a debouncing listener. unbind clears each bound field and the
 * click listener and may be called only once; a second call throws IllegalStateException.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class InfoTextView_ViewBinding<T extends InfoTextView> implements Unbinder {
    protected T target;

    private View buttonView;

    public InfoTextView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.mandatoryIcon = Utils.findRequiredViewAsType(source, R.id.info_mandatory_icon, "field 'mandatoryIcon'", ImageView.class);
        target.mandatoryInfoText = Utils.findRequiredViewAsType(source, R.id.info_text_mandatory, "field 'mandatoryInfoText'", TextView.class);
        target.optionalIcon = Utils.findRequiredViewAsType(source, R.id.info_text_optional_icon, "field 'optionalIcon'", ImageView.class);
        target.optionalInfoText = Utils.findRequiredViewAsType(source, R.id.info_text_optional, "field 'optionalInfoText'", TextView.class);
        View view;
        // The button is first looked up as a plain View and cast separately, so the same reference
        // can hold the click listener and be cleared on unbind.
        view = Utils.findRequiredView(source, R.id.info_button, "field 'button' and method 'buttonClicked'");
        target.button = Utils.castView(view, R.id.info_button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mandatoryIcon = null;
        target.mandatoryInfoText = null;
        target.optionalIcon = null;
        target.optionalInfoText = null;
        target.button = null;

        buttonView.setOnClickListener(null);
        buttonView = null;

        this.target = null;
    }
}
