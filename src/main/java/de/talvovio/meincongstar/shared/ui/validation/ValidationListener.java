package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.Rule;

import java.util.List;

/**
 * Callback for the result of validating a form, receiving either success or the list of rules that
 * failed.
 */
public interface ValidationListener {

   /**
    * Called when a Form has been validated successfully.
    */
   void validationSucceeded ();

   /**
    * Called when a Form has failed validation.
    *
    * @param errors List of failed Rules.
    */
   void validationFailed (List<Rule> errors);

}
