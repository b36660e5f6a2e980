/*
 * Binds the two icons, title and subtitle of one message board item into its fields and makes the
 * whole item clickable, calling onMessageClicked. unbind() clears the fields and the click
 * listener.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class MessageBoardItemView_ViewBinding<T extends MessageBoardItemView> implements Unbinder {
    protected T target;
    private View messageBoardItem;

    public MessageBoardItemView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.message_board_item_image_left, "field 'ivIconLeft'", ImageView.class);
        target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.message_board_item_image_right, "field 'ivIconRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_board_item_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.message_board_item_subtitle, "field 'tvSubTitle'", TextView.class);
        // The item root is looked up only for its click, so it is kept here rather than in a field
        // of the target.
        view = Utils.findRequiredView(source, R.id.message_board_item, "method 'onMessageClicked'");
        messageBoardItem = view;
        // The debouncing listener drops a click that comes right after one it has just handled, so
        // a quick double tap calls onMessageClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMessageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIconLeft = null;
        target.ivIconRight = null;
        target.tvTitle = null;
        target.tvSubTitle = null;

        // Removing the listener stops the item view from holding the target through the anonymous
        // listener.
        messageBoardItem.setOnClickListener(null);
        messageBoardItem = null;

        this.target = null;
    }
}
