/*
 * Combines eight flow values into one of three UI states, chosen by kind. Kind 0 builds an address
 * state, kind 1 builds the contract state with its action flags, and any other value builds the
 * eSIM contract card. Arguments arrive as Object and are cast by position, so the caller must pass
 * them in the order each branch reads them. The TariffInfoViewModel constructor fixes kind at 2
 * and does not keep the view model.
 */
package obfuscated;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.domain.Status;
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus;

import java.util.List;

// kind selects which of the three UI state mappings this instance performs.
public final class ResultMapper implements EightArgCombiner {
    /**
     * Set once at construction. Any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        switch (this.kind) {
            case 0:
                // Case 0: the four field states must be non-null, and the four text inputs after
                // them are joined in pairs.
                FieldUiState street = (FieldUiState) obj;
                FieldUiState houseNumber = (FieldUiState) obj2;
                FieldUiState zip = (FieldUiState) obj3;
                FieldUiState city = (FieldUiState) obj4;
                CharSequence charSequence = (CharSequence) obj5;
                CharSequence charSequence2 = (CharSequence) obj6;
                CharSequence charSequence3 = (CharSequence) obj7;
                CharSequence charSequence4 = (CharSequence) obj8;
                int i = ContactDataViewModel.ZERO_VALUE;
                NullChecks.checkNotNullParameter(street, "street");
                NullChecks.checkNotNullParameter(houseNumber, "houseNumber");
                NullChecks.checkNotNullParameter(zip, "zip");
                NullChecks.checkNotNullParameter(city, "city");
                // Joins the first pair of texts with a newline, passing each element through the
                // given transform. A blank result is stored as null.
                String s1 = CollectionUtils.joinToString(NumberUtils.asList(new CharSequence[]{charSequence, charSequence2}), "\n", null, null, new HandlerFactory(20), 30);
                String s2 = StringChecks.isBlank(s1) ? null : s1;
                // The second pair is handled the same way and becomes the last AddressUiState
                // argument.
                String s3 = CollectionUtils.joinToString(NumberUtils.asList(new CharSequence[]{charSequence3, charSequence4}), "\n", null, null, new HandlerFactory(21), 30);
                String s4 = StringChecks.isBlank(s3) ? null : s3;
                return new AddressUiState(street, houseNumber, s2, zip, city, s4);
            case 1:
                // Case 1: the settings may be null, and each derived value then falls back to a
                // default. Only progressState is required.
                SettingsState newSettingsState = (SettingsState) obj;
                Link cancellation = (Link) obj2;
                Link forcedUpgrade = (Link) obj3;
                Link voluntaryUpgrade =  (Link) obj4;
                Link replacement = (Link) obj5;
                Link vodafoneUpgrade = (Link) obj6;
                Link tvSubscriptionTermination = (Link) obj7;
                PasswordState progressState = (PasswordState) obj8;
                NullChecks.checkNotNullParameter(progressState, "progressState");
                boolean z = newSettingsState != null && newSettingsState.partnerCard;
                List list = newSettingsState != null ? newSettingsState.contingentInfos : null;
                if (list == null) {
                    // A missing contingent list becomes the shared empty list rather than null.
                    list = EmptyListHolder.INSTANCE;
                }
                RecurringPrice recurringPrice = newSettingsState != null ? newSettingsState.recurringPrice : null;
                CurrentProductUiState currentProductUiState = new CurrentProductUiState(z, list, null, recurringPrice);
                // Without settings, type is UNKNOWN and connection is MOBILE. The product state is
                // then null, which is not ORDERED, so z7 and z8 come out true.
                ContractType type = newSettingsState != null ? newSettingsState.product.type : ContractType.UNKNOWN;
                ConnectionType connectionType = newSettingsState != null ? newSettingsState.product.connectionType : ConnectionType.MOBILE;
                boolean z2 = connectionType == ConnectionType.MOBILE;
                // True for ACTIVE, TERMINATION_PLACED and CANCELLATION_PLACED, and false for any
                // other state or when the settings are null.
                boolean isActive = (newSettingsState != null ? newSettingsState.productState : null) == Status.ACTIVE || (newSettingsState != null ? newSettingsState.productState : null) == Status.TERMINATION_PLACED || (newSettingsState != null ? newSettingsState.productState : null) == Status.CANCELLATION_PLACED;
                ContractLinks contractLinks = newSettingsState != null ? newSettingsState.links : null;
                // Set when the contract links carry the content for cancelling a termination.
                boolean z3 = (contractLinks == null ? null : contractLinks.cancelContractTerminationWebviewContent) != null;
                boolean z4;
                // Each link flag is set only when its link is present, and
                // LinkAvailability.check() runs first. The cancellation flag also needs isActive.
                if (cancellation != null) {
                    LinkAvailability.check();
                    z4 = isActive;
                } else {
                    z4 = false;
                }
                boolean z5;
                if (forcedUpgrade != null) {
                    LinkAvailability.check();
                    z5 = true;
                } else {
                    z5 = false;
                }
                // True only for a prepaid contract that is active. z10 below is computed the same
                // way.
                boolean z6 = type == ContractType.PRE_PAID ? isActive : false;
                boolean z7 = z2 && (newSettingsState != null ? newSettingsState.productState : null) != Status.ORDERED;
                boolean z8 = z2 && (newSettingsState != null ? newSettingsState.productState : null) != Status.ORDERED;
                boolean z9;
                // This flag depends on the connection being mobile, not on any link.
                if (z2) {
                    LinkAvailability.check();
                    z9 = true;
                } else {
                    z9 = false;
                }
                boolean z10 = type == ContractType.PRE_PAID ? isActive : false;
                boolean z11;
                if (voluntaryUpgrade != null) {
                    LinkAvailability.check();
                    z11 = true;
                } else {
                    z11 = false;
                }
                boolean z12;
                if (replacement != null) {
                    LinkAvailability.check();
                    z12 = true;
                } else {
                    z12 = false;
                }
                boolean z13;
                if (tvSubscriptionTermination != null) {
                    LinkAvailability.check();
                    z13 = true;
                } else {
                    z13 = false;
                }
                // This link flag is set by presence alone, without calling
                // LinkAvailability.check().
                boolean z14 = vodafoneUpgrade != null;
                Link thirdPartyLock = contractLinks == null ? null : contractLinks.thirdPartyLock;
                String url = thirdPartyLock == null ? null : thirdPartyLock.getUrl();
                // Needs a non-empty lock URL and a product state other than ORDERED. An
                // empty-string URL gives false.
                boolean z15 = url != null && url.length() > 0 && (newSettingsState != null ? newSettingsState.productState : null) != Status.ORDERED;
                // The arguments are positional and do not follow the order of computation: z11
                // comes before z6, and !isActive is passed as well as isActive.
                return new ContractUiState(currentProductUiState, z4, z5, z11, z6, isActive, z2, z7, z8, z9, z10, z12, z15, z14, !isActive, z13, z3, progressState);
            default:
                // Default case: every input may be null. Missing inputs become null fields or the
                // UNSPECIFIED colour instead of failing.
                Customer2 newCustomerDetailsState = (Customer2) obj;
                ESimActivationParams eSimActivationParams = (ESimActivationParams) obj2;
                ESimInfo eSimInfo = (ESimInfo) obj3;
                String startDate = (String) obj4;
                String endDate = (String) obj5;
                Link eSimBlockLink = (Link) obj6;
                Link eSimUnblockLink = (Link) obj7;
                Status contractStatus = (Status) obj8;
                String str2 = eSimActivationParams != null ? eSimActivationParams.contractNumber : null;
                String str3 = newCustomerDetailsState != null ? newCustomerDetailsState.customerNumber : null;
                PhoneNumber msisdn;
                String str;
                if (eSimActivationParams == null || (msisdn = eSimActivationParams.msisdn) == null) {
                    str = null;
                } else {
                    // Joins the number's two parts with a no-break space, so the text cannot wrap
                    // between them.
                    str = msisdn.format("%1$s\u00a0%2$s");
                }
                // The status label, icon and colour all come from contractStatus and are absent
                // together when it is null.
                Integer labelRes = contractStatus != null ? Integer.valueOf(StatusMapper.labelRes(contractStatus)) : null;
                Integer iconRes = contractStatus != null ? Integer.valueOf(StatusMapper.iconRes(contractStatus)) : null;
                long color;
                if (contractStatus != null) {
                    color = StatusMapper.color(contractStatus);
                } else {
                    ColorValue.Companion.getClass();
                    color = ColorValue.UNSPECIFIED;
                }
                // The presence of the unblock link alone sets the contract's unblock flag. The
                // fixed nulls and false leave the remaining fields empty.
                ContractDetailsCardUiState.Contract contract = new ContractDetailsCardUiState.Contract(str, str2, str3, new StatusState(labelRes, null, iconRes, color), startDate, endDate, null, null, null, null, eSimUnblockLink != null, false);
                String str4 = eSimActivationParams != null ? eSimActivationParams.product.name : null;
                String str5 = eSimInfo != null ? eSimInfo.statusDescription : null;
                Integer num;
                if (eSimInfo != null) {
                    ESimStatus eSimStatus = eSimInfo.status;
                    int colorRes;
                    // The status ordinal goes through the generated switch map. A null status maps
                    // to -1 and gets the inactive colour. A mapped value outside 1 to 9 throws
                    // NoBranchMatchedException.
                    switch (eSimStatus == null ? -1
                            : TariffInfoViewModel.WhenMappings.$SwitchMap$de$talvovio$meincongstar$core$network$mars$esim$ESimStatus[eSimStatus.ordinal()]) {
                        case -1:
                        case 7:
                        case 8:
                        case 9:
                            colorRes = de.talvovio.meincongstar.R.color.option_status_inactive;
                            break;
                        case 1:
                            colorRes = de.talvovio.meincongstar.R.color.option_status_active;
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            colorRes = de.talvovio.meincongstar.R.color.option_status_pending_inactive;
                            break;
                        default:
                            throw new NoBranchMatchedException();
                    }
                    num = colorRes;
                } else {
                    num = null;
                }
                Status productState;
                String name;
                // The product state is passed as its enum constant name, or null.
                if (eSimActivationParams != null && (productState = eSimActivationParams.productState) != null) {
                    name = productState.name();
                } else {
                    name = null;
                }
                // The last flag is true only when a block link exists and contractStatus is
                // BLOCKED. The dates are passed end first, the reverse of the contract above.
                return new ContractCardUiState(contract, str4, str5, num, name, eSimActivationParams != null ? eSimActivationParams.contractNumber : null, endDate, startDate, eSimInfo != null, eSimBlockLink != null && contractStatus == Status.BLOCKED);
        }
    }

    /**
     * Ignores the view model and fixes kind at 2, which selects the default eSIM card branch.
     */
    public ResultMapper(TariffInfoViewModel viewModel) {
        this.kind = 2;
    }
}
