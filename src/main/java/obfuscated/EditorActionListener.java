/*
 * Editor action listener that treats search, done or an Enter key-down as a submit. It sets the
 * view model's flag to false and cancels any job held in submitRef.
 */
package obfuscated;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final FlowCollectorScope viewModel;
   public final AtomicCounters.Ref submitRef;

   public EditorActionListener(FlowCollectorScope viewModel, AtomicCounters.Ref submitRef) {
      this.viewModel = viewModel;
      this.submitRef = submitRef;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean isDone;
      // Action ids 3 and 6 are the platform's search and done IME actions.
      if (actionId != 3 && actionId != 6) {
         isDone = false;
      } else {
         isDone = true;
      }

      // Key code 66 is Enter and action 0 is key-down. Returning true consumes the event, while
      // false lets other handlers see it.
      if (event != null && event.getAction() == 0 && event.getKeyCode() == 66 || isDone) {
         this.viewModel.setValue(Boolean.FALSE);
         TaskJob job = (TaskJob)this.submitRef.element;
         if (job != null) {
            job.cancel(null);
         }

         return true;
      } else {
         return false;
      }
   }
}
