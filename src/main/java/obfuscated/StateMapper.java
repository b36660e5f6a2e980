/*
 * Maps five values into a screen's UI state, with kind choosing the mapping and owner supplying
 * the object that mapping reads from. Kind 0 builds a data-pass checkout state, 1 a prepaid
 * balance state, 2 privacy settings, 3 a product change selection, 4 a password reset state, and
 * any other kind a top-up state. Each branch casts its arguments and owner to the types it
 * expects, so a wrong type fails with ClassCastException and a null boxed Boolean or Integer fails
 * on unboxing. Where a dialog state is passed in, a non-null one wins and otherwise loading picks
 * a progress state.
 */
package obfuscated;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class StateMapper implements StateCombiner5 {
    public final int kind;
    public final Object owner;

    public StateMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object map(Object first, Object second, Object third, Object fourth, Object fifth) {
        // Defaults shared by the branches: showFinishDefault is kind 2's finish-button fallback,
        // offer and result stay null unless kind 3 or kind 1 sets them, and text is only filled by
        // kind 1.
        String empty = "";
        boolean showFinishDefault = false;
        ContractOffer offer = null;
        ResultState result = null;
        String text = null;
        Object target = this.owner;
        switch(this.kind) {
            case 0: {
                ContractPriceInfo priceInfo = (ContractPriceInfo)first;
                PasswordState dialogState = (PasswordState.DialogState)second;
                boolean loading = (boolean)(((Boolean)third));
                String currency = (String)fourth;
                List bullets = (List)fifth;
                BookDataPassViewModel viewModel = (BookDataPassViewModel)target;
                NullChecks.checkNotNullParameter(currency, "currency");
                NullChecks.checkNotNullParameter(bullets, "bullets");
                String name;
                String cents;
                String euros;
                // Without price info, the name and both price parts are empty strings and the
                // state's last flag is false.
                if(priceInfo != null) {
                    // Split the amount into its whole and fractional part
                    BigDecimal[] parts = BigDecimal.valueOf(priceInfo.price.amount).divideAndRemainder(BigDecimal.ONE);
                    NullChecks.checkNotNull(parts);
                    BigDecimal wholePart = (BigDecimal)ArrayUtils.firstOrNull(parts);
                    euros = String.valueOf(wholePart != null ? Integer.valueOf(wholePart.intValue()) : null);
                    // The fractional part is scaled by 100 and passed to fitToLength with 2; e.g.
                    // amount 4.95 splits into 4 and 0.95, giving euros "4" and 0.95 × 100 = 95.00,
                    // so "95".
                    BigDecimal fractionPart = ((BigDecimal)ArrayUtils.last(parts)).multiply(BigDecimal.valueOf(100L));
                    cents = StringUtils.fitToLength(2, String.valueOf(fractionPart != null ? Integer.valueOf(fractionPart.intValue()) : null));
                    name = priceInfo.name;
                }
                else {
                    name = "";
                    euros = "";
                    cents = "";
                }
                // Only this branch puts a message into its progress state, the busy text; every
                // other progress state built in this method passes null for it.
                if(dialogState == null) {
                    if(loading) {
                        String message = viewModel.resources.getString(de.talvovio.meincongstar.R.string.confirm_order_sorry_busy);
                        dialogState = new PasswordState.Progress<>(false, null, message, 3);
                    }
                    else {
                        dialogState = PasswordState.Visible.INSTANCE;
                    }
                }
                // The last argument records whether price info was present.
                return new DataPassCheckoutUiState(name, bullets, euros, cents, currency, dialogState, priceInfo != null);
            }
            case 1: {
                PrepaidBalance balance = (PrepaidBalance)first;
                boolean refreshing = (boolean)(((Boolean)second));
                boolean hasError = (boolean)(((Boolean)third));
                boolean refreshFailed = (boolean)(((Boolean)fourth));
                boolean online = (boolean)(((Boolean)fifth));
                PrepaidBalanceViewModel viewModel = (PrepaidBalanceViewModel)target;
                Resources resources = viewModel.resources;
                // An error outranks the balance: with hasError set the balance is ignored, and the
                // online flag picks the server-error texts over the offline ones.
                if(hasError) {
                    ErrorInfo errorInfo;
                    if(online) {
                        String title = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_server_error_title);
                        NullChecks.checkNotNullExpressionValue(title, "getString(...)");
                        String description = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_server_error_description);
                        NullChecks.checkNotNullExpressionValue(description, "getString(...)");
                        errorInfo = new ErrorInfo(title, description);
                    }
                    else {
                        String title = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_offline_error_title);
                        NullChecks.checkNotNullExpressionValue(title, "getString(...)");
                        String description = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_offline_error_description);
                        NullChecks.checkNotNullExpressionValue(description, "getString(...)");
                        errorInfo = new ErrorInfo(title, description);
                    }
                    String errorTitle = errorInfo.title;
                    String errorDescription = errorInfo.description;
                    result = new ResultState.Error(errorTitle, errorDescription);
                }
                else if(balance != null) {
                    Object[] formatArgs = new Object[1];
                    double amount = balance.amount;
                    // Euros are the text before the dot in Double.toString, and cents the text
                    // after the comma in German two-decimal formatting; e.g. 12.5 gives "12.5", so
                    // "12", and "12,50", so "50".
                    String euros = (String)StringUtils.split(Double.valueOf(amount).toString(), new String[]{"."}).get(0);
                    formatArgs[0] = amount;
                    StringCompanion stringCompanion = StringCompanion.INSTANCE;
                    String cents = (String)StringUtils.split(String.format(Locale.GERMAN, "%.2f", Arrays.copyOf(formatArgs, 1)), new String[]{","}).get(1);
                    ZonedDateTime lastUpdate = balance.lastUpdate;
                    String lastUpdateText;
                    if(lastUpdate == null) {
                        lastUpdateText = null;
                    }
                    else {
                        // The last-update text exists only when the balance carries a timestamp,
                        // which DateFormats formats into the resource string.
                        lastUpdateText = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_last_update_value, DateFormats.formatDateTime(lastUpdate));
                    }
                    // The hint is the refresh-failed text only when online; offline always gives
                    // the offline hint, and online without a failed refresh leaves text null.
                    if(refreshFailed && online) {
                        text = resources.getString(de.talvovio.meincongstar.R.string.refresh_failed_hint);
                    }
                    else if(!online) {
                        text = resources.getString(de.talvovio.meincongstar.R.string.offline_error_hint);
                    }
                    // Whether a refresh is possible comes from the view model, not from the five
                    // inputs.
                    boolean refreshable = viewModel.isRefreshable();
                    String title = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_title);
                    NullChecks.checkNotNullExpressionValue(title, "getString(...)");
                    // Cents of "00" are left out of the spoken price, e.g. 12.00 is read with
                    // euros "12" and an empty cents part.
                    String priceDescription = resources.getString(de.talvovio.meincongstar.R.string.talkback_price_description, euros, NullChecks.areEqual(cents, "00") ? "" : cents);
                    NullChecks.checkNotNullExpressionValue(priceDescription, "getString(...)");
                    String lastUpdateLabel = resources.getString(de.talvovio.meincongstar.R.string.prepaid_balance_last_update_label);
                    NullChecks.checkNotNullExpressionValue(lastUpdateLabel, "getString(...)");
                    String arrowDescription = resources.getString(de.talvovio.meincongstar.R.string.consumption_prepaid_arrow_content_description);
                    NullChecks.checkNotNullExpressionValue(arrowDescription, "getString(...)");
                    String lastUpdateValue = lastUpdateText == null ? "" : lastUpdateText;
                    String hint = text != null ? text : empty;
                    // The description starts with the title, the spoken price and the last-update
                    // label separated by spaces; TextJoin and TextBuild then add the last-update
                    // value, the hint and the arrow description, each given " " as separator, with
                    // a missing value or hint passed as an empty string.
                    StringBuilder builder = new StringBuilder();
                    builder.append(title);
                    builder.append(" ");
                    builder.append(priceDescription);
                    builder.append(" ");
                    builder.append(lastUpdateLabel);
                    TextJoin.appendParts(builder, " ", lastUpdateValue, " ", hint);
                    String contentDescription = TextBuild.appendAndToString(builder, " ", arrowDescription);
                    boolean isLow = balance.isLow;
                    result = new ResultState.Success(euros, cents, lastUpdateText, isLow, refreshable, text, contentDescription);
                }
                // With no error and no balance, result stays null and only the refreshing flag is
                // set.
                return new PrepaidBalanceUiState(refreshing, result);
            }
            case 2: {
                String content = (String)first;
                boolean loading = (boolean)(((Boolean)second));
                PasswordState dialogState = (PasswordState.DialogState)third;
                Boolean trackingConsent = (Boolean)fourth;
                Boolean marketingConsent = (Boolean)fifth;
                int stable = PrivacySettingsViewModel.stable;
                androidx.lifecycle.M savedState = (androidx.lifecycle.M)target;
                // Without an explicit dialog state, loading gives progress, loaded content the
                // visible state, and content still null the hidden state.
                if(dialogState == null) {
                    if(loading) {
                        dialogState = new PasswordState.Progress<>(true, null, null, 6);
                    }
                    else if(content != null) {
                        dialogState = PasswordState.Visible.INSTANCE;
                    }
                    else {
                        dialogState = PasswordState.Hidden.INSTANCE;
                    }
                }
                String contentText = content == null ? "" : content;
                // A consent that is still null shows its switch unchecked.
                boolean marketingChecked = marketingConsent != null ? marketingConsent.booleanValue() : false;
                TextSwitchModel marketingSwitch = new TextSwitchModel(de.talvovio.meincongstar.R.string.privacy_marketing_switch_text, "privacy marketing", marketingChecked, null);
                boolean trackingChecked = trackingConsent != null ? trackingConsent.booleanValue() : false;
                TextSwitchModel trackingSwitch = new TextSwitchModel(de.talvovio.meincongstar.R.string.privacy_switch_text, "privacy tracking", trackingChecked, null);
                // A null result for "ShowFinishButton" falls back to false.
                Boolean showFinish = (Boolean)savedState.a("ShowFinishButton");
                boolean showFinishButton = showFinish != null ? showFinish.booleanValue() : showFinishDefault;
                return new PrivacySettingsUiState(dialogState, contentText, trackingSwitch, marketingSwitch, showFinishButton);
            }
            case 3: {
                ProductsData productsData = (ProductsData)first;
                List shownPages = (List)second;
                List allPages = (List)third;
                int selectedIndex = (int)(((Integer)fourth));
                int previousIndex = (int)(((Integer)fifth));
                int stable = ProductChangeViewModel.stable;
                ProductChangeViewModel viewModel = (ProductChangeViewModel)target;
                NullChecks.checkNotNullParameter(shownPages, "shownPages");
                NullChecks.checkNotNullParameter(allPages, "allPages");
                // Each contract field is read through a null-checked chain, so missing products
                // data or a missing current contract gives a product that cannot be changed, empty
                // options, and null contract info and offer.
                ProductsData.CurrentContract contract;
                boolean changeable;
                if(productsData != null && (contract = productsData.currentContract) != null && contract.isChangeable) {
                    changeable = true;
                }
                else {
                    changeable = false;
                }
                ProductsData.CurrentContract contractForOptions;
                List options;
                if(productsData == null || (contractForOptions = productsData.currentContract) == null || (options = contractForOptions.options) == null) {
                    options = EmptyItems.INSTANCE;
                }
                ProductsData.CurrentContract contractForDetails;
                ContractDetails details;
                ContractInfo contractInfo;
                if(productsData != null && (contractForDetails = productsData.currentContract) != null && (details = contractForDetails.details) != null) {
                    contractInfo = details.info;
                }
                else {
                    contractInfo = null;
                }
                if(productsData != null) {
                    ProductsData.CurrentContract contractForOffer = productsData.currentContract;
                    if(contractForOffer != null) {
                        offer = contractForOffer.offer;
                    }
                }
                CurrentProductUiState currentProduct = new CurrentProductUiState(changeable, options, contractInfo, offer);
                // The postpaid and prepaid tabs appear only when both are offered; if either is
                // not, the tab list is empty.
                List tabs = viewModel.isPostpaidOffered && viewModel.isPrepaidOffered
                        ? ListUtils.listOf(new ProductChangeSelectionState.Tab[]{new ProductChangeSelectionState.Tab(de.talvovio.meincongstar.R.string.product_change_select_postpaid),
                        new ProductChangeSelectionState.Tab(de.talvovio.meincongstar.R.string.product_change_select_prepaid)}) : EmptyItems.INSTANCE;
                return new ProductChangeSelectionState(currentProduct, shownPages, allPages, selectedIndex, previousIndex, tabs);
            }
            case 4: {
                String newPassword = (String)first;
                List passwordErrors = (List)second;
                boolean loading = (boolean)(((Boolean)third));
                PasswordState dialogState = (PasswordState.DialogState)fourth;
                boolean passwordVisible = (boolean)(((Boolean)fifth));
                int stable = ResetPasswordViewModel.stable;
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel)target;
                NullChecks.checkNotNullParameter(newPassword, "newPassword");
                NullChecks.checkNotNullParameter(passwordErrors, "passwordErrors");
                if(dialogState == null) {
                    dialogState = loading ? new PasswordState.Progress<>(false, null, null, 6) : PasswordState.Visible.INSTANCE;
                }
                String hint = viewModel.resources.getString(de.talvovio.meincongstar.R.string.reset_password_step_3_new_password_hint);
                NullChecks.checkNotNullExpressionValue(hint, "getString(...)");
                // The field is marked as having errors whenever the error list is non-empty, e.g.
                // one error gives true.
                boolean hasErrors = !((Collection)passwordErrors).isEmpty();
                PasswordFieldState passwordField = new PasswordFieldState(newPassword, hint, passwordErrors, hasErrors, passwordVisible);
                return new ResetPasswordUiState(dialogState, passwordField);
            }
            default: {
                boolean loading = (boolean)(((Boolean)first));
                String cashCode = (String)second;
                CharSequence codeText = (CharSequence)third;
                boolean enabled = (boolean)(((Boolean)fourth));
                String explanationHeaderText = (String)fifth;
                int stable = TopUpViewModel.stable;
                TopUpViewModel viewModel = (TopUpViewModel)target;
                NullChecks.checkNotNullParameter(cashCode, "cashCode");
                NullChecks.checkNotNullParameter(explanationHeaderText, "explanationHeaderText");
                // This branch takes no dialog state, so loading alone chooses between progress and
                // visible.
                PasswordState dialogState = loading ? new PasswordState.Progress<>(false, null, null, 7) : PasswordState.Visible.INSTANCE;
                String title = viewModel.resources.getString(de.talvovio.meincongstar.R.string.top_up_cash_code_title);
                NullChecks.checkNotNullExpressionValue(title, "getString(...)");
                // With no code text the code string is null, because text is never assigned in
                // this branch.
                String codeString = codeText != null ? codeText.toString() : text;
                ViewModelHooks.touch();
                return new TopUpUiState(dialogState, title, explanationHeaderText, cashCode, codeString, enabled);
            }
        }
    }
}
