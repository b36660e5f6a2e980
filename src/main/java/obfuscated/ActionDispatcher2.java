/*
 * Turns the raw argument of a one-argument Kotlin callback into a typed UI event or action and
 * forwards it to a stored handler. The constructor fixes a kind code and a handler. Each invoke
 * switches on that code to choose how to cast the argument, which event to build, and which
 * handler type the callback is cast to. The kind and the callback must therefore be paired
 * correctly at construction: a handler of a different type than the branch expects fails with
 * ClassCastException when invoked. Every branch returns UnitValue.INSTANCE, so the result carries
 * no data.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {
  /**
   * Selects the branch in invoke; 0 to 28 have their own cases, and every other value, 29
   * included, falls to the default scroll branch.
   */
  public final int kind;
  /**
   * Receiver of each built event; its runtime type must match the cast in the branch chosen by
   * kind, e.g. kinds 7 to 13 all need a RequestBody1.
   */
  public final Function1 callback;

  public ActionDispatcher2(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Branches group by argument type: Strings (0, 1, 7 to 13, 17, 26, 27), Booleans (2 to 6, 18,
    // 19, 24, 25), Integers (16, 21), UiState or PasswordEvent values (20, 22, 23, 28), and single
    // objects (14, 15, default).
    switch (this.kind) {
      case 0:
        String str = (String) obj;
        // The text is checked under the label "appPin" before it is wrapped; kind 1 does the same
        // but sends a PinEntered to a PasswordWatcher.
        NullChecks.checkNotNullParameter(str, "appPin");
        ((RequestBody5) this.callback).invoke(new PinInputAction.OnChangeAppPin(str));
        return UnitValue.INSTANCE;
      case 1:
        String pin = (String) obj;
        NullChecks.checkNotNullParameter(pin, "appPin");
        ((PasswordWatcher) this.callback).invoke(new PinRequestImpl.PinEntered(pin));
        return UnitValue.INSTANCE;
      // Unboxing makes a null argument throw NullPointerException here; kinds 2, 3 and 4 share one
      // handler type and differ only in the ChoiceEvents class, with the flag's value carried
      // inside.
      case 2:
        ((EventForwardingFunction) this.callback).invoke(new ChoiceEvents.Selected(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      case 3:
        ((EventForwardingFunction) this.callback).invoke(new ChoiceEvents.Unselected(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      case 4:
        ((EventForwardingFunction) this.callback).invoke(new ChoiceEvents.Toggled(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      // Kinds 5 and 6 both reach a TermsEventHandler, one event for terms acceptance and one for
      // withdrawal acceptance.
      case 5:
        ((TermsEventHandler) this.callback).invoke(new ScreenEvent5.OnTermsAcceptanceChange(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      case 6:
        ((TermsEventHandler) this.callback).invoke(new ScreenEvent5.OnWithdrawalAcceptanceChange(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      // Kinds 7 to 13 each wrap the edited text in a different ContactDataAction for the same
      // RequestBody1 handler; only the action class differs.
      case 7:
        String str2 = (String) obj;
        NullChecks.checkNotNullParameter(str2, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeLandlinePhoneNumberAction(str2));
        return UnitValue.INSTANCE;
      case 8:
        String str3 = (String) obj;
        NullChecks.checkNotNullParameter(str3, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeCityAction(str3));
        return UnitValue.INSTANCE;
      case 9:
        String str4 = (String) obj;
        NullChecks.checkNotNullParameter(str4, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeStreetAction(str4));
        return UnitValue.INSTANCE;
      case 10:
        String str5 = (String) obj;
        NullChecks.checkNotNullParameter(str5, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeHouseNumberAction(str5));
        return UnitValue.INSTANCE;
      case 11:
        String str6 = (String) obj;
        NullChecks.checkNotNullParameter(str6, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeZipCodeAction(str6));
        return UnitValue.INSTANCE;
      case 12:
        String str7 = (String) obj;
        NullChecks.checkNotNullParameter(str7, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeMobilePhoneNumberAction(str7));
        return UnitValue.INSTANCE;
      case 13:
        String str8 = (String) obj;
        NullChecks.checkNotNullParameter(str8, "it");
        ((RequestBody1) this.callback).invoke(new ContactDataAction.ChangeEmailAddressAction(str8));
        return UnitValue.INSTANCE;
      // The SubListView is passed unchanged inside a ChangeComponentOrder event.
      case 14:
        SubListView subListView = (SubListView) obj;
        NullChecks.checkNotNullParameter(subListView, "it");
        ((Initializer1) this.callback).invoke(new DashboardFragment.DashboardUiEvent.ChangeComponentOrder(subListView));
        return UnitValue.INSTANCE;
      // Kinds 15 and 16 share a RequestBody handler: 15 sends the selected ContractInfo, and 16
      // unboxes an Integer into the color of SetCurrentColorClick.
      case 15:
        ContractInfo contractInfo = (ContractInfo) obj;
        NullChecks.checkNotNullParameter(contractInfo, "it");
        ((RequestBody) this.callback).invoke(new ColorPickerEvent.SelectContractClick(contractInfo));
        return UnitValue.INSTANCE;
      case 16:
        ((RequestBody) this.callback).invoke(new ColorPickerEvent.SetCurrentColorClick(((Integer) obj).intValue()));
        return UnitValue.INSTANCE;
      case 17:
        String str9 = (String) obj;
        NullChecks.checkNotNullParameter(str9, "it");
        ((RequestBody2) this.callback).invoke(new CodeEvents.CodeEntered(str9));
        return UnitValue.INSTANCE;
      case 18:
        ((Initializer) this.callback).invoke(new ScreenEvent4.AcceptTermsClick(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      case 19:
        ((Initializer) this.callback).invoke(new ScreenEvent4.WithdrawalTermsClick(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      // Maps each UiState to the matching UiStateEvents value: Idle, Cleared and Other are
      // compared by equality with their singletons, while Message and Data are matched by type and
      // their value is passed on.
      case 20:
        UiState uiState = (UiState) obj;
        NullChecks.checkNotNullParameter(uiState, "it");
        if (uiState.equals(UiState.Idle.INSTANCE)) {
          ((Initializer3) this.callback).invoke(UiStateEvents.Idle.INSTANCE);
        } else if (uiState instanceof UiState.Message) {
          ((Initializer3) this.callback).invoke(new UiStateEvents.Message(((UiState.Message) uiState).value));
        } else if (uiState.equals(UiState.Cleared.INSTANCE)) {
          ((Initializer3) this.callback).invoke(UiStateEvents.Cleared.INSTANCE);
        } else if (uiState instanceof UiState.Data) {
          ((Initializer3) this.callback).invoke(new UiStateEvents.Data(((UiState.Data) uiState).value));
        } else {
          // A state that is none of the five known ones throws UnmatchedBranchException rather
          // than being ignored.
          if (!uiState.equals(UiState.Other.INSTANCE)) {
            throw new UnmatchedBranchException();
          }
          ((Initializer3) this.callback).invoke(UiStateEvents.Other.INSTANCE);
        }
        return UnitValue.INSTANCE;
      // The Integer is unboxed into the position carried by ProductChangeEvent.Scroll.
      case 21:
        ((Initializer2) this.callback).invoke(new ProductChangeEvent.Scroll(((Integer) obj).intValue()));
        return UnitValue.INSTANCE;
      case 22:
        UiState uiState2 = (UiState) obj;
        NullChecks.checkNotNullParameter(uiState2, "it");
        // Same mapping as kind 20, but into ScreenEvents for an Initializer5 handler.
        if (uiState2.equals(UiState.Idle.INSTANCE)) {
          ((Initializer5) this.callback).invoke(ScreenEvents.Idle.INSTANCE);
        } else if (uiState2 instanceof UiState.Message) {
          ((Initializer5) this.callback).invoke(new ScreenEvents.Message(((UiState.Message) uiState2).value));
        } else if (uiState2.equals(UiState.Cleared.INSTANCE)) {
          ((Initializer5) this.callback).invoke(ScreenEvents.Cleared.INSTANCE);
        } else if (uiState2 instanceof UiState.Data) {
          ((Initializer5) this.callback).invoke(new ScreenEvents.Data(((UiState.Data) uiState2).value));
        } else {
          if (!uiState2.equals(UiState.Other.INSTANCE)) {
            throw new UnmatchedBranchException();
          }
          ((Initializer5) this.callback).invoke(ScreenEvents.Other.INSTANCE);
        }
        return UnitValue.INSTANCE;
      case 23:
        PasswordEvent passwordEvent = (PasswordEvent) obj;
        NullChecks.checkNotNullParameter(passwordEvent, "it");
        // OnErrorOkClick becomes Started, OnPasswordInput forwards its first and second values in
        // Entered, and OnPasswordInputDoneClick becomes Finished; any other event throws
        // UnmatchedBranchException.
        if (passwordEvent.equals(PasswordEvent.OnErrorOkClick.INSTANCE)) {
          ((ChangePasswordReducer) this.callback).invoke(FlowEvents.Started.INSTANCE);
        } else if (passwordEvent instanceof PasswordEvent.OnPasswordInput) {
          PasswordEvent.OnPasswordInput onPasswordInput = (PasswordEvent.OnPasswordInput) passwordEvent;
          ((ChangePasswordReducer) this.callback).invoke(new FlowEvents.Entered(onPasswordInput.first, onPasswordInput.second));
        } else {
          if (!passwordEvent.equals(PasswordEvent.OnPasswordInputDoneClick.INSTANCE)) {
            throw new UnmatchedBranchException();
          }
          ((ChangePasswordReducer) this.callback).invoke(FlowEvents.Finished.INSTANCE);
        }
        return UnitValue.INSTANCE;
      // Kinds 24 and 25 unbox the flag into Enabled or Disabled for the same ToggleEventHandler;
      // the flag's actual value travels inside the event.
      case 24:
        ((ToggleEventHandler) this.callback).invoke(new BoolEvents.Enabled(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      case 25:
        ((ToggleEventHandler) this.callback).invoke(new BoolEvents.Disabled(((Boolean) obj).booleanValue()));
        return UnitValue.INSTANCE;
      // Kinds 26 and 27 both reach a RequestBody4, but they wrap the text as an MSISDN event or a
      // customer-number event.
      case 26:
        String str10 = (String) obj;
        NullChecks.checkNotNullParameter(str10, "msisdn");
        ((RequestBody4) this.callback).invoke(new PhoneEvents.MsisdnEntered(str10));
        return UnitValue.INSTANCE;
      case 27:
        String str11 = (String) obj;
        NullChecks.checkNotNullParameter(str11, "customerNumber");
        ((RequestBody4) this.callback).invoke(new PhoneEvents.CustomerNumberEntered(str11));
        return UnitValue.INSTANCE;
      case 28:
        PasswordEvent passwordEvent2 = (PasswordEvent) obj;
        NullChecks.checkNotNullParameter(passwordEvent2, "it");
        // Same three-way split as kind 23, but into AccountEvents: error OK becomes Cleared, input
        // becomes Input, and done becomes Other.
        if (passwordEvent2.equals(PasswordEvent.OnErrorOkClick.INSTANCE)) {
          ((Initializer4) this.callback).invoke(AccountEvents.Cleared.INSTANCE);
        } else if (passwordEvent2 instanceof PasswordEvent.OnPasswordInput) {
          PasswordEvent.OnPasswordInput onPasswordInput2 = (PasswordEvent.OnPasswordInput) passwordEvent2;
          ((Initializer4) this.callback).invoke(new AccountEvents.Input(onPasswordInput2.first, onPasswordInput2.second));
        } else {
          if (!passwordEvent2.equals(PasswordEvent.OnPasswordInputDoneClick.INSTANCE)) {
            throw new UnmatchedBranchException();
          }
          ((Initializer4) this.callback).invoke(AccountEvents.Other.INSTANCE);
        }
        return UnitValue.INSTANCE;
      // Reached by kind 29 and by any value outside 0 to 28; the argument must then be ActionData,
      // or the cast fails.
      default:
        ActionData actionData = (ActionData) obj;
        NullChecks.checkNotNullParameter(actionData, "it");
        // The OnScroll is built with 0 and then receives the ActionData in its data field before
        // it is sent.
        SimCardScreenAction.OnScroll onScroll = new SimCardScreenAction.OnScroll(0);
        onScroll.data = actionData;
        ((RequestBody3) this.callback).invoke(onScroll);
        return UnitValue.INSTANCE;
    }
  }
}
