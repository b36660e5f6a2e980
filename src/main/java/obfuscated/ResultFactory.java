/*
 * Builds one UI-state object from six positional arguments, with the kind fixed at construction
 * choosing among info-box, dashboard, data-consumption config, customer-data and SIM-card-list
 * states; any kind other than 0 to 3 takes the SIM-card branch. Arguments are cast in order, so a
 * wrong type throws ClassCastException and a null in a boolean slot throws NullPointerException on
 * unboxing. Several branches derive a ScreenState when none is supplied.
 */
package obfuscated;

import java.util.Collection;
import java.util.List;

public final class ResultFactory implements SixArgFunction {
    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        switch (this.kind) {
            case 0: {
                ScreenState state = (ScreenState.DialogState) arg1;
                boolean loading = (Boolean) arg2;
                boolean firstFlag = (Boolean) arg3;
                boolean secondFlag = (Boolean) arg4;
                boolean thirdFlag = (Boolean) arg5;
                String infoBoxText = (String) arg6;
                Intrinsics.checkNotNullParameter(infoBoxText, "infoBoxText");
                // A supplied dialog wins over the loading flag; without one, loading picks the
                // Loading state and otherwise Content.
                if (state == null) {
                    if (loading) {
                        state = new ScreenState.Loading<>(false, null, null, 7);
                    } else {
                        state = ScreenState.Content.INSTANCE;
                    }
                }
                // combined is false only when thirdFlag is true and firstFlag is false; e.g.
                // third=false gives true whatever first is.
                boolean combined = !thirdFlag || firstFlag;
                return new InfoBoxUiState(state, firstFlag, combined, secondFlag, thirdFlag, infoBoxText);
            }
            case 1: {
                DashboardEdit.Mode mode = (DashboardEdit.Mode) arg1;
                ComponentList displayedComponents = (ComponentList) arg2;
                ComponentGroups groupedAddableComponents = (ComponentGroups) arg3;
                Integer position = (Integer) arg4;
                boolean firstFlag = (Boolean) arg5;
                boolean secondFlag = (Boolean) arg6;
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(displayedComponents, "displayedComponents");
                Intrinsics.checkNotNullParameter(groupedAddableComponents, "groupedAddableComponents");
                // True when at least one group holds a component after flattening; no groups, or
                // only empty ones, give false.
                boolean hasAddable = !CollectionUtils.flatten((Iterable) groupedAddableComponents.values()).isEmpty();
                return new Dashboard.DashboardUiState(position, firstFlag, secondFlag, mode, displayedComponents, hasAddable, groupedAddableComponents);
            }
            case 2: {
                ContractInfo contractInfo = (ContractInfo) arg1;
                List list = (List) arg2;
                ScreenState dialog = (ScreenState.DialogState) arg3;
                Integer first = (Integer) arg4;
                // The getClass calls make a null in any of the three Integer slots throw
                // NullPointerException.
                first.getClass();
                Integer second = (Integer) arg5;
                second.getClass();
                Integer third = (Integer) arg6;
                third.getClass();
                // A null dialog becomes Content and a null list becomes the shared EmptyList, so
                // the state never receives null for either.
                ScreenState state = dialog == null ? ScreenState.Content.INSTANCE : dialog;
                List items = list == null ? EmptyList.INSTANCE : list;
                return new DataConsumptionWidgetConfigUiState(state, first, second, third, items, contractInfo);
            }
            case 3: {
                boolean loading = (Boolean) arg1;
                String errorMessage = (String) arg2;
                String msisdn = (String) arg3;
                CharSequence firstText = (CharSequence) arg4;
                String customerNumber = (String) arg5;
                CharSequence secondText = (CharSequence) arg6;
                Intrinsics.checkNotNullParameter(msisdn, "msisdn");
                Intrinsics.checkNotNullParameter(customerNumber, "customerNumber");
                ScreenState state;
                // Loading takes priority over an error; a non-empty error message becomes a dialog
                // whose positive button dismisses it, and a null or empty message gives Content.
                if (loading) {
                    state = new ScreenState.Loading<>(false, null, null, 7);
                } else if (errorMessage != null && errorMessage.length() != 0) {
                    Integer label = de.talvovio.meincongstar.R.string.dialog_positive;
                    ButtonAction.Dismiss action = ButtonAction.Dismiss.INSTANCE;
                    InformationDialogState button = new InformationDialogState<>(label, action, 4);
                    state = new ScreenState.DialogState<>(null, errorMessage, null, button, null, 21);
                } else {
                    state = ScreenState.Content.INSTANCE;
                }
                // The CharSequences are converted to String, and a null stays null.
                String first = firstText != null ? firstText.toString() : null;
                String second = secondText != null ? secondText.toString() : null;
                // Called on every invocation of this branch, after the state is built and before
                // the result is created.
                DeviceCapabilities.update();
                return new CustomerDataUiState(state, msisdn, first, customerNumber, second);
            }
            default: {
                List list = (List) arg1;
                Boolean flag = (Boolean) arg2;
                String text = (String) arg3;
                boolean loading = (Boolean) arg4;
                ScreenState state = (ScreenState.DialogState) arg5;
                ScrollStateHolder scrollState = (ScrollStateHolder) arg6;
                Intrinsics.checkNotNullParameter(scrollState, "scrollState");
                // A supplied dialog is kept as-is; the checks below only run when it is null.
                if (state == null) {
                    if (loading) {
                        SimCardScreenAction.CancelClick cancel = SimCardScreenAction.CancelClick.INSTANCE;
                        ClickAction action = new ClickAction<>(cancel);
                        // Unlike the other branches, loading here carries a cancel click action.
                        state = new ScreenState.Loading<>(true, action, null, 4);
                    } else if (list != null && list.isEmpty()) {
                        state = new ScreenState.Empty();
                    } else {
                        Collection collection = (Collection) list;
                        // Content needs a non-empty list plus both text and flag; e.g. a list [a]
                        // with null text gives Unavailable.
                        if (collection != null && !collection.isEmpty() && text != null && flag != null) {
                            state = ScreenState.Content.INSTANCE;
                        } else {
                            state = ScreenState.Unavailable.INSTANCE;
                        }
                    }
                }
                // Null inputs are defaulted here: the list becomes EmptyList, the text an empty
                // string and the flag false.
                List items = list == null ? EmptyList.INSTANCE : list;
                String selected = text == null ? "" : text;
                boolean enabled = flag != null ? flag.booleanValue() : false;
                return new SimCardListState(state, items, selected, scrollState, enabled);
            }
        }
    }
}
