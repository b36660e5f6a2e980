package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the message detail views; no variables are bound through this layout.
 */
public abstract class MessageBoardDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observed fields; parameter order must match the subclass's
     * bindings array.
     */
    protected MessageBoardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView titleView, Button actionButton, RelativeLayout rootLayout,
                                        ImageView iconView, TextView bodyView, TextView dateView,
                                        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.dateView = dateView;
        this.toolbar = toolbar;
    }
}
