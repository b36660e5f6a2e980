/*
 * Zero-argument callback that, when invoked, either sends one fixed event to a stored one-argument
 * handler or builds a panel state, as chosen by caseId. The two-argument constructor lets the
 * caller pick any case, while the one-argument constructor always selects case 12. Every event
 * case returns UnitResult.INSTANCE after calling the handler. Case 12 instead returns a new
 * PanelState. Each event case except case 9 first passes the handler to NullChecks.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnEventAction implements Function0 {
    /**
     * Receives the selected event in every case but 12, where it is handed to the new PanelState
     * instead of being called.
     */
    public final Function1 onEvent;
    /**
     * Selects the branch in invoke; 0 to 28 are listed explicitly, and any other value, negative
     * ones included, reaches the default branch.
     */
    public final int caseId;

    /**
     * The caller must pair caseId with a handler that accepts that case's event type, because
     * invoke passes the event as a plain Object.
     */
    public OnEventAction(int caseId, Function1 function) {
        this.caseId = caseId;
        this.onEvent = function;
    }

    /**
     * Fixes caseId at 12, so invoke on this instance yields a PanelState wrapping the function
     * rather than sending an event.
     */
    public OnEventAction(Function1 function) {
        this.caseId = 12;
        PanelValue closed = PanelValue.Closed;
        this.onEvent = function;
    }

    /**
     * Reads the handler once into a local and switches on caseId; each call re-runs the branch, so
     * repeated invokes send the event again or build a fresh PanelState.
     */
    @Override
    public final Object invoke() {
        Function1 onEvent = this.onEvent;
        switch (this.caseId) {
            case 0:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ContractScreenEvent2.PostboxIconClickEvent.Instance);
                return UnitResult.INSTANCE;
            case 1:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                // Cases 1 and 3 send the same SwitchToAddMode event, and cases 2 and 4 both send
                // SwitchToNormalMode.
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.SwitchToAddMode) null).instance);
                return UnitResult.INSTANCE;
            case 2:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.SwitchToNormalMode) null).instance);
                return UnitResult.INSTANCE;
            case 3:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.SwitchToAddMode) null).instance);
                return UnitResult.INSTANCE;
            case 4:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.SwitchToNormalMode) null).instance);
                return UnitResult.INSTANCE;
            case 5:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.SwitchToEditMode) null).instance);
                return UnitResult.INSTANCE;
            case 6:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(((DashboardFragment.DashboardUiEvent.WinbackIconClicked) null).instance);
                return UnitResult.INSTANCE;
            case 7:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                // Case 7 sends a Refresh built with both flags true; case 8 below sends one with
                // both flags false.
                onEvent.invoke(new DashboardFragment.DashboardUiEvent.Refresh(true, true));
                return UnitResult.INSTANCE;
            case 8:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(new DashboardFragment.DashboardUiEvent.Refresh(false, false));
                return UnitResult.INSTANCE;
            case 9:
                // Only branch that tolerates a null handler: it skips the call but still returns
                // UnitResult.INSTANCE.
                if (onEvent != null) {
                    onEvent.invoke(CommonEvents.Empty.instance);
                }
                return UnitResult.INSTANCE;
            case 10:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ColorPickerEvent.ApplyClick.INSTANCE);
                return UnitResult.INSTANCE;
            case 11:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(BookingAction.OnOrderButtonClick.instance);
                return UnitResult.INSTANCE;
            case 12:
                float defaultOffset = AnimationDefaults.defaultOffset;
                // Unlike the other branches, this one returns state rather than Unit, starting the
                // panel in PanelValue.Closed with the stored function.
                return new PanelState(PanelValue.Closed, onEvent);
            case 13:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(CallEvent.OnRetryClick.instance);
                return UnitResult.INSTANCE;
            case 14:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                // Cases 14 and 16 both send OnCancelClick.
                onEvent.invoke(CallEvent.OnCancelClick.instance);
                return UnitResult.INSTANCE;
            case 15:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(CallEvent.OnRequestNewSimClick.instance);
                return UnitResult.INSTANCE;
            case 16:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(CallEvent.OnCancelClick.instance);
                return UnitResult.INSTANCE;
            case 17:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(CallEvent.OnContactServiceClick.instance);
                return UnitResult.INSTANCE;
            case 18:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(SealedBase2.Instance.instance);
                return UnitResult.INSTANCE;
            case 19:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ESimSetupEvent.BackClick.instance);
                return UnitResult.INSTANCE;
            case 20:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ESimSetupEvent.ActivateESimOnThisDeviceClick.instance);
                return UnitResult.INSTANCE;
            case 21:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ESimSetupEvent.ActivateESimOnOtherDeviceClick.instance);
                return UnitResult.INSTANCE;
            case 22:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ESimSetupEvent.ContactServiceClick.instance);
                return UnitResult.INSTANCE;
            case 23:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ESimSetupEvent.OnPushNotificationSettingsClick.instance);
                return UnitResult.INSTANCE;
            case 24:
                // Cases 24 to 26 label the checked parameter "$onUiEvent" rather than "$onEvent";
                // 24 and 26 both send Close.
                NullChecks.checkParameterNotNull(onEvent, "$onUiEvent");
                onEvent.invoke(UiEventScreen.UiEvent.Close.instance);
                return UnitResult.INSTANCE;
            case 25:
                NullChecks.checkParameterNotNull(onEvent, "$onUiEvent");
                onEvent.invoke(UiEventScreen.UiEvent.Submit.instance);
                return UnitResult.INSTANCE;
            case 26:
                NullChecks.checkParameterNotNull(onEvent, "$onUiEvent");
                onEvent.invoke(UiEventScreen.UiEvent.Close.instance);
                return UnitResult.INSTANCE;
            case 27:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ScreenEvent.Back.instance);
                return UnitResult.INSTANCE;
            case 28:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ScreenEvent.Confirm.instance);
                return UnitResult.INSTANCE;
            // Catches every caseId outside 0 to 28; for example, 29 or -1 both send
            // ScreenEvent.Cancel.
            default:
                NullChecks.checkParameterNotNull(onEvent, "$onEvent");
                onEvent.invoke(ScreenEvent.Cancel.instance);
                return UnitResult.INSTANCE;
        }
    }
}
