/*
 * Holds the message board layout's three views as final fields set once by a subclass constructor:
 * the board itself, its circle indicator and the pager. It also holds the MessageBoardViewModel
 * that the layout binds to. setViewModel is abstract, so the subclass decides how a new view model
 * is stored and when the views are bound again.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.changetariff.WrapContentViewPager;
import de.talvovio.meincongstar.features.messageboard.MessageBoardImpl;
import de.talvovio.meincongstar.features.messageboard.MessageBoardViewModel;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;

public abstract class MessageBoardBinding extends ViewDataBinding {
    @NonNull
    public final MessageBoardImpl messageBoard;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final WrapContentViewPager pager;

    /**
     * setViewModel in the subclass writes this field, and its binding pass reads it.
     */
    @Bindable
    protected MessageBoardViewModel mViewModel;

    protected MessageBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MessageBoardImpl messageBoard, CircleIndicator indicator, WrapContentViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBoard = messageBoard;
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable MessageBoardViewModel viewModel);
}
