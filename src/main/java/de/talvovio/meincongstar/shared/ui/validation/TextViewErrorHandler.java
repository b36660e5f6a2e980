/*
 * Shows validation errors in a dedicated TextView that stays hidden while no error is shown.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.view.View;
import android.widget.TextView;

class TextViewErrorHandler extends ValidationErrorHandler<TextView> {

   public TextViewErrorHandler (ValidationController controller,
         TextView view) {
      super(controller, view);
   }

   @Override
   public View getErrorMessageView (OccurredError occurredError) {
      // The base class default also makes this view the focus target.
      return view;
   }

   @Override
   public void displayError (OccurredError occurredError) {
      var message = occurredError.getMessage();
      view.setText(message);
      view.setVisibility(View.VISIBLE);
   }

   @Override
   public void stopDisplayingError (OccurredError occurredError) {
      view.setText("");
      // GONE rather than INVISIBLE, so the empty view takes no layout space.
      view.setVisibility(View.GONE);
   }
}
