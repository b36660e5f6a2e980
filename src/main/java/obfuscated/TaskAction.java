/*
 * A single Function0 that runs one of several controller operations. The operation is picked by
 * the action index given at construction: 0 to 7 each have their own branch, and any other value
 * falls to the default. The branches do the following: sync visibility and start or drop the
 * observer job, read and convert the position, invalidate the controller, look up a toolbar,
 * choose a set, show or request the popup, or switch selection to HandleMode.Selection.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class TaskAction implements Function0 {
   public final int action;
   public final PointerGestureController controller;

   public TaskAction(PointerGestureController controller, int action) {
      this.action = action;
      this.controller = controller;
   }

   // Runs the operation selected by the action index given at construction.
   public final Object invoke() {
      switch(this.action) {
      case 0: {
         z18 key = Pc1.t_2;
         PointerGestureController controller = this.controller;
         controller.visibilityState = (VisibilityState)LocalValues.current(controller, key);
         controller.selectionState.enabled = controller.isEnabled();
         // A new observer is launched only when the controller is enabled and no observer job is
         // held, so repeated calls don't launch duplicates. When disabled, any held job is passed
         // to a(null) and the field is cleared, so a later enable launches a fresh job.
         if (controller.isEnabled() && controller.observerJob == null) {
            controller.observerJob = CoroutineLauncher.launch(controller.coroutineScope(), null, null, new ObserverTask(controller, null), 3);
         } else if (!controller.isEnabled()) {
            TaskJob job = controller.observerJob;
            if (job != null) {
               ((q04)job).a(null);
            }

            controller.observerJob = null;
         }

         return S19.a;
      }
      case 1:
         this.controller.callbacks.getClass();
         throw null;
      case 2: {
         PointerGestureController controller = this.controller;
         return controller.convert(controller.positionSource.get());
      }
      case 3:
         Invalidation.invalidate(this.controller);
         return S19.a;
      case 4:
         Invalidation.invalidate(this.controller);
         return S19.a;
      case 5:
         return ToolbarLookup.find(this.controller);
      case 6:
         // The set chosen depends only on whether a toolbar is found, not on which one.
         if (ToolbarLookup.find(this.controller) != null) {
            return SetConstants.secondarySet;
         }

         return SetConstants.primarySet;
      case 7: {
         PointerGestureController controller = this.controller;
         // An existing popup is shown directly. Without one, a popup is requested with true
         // instead.
         if (controller.popup != null) {
            controller.getPopup().show();
         } else {
            controller.requestPopup(true);
         }

         return S19.a;
      }
      default:
         this.controller.selectionState.update(HandleMode.Selection);
         return S19.a;
      }
   }
}
