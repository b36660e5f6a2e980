/*
 * Three-argument function whose variant, fixed at construction, selects one of fourteen unrelated
 * ways to combine its arguments into a UI state or value. Each case casts the three arguments to
 * its own types, so callers must pass them in the order and types that case expects. Otherwise a
 * ClassCastException follows, or a NullPointerException when a null is unboxed to a boolean or
 * int. Many cases treat null inputs as absent and fall back to empty lists, empty strings, idle
 * states or null.
 */
package obfuscated;

import de.talvovio.meincongstar.core.domain.Status;
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public final class MultiCaseFunction implements Function3 {
    /**
     * Selects the case in n; values outside 0 to 12 use the payment form mapping in the default
     * branch.
     */
    public final int variant;

    public MultiCaseFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object n(Object first, Object second, Object third) {
        Object ret = null;
        switch (this.variant) {
            case 0: {
                int cVar = (int) first;
                CharSequence password = (CharSequence) second;
                ContactDataViewModel.ErrorDialog errorDialog = (ContactDataViewModel.ErrorDialog) third;
                // An error dialog takes precedence. Otherwise a positive count opens password
                // input with the text and zero or less stays idle; for example, (2, "abc", null)
                // yields an input state holding "abc".
                if (errorDialog != null) {
                    // The dismiss button exists only when dismissText is set; its value is read as
                    // a Number and converted to int.
                    ret = new PasswordState.DialogState<>(errorDialog.title, errorDialog.message, null,
                            new DialogButton<ContactDataActions.ParcelableContactDataAction>(errorDialog.confirmText, errorDialog.confirmAction, 4),
                            errorDialog.dismissText != null ? new DialogButton<>(((Number) errorDialog.dismissText).intValue(), errorDialog.dismissAction, 4) : null, 4);
                } else if (cVar > 0) {
                    String text = password != null ? password.toString() : null;

                    ret = new PasswordState.InputState<>(false, null, text, 3);
                } else {
                    ret = PasswordState.Idle.INSTANCE;
                }
                return ret;
            }
            case 1: {
                boolean showAll = (boolean) first;
                String barcodeId = (String) second;
                boolean isDispatched = (boolean) third;
                // Builds the entries from showAll and wraps them together with the dispatched
                // flag.
                ArrayList entries = EntryListFactory.createEntries(showAll);
                return new EntryListState(entries, isDispatched);
            }
            case 2:
                return new ScreenState((ScreenContent) first, (SectionState) second, (SectionState) third);
            case 3: {
                ESimInfo eSimInfo = (ESimInfo) first;
                SettingsState settingsState = (SettingsState) second;
                boolean expanded = (boolean) third;
                ESimStatus eSimStatus;
                if (eSimInfo != null) {
                    eSimStatus = eSimInfo.status;
                } else {
                    eSimStatus = null;
                }

                int mappedStatus;
                // A missing eSim info or status maps to -1, which selects no message.
                if (eSimStatus == null) {
                    mappedStatus = -1;
                } else {
                    // The switch map translates the status ordinal into the case numbers tested
                    // below.
                    mappedStatus = ESimFab.WhenMappings.$SwitchMap$de$talvovio$meincongstar$core$network$mars$esim$ESimStatus[eSimStatus.ordinal()];
                }

                Integer messageRes = null;
                // Mapped value 1 selects the allocated message, 2 or 3 selects the
                // ready-for-activation message, and any other value selects none.
                if (mappedStatus != 1) {
                    if (mappedStatus == 2 || mappedStatus == 3) {
                        messageRes = de.talvovio.meincongstar.R.string.esim_fab_ready_for_activation;
                    }
                } else {
                    messageRes = de.talvovio.meincongstar.R.string.esim_fab_allocated;
                }

                boolean orderedOrDispatched = false;
                if (settingsState != null) {
                    Status orderStatus = settingsState.status;
                    if (orderStatus != null && orderStatus.isOrderedOrDispatched()) {
                        orderedOrDispatched = true;
                    }
                }

                // Hidden when there is no message or the order is ordered or dispatched. Otherwise
                // visible, with the second flag set to the inverse of expanded; for example,
                // expanded=true gives false.
                if (messageRes == null || orderedOrDispatched) {
                    return MessageVisibilityState.InvisibleState.INSTANCE;
                }

                return new MessageVisibilityState.VisibleState(messageRes, !expanded);
            }
            case 4:
                // Mind the argument order: the second argument is the String, and the first and
                // third are the flags.
                return new ContractDetailsLegitimationUiState((String) second, (boolean) first, (boolean) third);
            case 5: {
                MessageBoardMessageDetail message = (MessageBoardMessageDetail) first;
                boolean loading = (boolean) second;
                PasswordState dialogState = (PasswordState.DialogState) third;
                // An explicit dialog state is kept. Otherwise loading takes precedence, then a
                // present message gives Idle and a missing one gives Empty.
                if (dialogState == null) {
                    if (loading) {
                        dialogState = PasswordState.Loading.INSTANCE;
                    } else if (message != null) {
                        dialogState = PasswordState.Idle.INSTANCE;
                    } else {
                        dialogState = PasswordState.Empty.INSTANCE;
                    }
                }

                return new MessageBoardDetailState(dialogState, message);
            }
            case 6: {
                List reasonList = (List) first;
                Integer expandedLines = (Integer) second;
                boolean isAnimated = (boolean) third;
                // A null reason list becomes the shared empty list, so the state gets a list
                // rather than null.
                if (reasonList == null) {
                    reasonList = EmptyList.INSTANCE;
                }

                return new ReasonListState(reasonList, expandedLines, isAnimated);
            }
            case 7: {
                ContentData data = (ContentData) first;
                androidx.compose.runtime.B composer = (androidx.compose.runtime.B) second;
                RenderContext canvas = (RenderContext) third;
                return Unit.INSTANCE;
            }
            case 8: {
                OrderStatusLink orderStatusLink = (OrderStatusLink) first;
                boolean isReturningUser = (boolean) second;
                String code = (String) third;
                // A null code becomes an empty display string, but hasCode is true only for a
                // returning user with a non-null code. For example, (link, true, "") gives true
                // and (link, false, "X") gives false.
                String displayCode = code != null ? code : "";

                boolean hasCode;
                if (isReturningUser && code != null) {
                    hasCode = true;
                } else {
                    hasCode = false;
                }

                return new OrderStatusState(orderStatusLink, displayCode, hasCode);
            }
            case 9: {
                SettingsState settingsState = (SettingsState) first;
                List esims = (List) second;
                String selectedEsimIccId = (String) third;
                // Without an explicit ICCID, the one from the settings state is used. The first
                // eSim whose iccId equals it is returned, with null matching null through
                // areEqual. The result is null when none matches or the list is null.
                if (selectedEsimIccId == null) {
                    if (settingsState != null) {
                        selectedEsimIccId = settingsState.iccId;
                    } else {
                        selectedEsimIccId = null;
                    }
                }

                Object match = null;
                if (esims != null) {
                    for (Object o : esims) {
                        if (Intrinsics.areEqual(((ESimActivationParams) o).iccId, selectedEsimIccId)) {
                            match = o;
                            break;
                        }
                    }

                    return (ESimActivationParams) match;
                }

                return match;
            }
            case 10: {
                ProductDetailData productDetailData = (ProductDetailData) first;
                List selectedOptions = (List) second;
                List selectedAdditionalSims = (List) third;
                // Both selection lists are required; a null one throws before any price data is
                // read.
                Intrinsics.checkNotNullParameter(selectedOptions, "selectedOptions");
                Intrinsics.checkNotNullParameter(selectedAdditionalSims, "selectedAdditionalSims");
                String productId;
                if (productDetailData != null && productDetailData.recurringPrice != null) {
                    productId = productDetailData.recurringPrice.productId;
                } else {
                    productId = null;
                }

                String formattedAmount;
                // Missing product data, price or formatted amount gives an empty amount string,
                // while productId and recurringPrice stay null.
                if (productDetailData == null || productDetailData.recurringPrice == null
                        || (formattedAmount = productDetailData.recurringPrice.formattedAmount) == null) {
                    formattedAmount = "";
                }

                Price recurringPrice;
                if (productDetailData != null) {
                    recurringPrice = productDetailData.recurringPrice;
                } else {
                    recurringPrice = null;
                }

                List footnotes;
                if (productDetailData != null) {
                    footnotes = productDetailData.footnotes;
                } else {
                    footnotes = null;
                }

                // Footnotes fall back to the empty list.
                if (footnotes == null) {
                    footnotes = EmptyList.INSTANCE;
                }

                return new TotalPrice(productId, formattedAmount, recurringPrice, footnotes, selectedOptions, selectedAdditionalSims);
            }
            case 11: {
                boolean enabled = (boolean) first;
                Boolean confirmed = (Boolean) second;
                boolean required = (boolean) third;
                // True when enabled and either explicitly confirmed, or unconfirmed (null) while
                // required. For example, (true, null, true) gives true, (true, false, true) gives
                // false, and a disabled input always gives false.
                if (enabled) {
                    if (confirmed == null && required) {
                        return true;
                    }
                    if (Intrinsics.areEqual(confirmed, Boolean.TRUE)) {
                        return true;
                    }
                }
                return false;
            }
            case 12: {
                SettingsState byViewModel = (SettingsState) first;
                PaymentTransaction paymentTransaction = (PaymentTransaction) second;
                PendingSubscription pendingAbo = (PendingSubscription) third;
                boolean visible = true;
                // Visible only with a transaction id or a pending subscription, and even then
                // hidden if the settings' order status is ordered or dispatched.
                if ((paymentTransaction != null ? paymentTransaction.transactionId : null) != null || pendingAbo != null) {
                    if (byViewModel != null) {
                        Status orderStatus = byViewModel.status;
                        if (orderStatus != null && orderStatus.isOrderedOrDispatched()) {
                            visible = false;
                        }
                    }
                } else {
                    visible = false;
                }
                return visible;
            }
            default: {
                PaymentMethodData paymentMethod = (PaymentMethodData) first;
                AccountHolder accountHolder = (AccountHolder) second;
                BankAccount bankAccount = (BankAccount) third;
                PaymentMethodType type;
                if (paymentMethod != null) {
                    type = PaymentMethodTypes.typeOf(paymentMethod);
                } else {
                    type = null;
                }
                // With no payment method type, a bank account alone implies BANK_ACCOUNT; with
                // neither, null is returned instead of a form state.
                if (type == null) {
                    if (bankAccount == null) {
                        return null;
                    }
                    type = PaymentMethodType.BANK_ACCOUNT;
                }
                String holderName = accountHolder != null ? accountHolder.getName() : null;
                String iban;
                // The bank account's IBAN is preferred; a missing account or IBAN falls back to
                // the payment method's bank details.
                if (bankAccount == null || (iban = bankAccount.iban) == null) {
                    if (paymentMethod != null) {
                        BankDetails bankDetails = paymentMethod.bankDetails;
                        if (bankDetails != null) {
                            iban = bankDetails.iban;
                        } else {
                            iban = null;
                        }
                    } else {
                        iban = null;
                    }
                }
                String bic;
                // Unlike the IBAN, the BIC comes from the bank account whenever one is given, even
                // if that account's bic is null.
                if (bankAccount == null) {
                    if (paymentMethod != null) {
                        BankDetails bankDetails = paymentMethod.bankDetails;
                        if (bankDetails != null) {
                            bic = bankDetails.bic;
                        } else {
                            bic = null;
                        }
                    } else {
                        bic = null;
                    }
                } else {
                    bic = bankAccount.bic;
                }
                BankAccountForm form = new BankAccountForm(holderName, iban, null, bic, null, null, null, 100);
                MandateState mandateState;
                // A mandate state, carrying the payment method's mandate reference if there is
                // one, is built only when no bank account is given.
                if (bankAccount == null) {
                    String mandateReference = null;
                    if (paymentMethod != null) {
                        MandateInfo mandate = paymentMethod.mandate;
                        if (mandate != null) {
                            mandateReference = mandate.reference;
                        }
                    }
                    mandateState = new MandateState(mandateReference, 4);
                } else {
                    mandateState = null;
                }
                return new PaymentFormState(type, null, null, form, mandateState);
            }
        }
    }

    /**
     * Always uses variant 1, the entry list case; the factory argument is not kept.
     */
    public MultiCaseFunction(EntryListFactory factory) {
        this.variant = 1;
    }
}
