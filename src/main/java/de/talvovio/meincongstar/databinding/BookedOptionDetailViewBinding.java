/*
 * Exposes a detail screen's views as public final fields and keeps two view-model slots. The
 * @Bindable mViewModel comes from the options package and mClassicViewModel from its classic
 * subpackage. Each type has its own abstract setViewModel overload. The subclass reads both fields
 * when it binds and uses the first one that is set. A literal null argument matches both
 * overloads, so a caller must cast it to pick one.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.options.BookedOptionDetailViewModel;

import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class BookedOptionDetailViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final InfoTextView infoText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass checks this model before the classic one, so it wins when both are set.
     */
    @Bindable
    protected BookedOptionDetailViewModel mViewModel;

    /**
     * contentLayout is the layout's root view (bindings slot 0 in the subclass). The other views
     * come from the slots listed in the subclass's id table.
     */
    protected BookedOptionDetailViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView labelText, TextView valueText, Button actionButton,
            LinearLayout headerLayout, RelativeLayout contentLayout, View dividerView,
            TextView subtitleText, TextView amountText, InfoTextView infoText, TextView statusText,
            ProgressBar loadingIndicator, TextView footerText, TextView noteText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.loadingIndicator = loadingIndicator;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. The views change
     * only when executeBindings next runs.
     */
    public abstract void setViewModel(@Nullable BookedOptionDetailViewModel viewModel);

    /** The classic screen's model (classic BookedOptionDetailActivity): the same option name, status and cancel state. */
    @Nullable
    protected de.talvovio.meincongstar.features.options.classic.BookedOptionDetailViewModel mClassicViewModel;

    /**
     * This sets the same dirty bit as the other overload, so either setter refreshes all of the
     * bound views.
     */
    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.options.classic.BookedOptionDetailViewModel viewModel);
}
