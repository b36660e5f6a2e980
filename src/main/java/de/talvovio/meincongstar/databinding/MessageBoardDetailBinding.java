/*
 * Holds typed references to the seven views of the message board detail screen: toolbar, title,
 * subtitle, image, body, button and root layout. They are set once from the views the subclass
 * passes in. No bindable variable or setter is declared, so this class only gives typed access to
 * the views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBoardDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageBoardDetailBody;

    @NonNull
    public final Button messageBoardDetailButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView messageBoardDetailImage;

    @NonNull
    public final TextView messageBoardDetailSubtitle;

    @NonNull
    public final TextView messageBoardDetailTitle;

    @NonNull
    public final Toolbar messageBoardDetailToolbar;

    /**
     * The arguments are stored as given. The subclass chooses which mapped slot backs each
     * parameter, so the parameter order has to match its casts. For example, the body comes first
     * here but is taken from slot 6.
     */
    protected MessageBoardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView messageBoardDetailBody, Button messageBoardDetailButton, RelativeLayout rootLayout,
                                        ImageView messageBoardDetailImage, TextView messageBoardDetailSubtitle, TextView messageBoardDetailTitle,
                                        Toolbar messageBoardDetailToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBoardDetailBody = messageBoardDetailBody;
        this.messageBoardDetailButton = messageBoardDetailButton;
        this.rootLayout = rootLayout;
        this.messageBoardDetailImage = messageBoardDetailImage;
        this.messageBoardDetailSubtitle = messageBoardDetailSubtitle;
        this.messageBoardDetailTitle = messageBoardDetailTitle;
        this.messageBoardDetailToolbar = messageBoardDetailToolbar;
    }
}
