/*
 * Looks up the detail screen's toolbar, title, subtitle, body, image and button in a source view
 * and stores them in the target activity's fields. unbind() clears those fields again. The
 * constructor binds, and unbind() may run only once for each instance.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class MessageBoardDetailActivity_ViewBinding<T extends MessageBoardDetailActivity> implements Unbinder {
    protected T target;

    public MessageBoardDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.message_board_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_board_detail_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.message_board_detail_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.message_board_detail_body, "field 'tvBody'", TextView.class);
        target.ivDetailImage = Utils.findRequiredViewAsType(source, R.id.message_board_detail_image, "field 'ivDetailImage'", ImageView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.message_board_detail_button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and fails here instead of silently clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvBody = null;
        target.ivDetailImage = null;
        target.button = null;

        this.target = null;
    }
}
