/*
 * Combines eight input values into the UI state of one screen. variant picks the screen and the
 * type viewModel is cast to: SIM card booking overview, contract avatar selection, option order
 * checkout, bank account change, password change, or data consumption. Each branch first casts the
 * eight arguments to the types it expects. Branches 0, 1 and 4 keep a non-null dialog state they
 * are given, branches 2 and 3 let an error or pending flag replace it, and the default branch
 * builds no dialog state. No state is shared between branches apart from the scratch value
 * object9.
 */
package obfuscated;

import android.content.res.Resources;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScreenStateFunction implements EightArgFunction {

    /**
     * Values 0 to 4 each select one screen in compute, and any other value falls through to the
     * data consumption branch.
     */
    public final int variant;
    /**
     * Each branch casts this to its own view model type, so a variant paired with the wrong view
     * model fails with ClassCastException.
     */
    public final BaseViewModel viewModel;

    public ScreenStateFunction(BaseViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object compute(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8) {
        // Starts null. Branch 0 uses it to hold the first card with a notice, and the default
        // branch uses it for its result.
        Object object9 = null;

        switch (this.variant) {
            case 0: {
                List list = (List) object;
                CustomerProfile customer = (CustomerProfile) object2;
                PasswordState dialogState = (PasswordState.DialogState) object3;
                boolean booleanValue = (Boolean) object4;
                boolean booleanValue2 = (Boolean) object5;
                CharSequence charSequence = (CharSequence) object6;
                boolean booleanValue3 = (Boolean) object7;
                CharSequence charSequence2 = (CharSequence) object8;

                int stability = ContractViewModel.STABILITY;
                ContractViewModel contractViewModel = (ContractViewModel) this.viewModel;

                // Only the first card drives the price, the items and the description; a null list
                // leaves bookableSimCard null.
                BookableSimCard bookableSimCard = list != null ? (BookableSimCard) CollectionUtils.firstOrNull(list) : null;
                MutableValue selectedPrice = contractViewModel.selectedPrice;
                // Writes the price into the view model's selectedPrice as a side effect and reads
                // it back below; with no card it is set to null.
                selectedPrice.setValue(bookableSimCard != null ? FormattedPrices.of(bookableSimCard.amount, bookableSimCard.period) : null);
                // Notice of the first card that carries one
                String str = null;
                if (list != null) {
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        BookableSimCard next2 = (BookableSimCard) it2.next();
                        if (next2.notice != null) {
                            object9 = next2;
                            break;
                        }
                    }
                    BookableSimCard bookableSimCard2 = (BookableSimCard) object9;
                    if (bookableSimCard2 != null) {
                        str = bookableSimCard2.notice;
                    }
                }
                // If no dialog state is supplied: a pending booking gives an overlay carrying a
                // Pending event, a missing list or customer gives no data, and otherwise the state
                // is ready.
                if (dialogState == null) {
                    if (booleanValue) {
                        dialogState = new PasswordState.Overlay<>(false, new EventHolder<>(SimCardAction.Pending.INSTANCE), null, 4);
                    } else if (list == null || customer == null) {
                        dialogState = PasswordState.NoData.INSTANCE;
                    } else {
                        dialogState = PasswordState.Ready.INSTANCE;
                    }
                }
                FormattedPrice value = (FormattedPrice) selectedPrice.getValue();
                String addressText;
                if (customer != null) {
                    PostalAddress postalAddress = customer.address;
                    // A customer must have a non-null address here. Example: first name "A", last
                    // name "B", street "Main", number "5", code "123", city "X" give "A B \nMain
                    // 5\n123 X", with a space before the first newline.
                    addressText = customer.firstName + " " + customer.lastName + " \n" + postalAddress.street + " "
                            + postalAddress.houseNumber + "\n" + postalAddress.postalCode + " " + postalAddress.city;
                } else {
                    addressText = "";
                }
                ImmutableItems items = null;
                // Items become ImmutableItems in one of three ways: reused when they already are,
                // built from a PersistentItems.Builder, or copied into a new builder started from
                // ItemVector.EMPTY. No card or no items leaves them null.
                if (bookableSimCard != null && bookableSimCard.items != null) {
                    Iterable iterable = (Iterable) bookableSimCard.items;
                    if (iterable instanceof ImmutableItems) {
                        items = (ImmutableItems) iterable;
                    } else {
                        PersistentItems.Builder builder = iterable instanceof PersistentItems.Builder
                                ? (PersistentItems.Builder) iterable : null;
                        items = builder != null ? builder.build() : null;
                        if (items == null) {
                            ItemVector.Companion.getClass();
                            ItemVector empty = ItemVector.EMPTY;
                            NullChecks.checkParameter(empty, "<this>");
                            ItemVectorBuilder vectorBuilder = new ItemVectorBuilder<>(empty);
                            if (iterable instanceof Collection) {
                                vectorBuilder.addAll((Collection) iterable);
                            } else {
                                CollectionUtils.addAll(vectorBuilder, iterable);
                            }
                            items = vectorBuilder.build();
                        }
                    }
                }
                String str2 = bookableSimCard != null ? bookableSimCard.description : null;
                // A missing description becomes an empty string, so this field of the state is
                // never null.
                if (str2 == null) {
                    str2 = "";
                }
                // The terms state records only whether the two texts are present, not what they
                // say.
                return new BookSimCardOverviewUiState(dialogState, addressText, value, items, str2, new TermsAcceptanceState(booleanValue2, booleanValue3, charSequence != null, charSequence2 != null), str);
            }
            case 1: {
                List list2 = (List) object;
                String selectedContractId = (String) object2;
                PasswordState dialogState2 = (PasswordState.DialogState) object3;
                boolean booleanValue4 = (Boolean) object4;
                boolean booleanValue5 = (Boolean) object5;
                String str3 = (String) object6;
                List list3 = (List) object7;
                List iconUrls = (List) object8;

                int stability = ContractSelectionViewModel.STABILITY;
                ContractSelectionViewModel contractSelectionViewModel = (ContractSelectionViewModel) this.viewModel;

                // selectedContractId, avatars and avatarPresets must be non-null; the contract
                // list and the dialog state may be null.
                NullChecks.checkParameter(selectedContractId, "selectedContractId");
                NullChecks.checkParameter(list3, "avatars");
                NullChecks.checkParameter(iconUrls, "avatarPresets");

                List localSorted;
                // Sorts contracts with the view model's selected-first comparator. A null list
                // becomes EmptyItems, so the steps below never see null.
                if (list2 == null || (localSorted = CollectionUtils.sortedWith((Iterable) list2, new ContractSelectionViewModel.SelectedFirstComparator<>(contractSelectionViewModel))) == null) {
                    localSorted = EmptyItems.INSTANCE;
                }
                // If no dialog state is supplied: loading gives an overlay, at least one contract
                // gives ready, and an empty list gives no data.
                if (dialogState2 == null) {
                    if (booleanValue4) {
                        dialogState2 = new PasswordState.Overlay<>(false, null, null, 7);
                    } else if (!((Collection) localSorted).isEmpty()) {
                        dialogState2 = PasswordState.Ready.INSTANCE;
                    } else {
                        dialogState2 = PasswordState.NoData.INSTANCE;
                    }
                }
                // A null profileName reaches the avatar mapper as an empty string.
                String str4 = contractSelectionViewModel.profileName;
                if (str4 == null) {
                    str4 = "";
                }
                // The mapper combines the sorted contracts, the selected id, the avatar settings,
                // the profile name and the avatars; the presets are passed along with the fifth
                // argument's flag.
                return new ContractAvatarState(dialogState2, contractSelectionViewModel.avatarMapper.map(localSorted, selectedContractId, contractSelectionViewModel.avatarSettings, str4, list3), new ContractAvatarState.AvatarPresets(iconUrls, booleanValue5), str3);
            }
            case 2: {
                boolean booleanValue6 = (Boolean) object;
                CharSequence value2 = (CharSequence) object2;
                boolean booleanValue7 = (Boolean) object3;
                CharSequence value3 = (CharSequence) object4;
                boolean booleanValue8 = (Boolean) object5;
                boolean booleanValue9 = (Boolean) object6;
                CharSequence errorMessage = (CharSequence) object7;
                PasswordState dialogState = (PasswordState.DialogState) object8;

                OptionOrderConfirmViewModel optionOrderConfirmViewModel = (OptionOrderConfirmViewModel) this.viewModel;
                OptionOrderModel optionOrderModel = optionOrderConfirmViewModel.orderModel;
                AvailableOption availableOption = optionOrderModel.option;
                String productOptionId = availableOption.productOptionId;
                // The error flag overrides any supplied state and shows an overlay with the error
                // text; String.valueOf turns a null message into the text "null". Without the
                // flag, a missing state becomes ready.
                if (booleanValue9) {
                    dialogState = new PasswordState.Overlay<>(false, null, String.valueOf(errorMessage), 3);
                } else if (dialogState == null) {
                    dialogState = PasswordState.Ready.INSTANCE;
                }
                String offerId = availableOption.offerId;
                ArrayList offerIds = availableOption.offerIds;

                // offerNames stays null when the option has no products. Otherwise it holds one
                // name per product, with null names turned into empty strings, so names "A" and
                // null give ["A", ""].
                ArrayList offerNames = null;
                Iterable iterable = availableOption.products;
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        Object obj = it3.next();
                        ProductOption productOption = (ProductOption) obj;
                        String str6 = productOption.name;
                        String itemName = str6 != null ? str6 : "";
                        arrayList.add(itemName);
                    }
                    offerNames = arrayList;
                }
                String toString2 = value2 != null ? value2.toString() : null;
                String toString3 = value3 != null ? value3.toString() : null;
                Resources resources = optionOrderConfirmViewModel.resources;
                // The change note resource is loaded only when showChangeNote is set; otherwise
                // the note is null.
                String note = optionOrderConfirmViewModel.showChangeNote ? resources.getString(optionOrderConfirmViewModel.changeTextRes) : null;
                LocalDate localDate = optionOrderModel.changeDate;
                String formattedLocalDate = localDate != null ? DateFormats.format(localDate) : null;
                String message = optionOrderModel.currentOptionName;
                String infoMessage;
                // Uses the most specific text available: current option name with the date, the
                // name alone, or the generic order text when there is no current option. A date
                // without a name is ignored.
                if (message != null && formattedLocalDate != null) {
                    infoMessage = resources.getString(de.talvovio.meincongstar.R.string.info_bubble_option_change_with_date, formattedLocalDate, message);
                    NullChecks.checkNotNull(infoMessage);
                } else if (message != null) {
                    infoMessage = resources.getString(de.talvovio.meincongstar.R.string.info_bubble_option_change_without_date, message);
                    NullChecks.checkNotNull(infoMessage);
                } else {
                    infoMessage = resources.getString(de.talvovio.meincongstar.R.string.info_bubble_option_order);
                    NullChecks.checkNotNull(infoMessage);
                }
                // A null productOptionId is passed on as an empty string in the change params.
                return new OptionOrderCheckoutUiState(dialogState, optionOrderConfirmViewModel.title, offerId, offerIds, offerNames, booleanValue6, toString2, booleanValue8, booleanValue7, toString3, note, infoMessage, new OptionChangeParams(productOptionId != null ? productOptionId : "", availableOption));
            }
            case 3: {
                CustomerProfile customer = (CustomerProfile) object;
                CharSequence cardholder = (CharSequence) object2;
                String iban = (String) object3;
                boolean booleanValue10 = (Boolean) object4;
                PasswordState dialogState = (PasswordState.DialogState) object5;
                boolean booleanValue11 = (Boolean) object6;
                CharSequence errorText = (CharSequence) object7;
                PaymentInformation paymentInformation = (PaymentInformation) object8;

                ChangeBankAccountViewModel changeBankAccountViewModel = (ChangeBankAccountViewModel) this.viewModel;

                // Only iban is required to be non-null; the other inputs may be null.
                NullChecks.checkParameter(iban, "iban");
                // Pending overrides any supplied state and shows an overlay with the pending
                // title. Otherwise a missing state becomes createDialogState(null) when either
                // name part is null or empty, and ready when both are present.
                if (booleanValue10) {
                    String pendingTitle = changeBankAccountViewModel.resources.getString(de.talvovio.meincongstar.R.string.bank_account_pending_title);
                    dialogState = new PasswordState.Overlay<>(true, null, pendingTitle, 2);
                } else if (dialogState == null) {
                    String firstName = customer != null ? customer.firstName : null;
                    String lastName = customer != null ? customer.lastName : null;
                    dialogState = (firstName == null || firstName.length() == 0 || lastName == null || lastName.length() == 0) ? changeBankAccountViewModel.createDialogState(null) : PasswordState.Ready.INSTANCE;
                }

                // fullName is set only when both name parts are non-empty and is built by
                // HashCombiner.join with a single-space middle argument.
                String fullName = null;
                if (customer != null) {
                    String firstName = customer.firstName;
                    String lastName = customer.lastName;
                    if (firstName != null && firstName.length() > 0 && lastName != null && lastName.length() > 0) {
                        fullName = HashCombiner.join(firstName, " ", lastName);
                    }
                }

                String cardholderText = cardholder != null ? cardholder.toString() : null;
                // This flag records only that a cardholder value exists, not whether it is valid.
                boolean validationCardholder = cardholder != null;
                String errorString = errorText != null ? errorText.toString() : null;
                String holderName = null;
                // holderName is the account holder stored in the payment information, or null if
                // the payment information or its bank account is missing.
                if (paymentInformation != null) {
                    BankAccount bankAccount = paymentInformation.bankAccount;
                    if (bankAccount != null) {
                        holderName = bankAccount.accountHolder;
                    }
                }
                // In this branch the first and seventh fields of the UI state are always null.
                ChangeBankAccountUiState uiState = new ChangeBankAccountUiState(null, fullName, iban, validationCardholder, cardholderText, errorString, null, booleanValue11, holderName);
                return new ChangeBankAccountPageState(dialogState, uiState);
            }
            case 4: {
                String str8 = (String) object;
                String oldPassword = (String) object2;
                String newPassword = (String) object3;
                String newRepeatedPassword = (String) object4;
                List passwordErrors = (List) object5;
                boolean booleanValue12 = (Boolean) object6;
                PasswordState dialogState = (PasswordState.DialogState) object7;
                boolean errorText2 = (Boolean) object8;

                PasswordChangeFlow passwordChangeFlow = (PasswordChangeFlow) this.viewModel;
                // The three passwords and the error list must be non-null; the first argument and
                // the dialog state may be null.
                NullChecks.checkParameter(oldPassword, "oldPassword");
                NullChecks.checkParameter(newPassword, "newPassword");
                NullChecks.checkParameter(newRepeatedPassword, "newRepeatedPassword");
                NullChecks.checkParameter(passwordErrors, "passwordErrors");
                // If no state is supplied, loading shows an overlay and otherwise the state is
                // ready.
                if (dialogState == null) {
                    dialogState = booleanValue12 ? new PasswordState.Overlay<>(false, null, null, 6) : PasswordState.Ready.INSTANCE;
                }
                // String.valueOf turns a null first argument into the text "null" rather than
                // leaving it null.
                String type2 = String.valueOf(str8);
                String helpText2 = passwordChangeFlow.resources.getString(de.talvovio.meincongstar.R.string.change_password_repeat_new_password);
                NullChecks.checkExpression(helpText2, "getString(...)");

                // The repeat field is marked as failing validation whenever at least one password
                // error is present.
                boolean validationRepeatPassword = !((Collection) passwordErrors).isEmpty();

                ErrorInfo errorInfo = new ErrorInfo(newRepeatedPassword, helpText2, passwordErrors, validationRepeatPassword, errorText2);
                return new PasswordChangeInput(dialogState, type2, oldPassword, newPassword, errorInfo);
            }
            default: {
                ConsumptionData consumptionData = (ConsumptionData) object;
                String str9 = (String) object2;
                String str10 = (String) object3;
                String str11 = (String) object4;
                DataConsumptionViewModel.UsageInfo usageInfo = (DataConsumptionViewModel.UsageInfo) object5;
                boolean booleanValue13 = (Boolean) object6;
                ConsumptionDetails details = (ConsumptionDetails) object7;
                Boolean booleanValue14 = (Boolean) object8;
                // getClass makes a null eighth argument fail right away, because the flag is
                // otherwise passed on unchecked as an object.
                booleanValue14.getClass();

                DataConsumptionViewModel dataConsumptionViewModel = (DataConsumptionViewModel) this.viewModel;
                NullChecks.checkParameter(dataConsumptionViewModel, "this$0");
                // Without usage info or an expiry time, both the remaining text and the date stay
                // null.
                ZonedDateTime validUntil = usageInfo != null ? usageInfo.validUntil : null;
                String remainingText;
                if (validUntil != null) {
                    DurationTexts.INSTANCE.getClass();
                    Resources resources = dataConsumptionViewModel.resources;
                    NullChecks.checkParameter(resources, "<this>");
                    AppClock clock = dataConsumptionViewModel.clock;
                    NullChecks.checkParameter(clock, "clock");
                    // Remaining time split into days, hours and minutes
                    long seconds = TimeMath.secondsUntil(validUntil, clock);
                    long secondsPerDay = 86400;
                    // Example: 90061 seconds give 1 day with 3661 seconds left, so 1 hour. 90061 %
                    // 3600 = 61 gives 1 minute; taking minutes from the full count works because a
                    // day is a whole number of hours.
                    long days = seconds / secondsPerDay;
                    long remainderOfDay = seconds % secondsPerDay;
                    long secondsPerHour = 3600;
                    remainingText = DurationTexts.format(resources, days, remainderOfDay / secondsPerHour, seconds % secondsPerHour / 60);
                } else {
                    remainingText = null;
                }
                String validUntilDate = validUntil != null ? DateFormats.format(validUntil.toLocalDate()) : null;
                // A state is built only when there are consumption data or details; otherwise
                // object9 is still null and null is returned.
                if (consumptionData != null || details != null) {
                    HeaderState header = dataConsumptionViewModel.headerState();
                    String title = dataConsumptionViewModel.titleText();
                    // A null second argument becomes an empty string in the state.
                    String str12 = str9 == null ? "" : str9;
                    String usageTitle = null;
                    if (usageInfo != null) {
                        usageTitle = usageInfo.title;
                    }
                    ButtonState primaryButton = dataConsumptionViewModel.primaryButton();
                    ButtonState secondaryButton = dataConsumptionViewModel.secondaryButton();
                    ButtonRow buttonRow = new ButtonRow(primaryButton, secondaryButton);
                    object9 = new DataConsumptionUiState(header, title, str12, str10, consumptionData, remainingText, validUntilDate, str11, usageTitle, booleanValue13, booleanValue14, details, buttonRow);
                }
                return object9;
            }
        }
    }
}
