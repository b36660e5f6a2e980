/*
 * Binds the views of the booked-option detail screen to the activity's fields and wires the cancel
 * button's click to onCancelButton, and unbind reverses this. Each lookup uses ButterKnife's
 * required-view helpers, so a layout lacking one of these ids fails during binding, with the
 * quoted field name in the message. unbind may succeed only once after the constructor; a second
 * call throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.options.classic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class BookedOptionDetailActivity_ViewBinding<T extends BookedOptionDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener even after the target's cancelButton field has
     * been cleared.
     */
    private View cancelButtonView;

    public BookedOptionDetailActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_content, "field 'mainContent'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_view_toolbar, "field 'toolbar'", Toolbar.class);
        target.optionName = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_option_name, "field 'optionName'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_status_name, "field 'statusView'", TextView.class);
        target.bookedSinceTitle = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_booked_since_title, "field 'bookedSinceTitle'", TextView.class);
        target.bookedSince = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_booked_since, "field 'bookedSince'", TextView.class);
        target.earliestChangeDateTitle = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_earliest_change_date_title, "field 'earliestChangeDateTitle'", TextView.class);
        target.earliestChangeDate = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_earliest_change_date, "field 'earliestChangeDate'", TextView.class);

        // Looked up once as a plain View because it serves two purposes, the cancelButton field
        // and the click handler, as the description string says.
        View cancelView = Utils.findRequiredView(view, R.id.booked_option_detail_cancel_button, "field 'cancelButton' and method 'onCancelButton'");
        target.cancelButton = Utils.castView(cancelView, R.id.booked_option_detail_cancel_button, "field 'cancelButton'", Button.class);
        cancelButtonView = cancelView;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has finished dispatching, which keeps a rapid double tap from calling onCancelButton
        // twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelButton();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_progress, "field 'progressBar'", ProgressBar.class);
        target.infoTextView = Utils.findRequiredViewAsType(view, R.id.booked_option_detail_info_text, "field 'infoTextView'", InfoTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so only the first call gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainContent = null;
        target.toolbar = null;
        target.optionName = null;
        target.statusView = null;
        target.bookedSinceTitle = null;
        target.bookedSince = null;
        target.earliestChangeDateTitle = null;
        target.earliestChangeDate = null;
        target.cancelButton = null;
        target.progressBar = null;
        target.infoTextView = null;

        // Removing the listener drops the anonymous class's captured reference to the activity,
        // which the view would otherwise keep holding.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
