/*
 * One-argument callback for a contract view model, with its behavior chosen by selector. Selector
 * 0 takes a SettingsState and copies its pending event into the view model's pendingEventState.
 * Any other selector takes a Boolean flag and sends a three-entry content group list to tracking.
 * Both paths return UnitResult.INSTANCE.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenCallback implements Function1 {

    public final int selector;
    public final ContractViewModel2 viewModel;

    public ScreenCallback(ContractViewModel2 contractViewModel2, int selector) {
        this.selector = selector;
        this.viewModel = contractViewModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContractViewModel2 contractViewModel2 = this.viewModel;
        switch (this.selector) {
            case 0:
                SettingsState settingsState = (SettingsState) obj;
                // A null settings state clears the pending event to null.
                contractViewModel2.pendingEventState.setValue(
                        settingsState != null ? settingsState.pendingEvent : null);
                return UnitResult.INSTANCE;
            default:
                // The flag only picks the third entry. A null argument fails when it is unboxed,
                // before anything is sent.
                List contentGroups =
                        CollectionUtils.listOf(
                                new String[] {
                                    "vertrag",
                                    "rechnungen-und-evn",
                                    ((Boolean) obj).booleanValue()
                                            ? "einstellungen-rechnung"
                                            : "einstellungen-verbindungsdaten"
                                });
                AnalyticsTracker.sendContentGroupsOnly(contractViewModel2.tracking, contentGroups);
                return UnitResult.INSTANCE;
        }
    }
}
