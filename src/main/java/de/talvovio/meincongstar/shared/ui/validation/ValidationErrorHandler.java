/*
 * Base for objects that show and hide a validation error on one view, keeping the controller and
 * the view for subclasses.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.view.View;

public abstract class ValidationErrorHandler<VIEW_TYPE extends View> {

   protected final ValidationController controller;
   protected final VIEW_TYPE view;

   protected ValidationErrorHandler (ValidationController controller, VIEW_TYPE view) {
      this.controller = controller;
      this.view = view;
   }

   /**
    * Package-private abstract methods can only be implemented by subclasses in this package.
    */
   abstract View getErrorMessageView (OccurredError occurredError);

   /**
    * Focus goes to the error message view unless a subclass overrides this.
    */
   public View getViewToFocus (OccurredError occurredError) {
      return getErrorMessageView(occurredError);
   }

   abstract void displayError (OccurredError occurredError);

   abstract void stopDisplayingError (OccurredError occurredError);
}
