/*
 * Combines seven values from the bank account change screen into one ScreenState. It first picks
 * the dialog state to show. It then builds a ChangeBankAccountUiState from the holder's joined
 * name, the IBAN, the validation message and whether one exists, the enabled flag and the hint
 * text.
 */
package obfuscated;

public final class IbanFieldMapper implements SevenArgFunction {
	public final ChangeBankAccountViewModel owner;

	public IbanFieldMapper(ChangeBankAccountViewModel owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object holderArg, Object messageArg, Object ibanArg, Object pendingArg, Object stateArg, Object enabledArg, Object hintArg) {
		AccountHolder holder = (AccountHolder) holderArg;
		CharSequence validationMessage = (CharSequence) messageArg;
		String iban = (String) ibanArg;
		boolean pending = (Boolean) pendingArg;
		PasswordState state = (PasswordState.DialogState) stateArg;
		boolean enabled = (Boolean) enabledArg;
		CharSequence hint = (CharSequence) hintArg;
		int stability = ChangeBankAccountViewModel.stability;
		ChangeBankAccountViewModel viewModel = this.owner;
		NullChecks.checkParameter(iban, "iban");
		// A pending change replaces any incoming dialog state with a Message built from the
		// pending title; without a pending change, a null state becomes None.
		if (pending) {
			String title = viewModel.context.getString(de.talvovio.meincongstar.R.string.bank_account_pending_title);
			state = new PasswordState.Message<>(true, null, title, 2);
		} else if (state == null) {
			state = PasswordState.None.INSTANCE;
		}

		// When holder is null, concat receives null for both name parts.
		String fullName = ParcelUtil.concat(holder != null ? holder.firstName : null, " ", holder != null ? holder.lastName : null);
		String messageText = validationMessage != null ? validationMessage.toString() : null;
		// hasMessage records only whether a message object exists, so an empty message still
		// counts as present.
		boolean hasMessage = validationMessage != null;
		String hintText = hint != null ? hint.toString() : null;
		ChangeBankAccountUiState uiState = new ChangeBankAccountUiState(null, fullName, iban, hasMessage, enabled, messageText, hintText);
		return new ScreenState(state, uiState);
	}
}
