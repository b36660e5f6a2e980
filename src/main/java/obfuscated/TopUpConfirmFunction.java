/*
 * Turns nine raw values into a TopUpConfirm screen state for the bank-account step, using the view
 * model only for its resources. The loading flag decides the dialog state. The header is formatted
 * from a string resource. The account fields are wrapped in a ChangeBankAccountUiState.
 */
package obfuscated;

import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest;

public final class TopUpConfirmFunction implements NineArgFunction {
    public final IbanInputViewModel viewModel;

    public TopUpConfirmFunction(IbanInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeWithNineArgs(Object loadingArg, Object stateArg, Object holderArg, Object ibanArg, Object errorArg, Object flagArg, Object bankArg, Object confirmArg, Object contractArg) {
        boolean booleanValue = ((Boolean) loadingArg).booleanValue();
        // The cast accepts null or a PasswordState.Shown; any other state throws
        // ClassCastException.
        PasswordState dialogState = (PasswordState.Shown) stateArg;
        String accountHolder = (String) holderArg;
        String iban = (String) ibanArg;
        CharSequence ibanError = (CharSequence) errorArg;
        boolean booleanValue2 = ((Boolean) flagArg).booleanValue();
        CharSequence bankName = (CharSequence) bankArg;
        boolean booleanValue3 = ((Boolean) confirmArg).booleanValue();
        String contractNumber = (String) contractArg;
        int i = IbanInputViewModel.DEFAULT_CODE;
        IbanInputViewModel model = this.viewModel;
        NullChecks.requireNonNullParameter(iban, "iban");
        // Loading takes precedence over any passed dialog state; when not loading, a null state
        // becomes AmountStateEmpty.
        if (booleanValue) {
            dialogState = new PasswordState.AmountStateSet<>(false, null, null, 7);
        } else if (dialogState == null) {
            dialogState = PasswordState.AmountStateEmpty.INSTANCE;
        }
        // The header always shows the display value of the FIFTEEN amount.
        String string = model.resources.getString(de.talvovio.meincongstar.R.string.topup_confirm_header, TopUpRequest.Amount.FIFTEEN.getDisplayValue());
        NullChecks.requireNonNullExpression(string, "getString(...)");
        // A null holder becomes "". The error flag is true only for a non-null, non-empty
        // ibanError: null or "" gives false, and "invalid" gives true.
        return new TopUpConfirm(dialogState, string, booleanValue3, new ChangeBankAccountUiState(contractNumber, accountHolder == null ? "" : accountHolder, iban, !(ibanError == null || ibanError.length() == 0), booleanValue2, ibanError != null ? ibanError.toString() : null, bankName != null ? bankName.toString() : null));
    }
}
