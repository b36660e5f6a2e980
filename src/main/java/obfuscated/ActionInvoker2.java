/*
 * Runs one of three deferred actions, chosen by mode, each time it is invoked with no arguments.
 * Modes 0 and 1 launch a coroutine in the captured scope. The coroutine runs a task built from the
 * two focus requesters, the callback and the sheet state. Any other mode checks two switch states
 * and raises an error flag for each switch left unchecked. It sends an order-button click to the
 * callback only when neither error flag is set. The constructor used decides what each field
 * holds, so the casts in invoke only match when mode and constructor agree.
 */
package obfuscated;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker2 implements Function0 {
   /**
    * Selects the branch in invoke. The second constructor always sets it to 2.
    */
   public final int mode;
   public final Object scope;
   public final Object first;
   public final Object second;
   public final Function1 callback;
   public final Object state;

   /**
    * Holds the objects for the two coroutine-launching modes. Mode picks which task type invoke
    * builds.
    */
   public ActionInvoker2(CoroutineScopeProvider scope, FocusRequester first, FocusRequester second, Function1 callback, SheetScope state, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.state = state;
   }

   /**
    * Fixes mode 2, so invoke takes the switch-check branch. scope and second hold the two checked
    * states, and first and state hold the matching error flags. Note that state comes fourth and
    * callback last here.
    */
   public ActionInvoker2(MutableValueState scope, MutableValueState first, MutableValueState second, MutableValueState state, Function1 callback) {
      this.mode = 2;
      this.scope = scope;
      this.first = first;
      this.second = second;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Fields are read into locals once and cast per branch. Their meaning depends on the
      // constructor used.
      Object state = this.state;
      Object second = this.second;
      Object first = this.first;
      Object scope = this.scope;
      switch (this.mode) {
         case 0: {
            DisplayHolder holder = BottomSheetHost.firstFocusRequester;
            CoroutineScopeProvider coroutineScope = (CoroutineScopeProvider)scope;
            fW3.g(coroutineScope, "$scope");
            FocusRequester bottomBarFocusRequester = (FocusRequester)first;
            fW3.g(bottomBarFocusRequester, "$bottomBarFocusRequester");
            FocusRequester bottomSheetFocusRequester = (FocusRequester)second;
            fW3.g(bottomSheetFocusRequester, "$bottomSheetFocusRequester");
            Function1 callback = this.callback;
            SheetScope sheetState = (SheetScope)state;
            // The task receives both requesters, the callback and the sheet state. invoke discards
            // whatever launch returns and does not wait for the task.
            CoroutineLauncher.launch(coroutineScope, null, null, new FocusMoveTask(bottomBarFocusRequester, bottomSheetFocusRequester, callback, sheetState, null), 3);
            return S19.a;
         }
         case 1: {
            CoroutineScopeProvider coroutineScope = (CoroutineScopeProvider)scope;
            fW3.g(coroutineScope, "$scope");
            FocusRequester bottomBarFocusRequester = (FocusRequester)first;
            fW3.g(bottomBarFocusRequester, "$bottomBarFocusRequester");
            FocusRequester bottomSheetFocusRequester = (FocusRequester)second;
            fW3.g(bottomSheetFocusRequester, "$bottomSheetFocusRequester");
            Function1 callback = this.callback;
            SheetScope sheetState = (SheetScope)state;
            fW3.g(sheetState, "$sheetState");
            // Same as mode 0, except the task is a SheetFocusMoveTask and the sheet state also
            // goes through the check before use.
            CoroutineLauncher.launch(coroutineScope, null, null, new SheetFocusMoveTask(bottomBarFocusRequester, bottomSheetFocusRequester, callback, sheetState, null), 3);
            return S19.a;
         }
         default: {
            ValueState termsSwitchIsChecked = (MutableValueState)scope;
            fW3.g(termsSwitchIsChecked, "$termsSwitchIsChecked");
            MutableValueState showTermsSwitchError = (MutableValueState)first;
            fW3.g(showTermsSwitchError, "$showTermsSwitchError");
            ValueState revokeInfoSwitchIsChecked = (MutableValueState)second;
            fW3.g(revokeInfoSwitchIsChecked, "$revokeInfoSwitchIsChecked");
            MutableValueState showRevokeInfoSwitchError = (MutableValueState)state;
            fW3.g(showRevokeInfoSwitchError, "$showRevokeInfoSwitchError");
            Function1 callback = this.callback;
            // Each unchecked switch turns its own error flag on. Nothing in this method turns a
            // flag off, so a flag stays set until other code clears it.
            if (!((Boolean)termsSwitchIsChecked.getValue())) {
               showTermsSwitchError.setValue(Boolean.TRUE);
            }

            if (!((Boolean)revokeInfoSwitchIsChecked.getValue())) {
               showRevokeInfoSwitchError.setValue(Boolean.TRUE);
            }

            // Tests the flags, not the switches. With terms checked and revoke unchecked, only the
            // revoke flag becomes true and no event is sent. With both switches checked and both
            // flags still false, OrderButtonClick goes to the callback.
            if (!((Boolean)showTermsSwitchError.getValue()) && !((Boolean)showRevokeInfoSwitchError.getValue())) {
               ProductChangeEvent.OrderButtonClick event = ProductChangeEvent.OrderButtonClick.INSTANCE;
               ((ProductChangeEventHandler)callback).invoke(event);
               return S19.a;
            } else {
               return S19.a;
            }
         }
      }
   }
}
