/*
 * Binds the feedback screen's toolbar, headline, description field and send button into the target
 * activity. It also wires the button to onFeedbackSendButtonClick through a debouncing click
 * listener. The button view is kept in its own field so that unbind can remove the listener as
 * well as null the target's fields. unbind is single-use and throws once the bindings are cleared.
 */
package de.talvovio.meincongstar.features.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View sendButtonView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.feedback_toolbar, "field 'toolbar'", Toolbar.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.feedback_headline, "field 'headline'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.feedback_description, "field 'description'", EditText.class);
    View view;
    // The button is looked up once as a plain View and then cast, so the same reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.feedback_send_button, "field 'sendButton' and method 'onFeedbackSendButtonClick'");
    target.sendButton = Utils.castView(view, R.id.feedback_send_button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.headline = null;
    target.description = null;
    target.sendButton = null;

    // Clearing the listener removes the anonymous listener's reference to target, which the button
    // would otherwise keep after unbind.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    this.target = null;
  }
}
