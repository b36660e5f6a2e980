/*
 * Packs many two-argument functions into one class: the index chosen at construction decides which
 * branch each invoke runs. Branches cover intrinsic size queries on an IntrinsicMeasurable, calls
 * of composable screens and titles with a Composer, filters over product options and pages, and
 * mappers that turn payment, mail verification and password inputs into UI state. An instance
 * holds no other state, so the same index and arguments always take the same branch; callers must
 * pass arguments of the types that branch casts to, or a ClassCastException follows.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LambdaDispatcher9 implements TwoArgFunction {
    /**
     * Fixed at construction; 0 to 28 select a numbered branch and any other value, negative
     * included, falls to the default branch.
     */
    public final int index;

    public LambdaDispatcher9(int index) {
        this.index = index;
    }

    /**
     * Casts arg1 and arg2 to the types its branch expects and returns that branch's result:
     * composable branches return Unit.INSTANCE, the others a value or null.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.index) {
            // Branches 0 to 2 pass the int straight to the intrinsic query: it is the height for
            // the two width queries and the width for the height query.
            case 0:
                return ((IntrinsicMeasurable) arg1).minIntrinsicWidth((Integer) arg2);
            case 1:
                return ((IntrinsicMeasurable) arg1).maxIntrinsicWidth((Integer) arg2);
            case 2:
                return ((IntrinsicMeasurable) arg1).minIntrinsicHeight((Integer) arg2);

            // In each composable branch the second argument is unboxed but not used; the screen
            // gets ComposeBits.changedBits(1) and the composer. A null or non-Integer second
            // argument makes that unboxing throw.
            case 3: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                PaymentInfoComponents.NoPaymentInfoContent(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                PostboxViews.EmptyPostboxView(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfilePaymentScreens.BankAccountScreen(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfilePaymentScreens.PaymentInfoTitle(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProductChangeSkeletonKt.ProductChangeSkeleton(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProductScreensKt.ProductChangeTitle(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            // Keeps the bookable options of the list whose id is in the selected set, in list
            // order; a null list yields null rather than an empty list, while a null set fails the
            // not-null check. For options with ids a, b, c and set {c, a} the result is [a, c].
            case 9: {
                List list = (List) arg1;
                Set set = (Set) arg2;
                int i = ProductViewModel.ZERO;
                Intrinsics.checkNotNullParameter(set, "selectedOptionIds");
                if (list == null) {
                    return null;
                } else {
                    Iterable iterable = (Iterable) list;
                    Collection filtered = new ArrayList();
                    for (Object element : iterable) {
                        if (set.contains(((ProductDetailData.OptionGroup.BookableOption) element).id)) {
                            filtered.add(element);
                        }
                    }
                    return (ArrayList) filtered;
                }
            }

            case 10: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                OrderContent.content(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProductChangeScreenKt.ProductChangeTitle(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 12: {
                List allPages = (List) arg1;
                List shownProducts = (List) arg2;
                int maxPages = ProductChangeViewModel.MAX_PAGES;
                Intrinsics.checkNotNullParameter(allPages, "allPages");
                Intrinsics.checkNotNullParameter(shownProducts, "shownProducts");
                Iterable iterable = (Iterable) allPages;
                Collection filtered = new ArrayList();
                for (Object element : iterable) {
                    // A page stays if it is the highlighted tile, even when its product is not
                    // shown, or if its product is among shownProducts; the kept pages keep their
                    // order from allPages.
                    if (((ProductChangeSelectionState.Page) element).isHighlightedTile || CollectionUtils.contains((Iterable) shownProducts, ((ProductChangeSelectionState.Page) element).product)) {
                        filtered.add(element);
                    }
                }
                return (ArrayList) filtered;
            }

            case 13: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ShoppingCartScreenKt.ShoppingCartRoute(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ShoppingCartScreenKt.showTitle(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            // Like branch 9 with the arguments swapped: the selected ids come first as a list and
            // the options second, both must be non-null, and each id check scans that list
            // linearly.
            case 15: {
                List selectedOptionIds = (List) arg1;
                List options = (List) arg2;
                int defaultIndex = ProductChangeViewModel3.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(selectedOptionIds, "selectedOptionIds");
                Intrinsics.checkNotNullParameter(options, "options");
                Iterable iterable = (Iterable) options;
                Collection filtered = new ArrayList();
                for (Object element : iterable) {
                    if (selectedOptionIds.contains(((ProductDetailData.OptionGroup.BookableOption) element).id)) {
                        filtered.add(element);
                    }
                }
                return (List) filtered;
            }
            case 16: {
                List productPromotions = (List) arg1;
                List optionPromotions = (List) arg2;
                int defaultIndex = ProductChangeViewModel3.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productPromotions, "productPromotions");
                Intrinsics.checkNotNullParameter(optionPromotions, "optionPromotions");
                // Both promotion lists must be non-null; the result is whatever
                // CollectionUtils.combine builds from the product list and the option list, in
                // that order.
                return CollectionUtils.combine((Collection) productPromotions, (Iterable) optionPromotions);
            }
            case 17: {
                boolean booleanValue = ((Boolean)arg1).booleanValue();
                ProductDetailData productDetailData = (ProductDetailData)arg2;
                int defaultIndex = ProductChangeViewModel3.DEFAULT_INDEX;
                return ListItemChecks.resolveTarget(booleanValue, productDetailData, false);
            }

            case 18: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProductChangeSummary.show(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfileBankAccountScreens.ProfileBankAccountRoute(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfileBankAccountScreens.ProfileBankAccountScreen(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfileChangePasswordScreens.ProfileChangePasswordScreen(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfileChangePasswordScreens.ChangePasswordTitle(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                ProfileSections.ProfileScreen(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            // Builds the payment card state from payment information and an optional customer;
            // null payment information yields null, and a null customer only leaves the account
            // holder name null.
            case 24: {
                PaymentInformation paymentInformation = (PaymentInformation) arg1;
                Customer2 customer = (Customer2) arg2;
                int defaultId = ContactSettingsViewModel.DEFAULT_ID;
                if (paymentInformation == null) {
                    return null;
                }
                PaymentType paymentType = PaymentTypeResolver.resolvePaymentType(paymentInformation);
                // enabled is true when the type is BANK_ACCOUNT or PAYPAL or the bank account is
                // locked; for any other type it is true only if a PayPal account exists whose
                // confirmed flag is exactly FALSE, so a null flag does not count.
                boolean enabled = paymentType != PaymentType.BANK_ACCOUNT && !Intrinsics.areEqual(paymentInformation.bankAccount.locked, Boolean.TRUE)
                        && paymentType != PaymentType.PAYPAL
                        ? (paymentInformation.payPalAccount == null ? false : Intrinsics.areEqual(paymentInformation.payPalAccount.confirmed, Boolean.FALSE)) : true;
                // The info icon wins when the bank account is locked or the PayPal account is
                // explicitly unconfirmed; otherwise types other than NONE and PAYPAL get the edit
                // icon and the rest get none. An unlocked BANK_ACCOUNT with no PayPal account
                // therefore gets the edit icon.
                Integer iconRes = Intrinsics.areEqual(paymentInformation.bankAccount.locked, Boolean.TRUE) ? Integer.valueOf(R.drawable.fair_info_circle)
                        : (paymentInformation.payPalAccount == null ? false : Intrinsics.areEqual(paymentInformation.payPalAccount.confirmed, Boolean.FALSE))
                        ? Integer.valueOf(R.drawable.fair_info_circle) : (paymentType != PaymentType.NONE && paymentType != PaymentType.PAYPAL
                        ? Integer.valueOf(R.drawable.ic_fair_edit) : null);
                // Bank data is always built, with the customer's full name, IBAN, BIC, lock flag,
                // bank name and status; PayPal data only when a PayPal account exists, with
                // confirmed true only for an explicit TRUE.
                PaymentInformationCardUiState PaymentInformationCardUiState = new PaymentInformationCardUiState(
                        paymentType,
                        enabled,
                        iconRes,
                        new BankAccountDataState(customer != null
                                ? customer.getFullName() : null, paymentInformation.bankAccount.iban,
                                paymentInformation.bankAccount.bic, null, Intrinsics.areEqual(paymentInformation.bankAccount.locked, Boolean.TRUE),
                                paymentInformation.bankAccount.bankName, paymentInformation.bankAccount.status, 8), paymentInformation.payPalAccount != null
                                ? new PayPalAccountDataState(
                                        paymentInformation.payPalAccount.email, Intrinsics.areEqual(paymentInformation.payPalAccount.confirmed, Boolean.TRUE),
                                        paymentInformation.payPalAccount.payerId) : null);
                return PaymentInformationCardUiState;
            }

            // Maps the mail verification state, through the switch map in
            // ContactSettingsViewModel, to the dialog to show; the flag matters only for mapped
            // value 5.
            case 25: {
                boolean booleanValue = ((Boolean)arg1).booleanValue();
                MailVerificationState mailVerificationState = (MailVerificationState)arg2;
                int defaultId = ContactSettingsViewModel.DEFAULT_ID;
                // A null state is mapped to -1 so it shares the no-dialog result of values 1 to 3
                // instead of failing on ordinal().
                switch (mailVerificationState == null ? -1 : ContactSettingsViewModel.PinStatusSwitchMap.$SwitchMap$obfuscated$MailVerificationState[mailVerificationState.ordinal()]) {
                    case -1:
                    case 1:
                    case 2:
                    case 3:
                        return null;
                    case 4:
                        return new MailVerificationDialog(R.string.profile_mail_verification_necessary_title,
                                R.string.profile_mail_verification_necessary_description,
                                R.string.profile_mail_verification_necessary_button_text,
                                    FetchDataEvent.ClickStartEmailVerification.instance);
                    case 5:
                        // With the flag set, the invalid-mail dialog sends the user to support and
                        // adds an external link icon and a true last argument; without it, the
                        // dialog restarts email verification.
                        if (booleanValue) {
                            Integer title = R.string.profile_mail_verification_invalid_mail_title;
                            Integer description = R.string.profile_mail_verification_customer_locked_description;
                            Integer buttonText = R.string.talvovio_contact_button;
                            FetchDataEvent fetchDataEvent = FetchDataEvent.ContactSupport.instance;
                            return new MailVerificationDialog(title, description, buttonText, fetchDataEvent,
                                    R.drawable.fair_external_link, true);
                        } else {
                            Integer title = R.string.profile_mail_verification_invalid_mail_title;
                            Integer description = R.string.profile_mail_verification_invalid_mail_description;
                            Integer buttonText = R.string.profile_mail_verification_invalid_mail_button_text;
                            FetchDataEvent fetchDataEvent = FetchDataEvent.ClickStartEmailVerification.instance;
                            return new MailVerificationDialog(title, description, buttonText, fetchDataEvent);
                        }
                    case 6:
                        return new MailVerificationDialog(R.string.profile_mail_verification_sent_title,
                                R.string.profile_mail_verification_sent_description, null, null);
                    default:
                        throw new UnknownEnumException();
                }
            }

            // Returns the password dialog state when present; a null state falls back to an
            // AmountStateSet when the flag is set and to the shared AmountStateEmpty instance
            // otherwise.
            case 26: {
                boolean booleanValue = ((Boolean)arg1).booleanValue();
                PasswordState dialogState = (PasswordState.DialogState) arg2;
                int defaultId = ContactSettingsViewModel.DEFAULT_ID;
                if (dialogState == null) {
                    PasswordState fallback;
                    if (booleanValue) {
                        fallback = new PasswordState.AmountStateSet<>(false, null, null, 7);
                    } else {
                        fallback = PasswordState.AmountStateEmpty.instance;
                    }
                    dialogState = fallback;
                }
                return dialogState;
            }

            case 27:
            {
                // The layout direction must be non-null; the int from arg1 goes to align as its
                // second argument, after a fixed 0.
                int intValue = ((Integer)arg1).intValue();
                LayoutDirection layoutDirection = (LayoutDirection)arg2;
                Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
                return Alignment.Companion.n.align(0, intValue, layoutDirection);
            }
            case 28: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                PushSettingsScreensKt.PushNotificationSwitch(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
            // Every index outside 0 to 28 lands here and shows MiscScreens.entry, so a wrong index
            // shows that screen instead of failing.
            default: {
                Composer composer = (Composer) arg1;
                ((Integer)arg2).intValue();
                MiscScreens.entry(ComposeBits.changedBits(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The first argument is ignored; this builds the same dispatcher as the one-argument
     * constructor.
     */
    public LambdaDispatcher9(int ignored, int index) {
        this.index = index;
    }
}
