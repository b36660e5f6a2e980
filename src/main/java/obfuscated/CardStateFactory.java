/*
 * Builds screen state from nine untyped arguments, and the branch depends on the mode fixed by the
 * constructor. Mode 0 turns a booked option, status, texts and amounts into a ScreenState3. Mode 1
 * turns a SIM card, settings and action flags into a SimCardScreenState. Each branch casts its
 * arguments positionally, so callers must pass them in exactly that order and type. Each branch
 * also supplies an amount state when none is given, choosing among a default Set, Empty and
 * Absent.
 */
package obfuscated;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.domain.Status;
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole;

import java.time.LocalDate;

public final class CardStateFactory implements NineArgFunction {
    /**
     * Holds 0 or 1, and any value other than 0 takes the SIM card branch.
     */
    public final int mode;

    public CardStateFactory() {
        mode = 0;
    }

    /**
     * The view model only selects mode 1.
     */
    public CardStateFactory(SimCardManagementViewModel simCardManagementViewModel) {
        mode = 1;
    }

    @Override
    public final Object invokeWithNineArgs(Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, Object seventh, Object eighth, Object ninth) {
        switch (this.mode) {
            case 0: {
                BookedOption bookedBundle = (BookedOption) first;
                StatusState statusState = (StatusState) second;
                String title = (String) third;
                String subtitle = (String) fourth;
                // The fifth, sixth and seventh arguments are unboxed, so a null there throws
                // NullPointerException.
                int totalAmount = (Integer) fifth;
                boolean allowEmpty = (Boolean) sixth;
                boolean numberVisible = (Boolean) seventh;
                String numberText = (String) eighth;
                AmountState amountState = (AmountState.Base) ninth;
                // When no amount state is given, a total of zero or less with allowEmpty set
                // yields Empty if an option is booked and Absent if not. Any other combination
                // yields the default Set. For example, total 0, allowEmpty true and no option
                // gives Absent, and total 5 gives Set whatever allowEmpty is.
                if (amountState == null) {
                    if (totalAmount <= 0 && allowEmpty) {
                        if (bookedBundle != null) {
                            amountState = AmountState.Empty.instance;
                        } else {
                            amountState = AmountState.Absent.instance;
                        }
                    } else {
                        amountState = new AmountState.Set<>(false, null, null, 7);
                    }
                }

                // With no booked option, name, logo URL, description and price text are all null.
                String name = bookedBundle != null ? bookedBundle.name : null;
                String logoImageUrl = bookedBundle != null ? bookedBundle.logoImageUrl : null;
                String description = bookedBundle != null ? bookedBundle.description : null;
                String priceText = bookedBundle != null ? bookedBundle.priceText : null;

                // The status state goes between the logo URL and the description in the
                // constructor order.
                return new ScreenState3(amountState, name, logoImageUrl, statusState, description, priceText,
                        numberVisible, numberText, title, subtitle);
            }

            default: {
                // The first, sixth, eighth and ninth arguments are unboxed and must be non-null.
                // The fifth may be null and then yields a null count.
                boolean showDefault = (Boolean) first;
                SimCard simCard = (SimCard) second;
                SettingsState settingsState = (SettingsState) third;
                AmountState amountState = (AmountState.Base) fourth;
                Integer num = (Integer) fifth;
                boolean primaryEnabled = (Boolean) sixth;
                String label = (String) seventh;
                boolean secondaryEnabled = (Boolean) eighth;
                boolean restricted = (Boolean) ninth;
                boolean hasLockLink = false;
                // showDefault replaces even a given amount state with the default Set. Without it,
                // a missing state becomes Empty when a card exists and Absent otherwise.
                if (showDefault) {
                    amountState = new AmountState.Set<>(false, null, null, 7);
                } else if (amountState == null) {
                    if (simCard != null) {
                        amountState = AmountState.Empty.instance;
                    } else {
                        amountState = AmountState.Absent.instance;
                    }
                }
                // Restriction hides both actions: with primaryEnabled true and restricted true,
                // primaryVisible is false.
                Boolean primaryVisible = primaryEnabled && !restricted;
                boolean secondaryVisible = secondaryEnabled && !restricted;
                SimCardSection.Display simCardDisplay;
                // A display is built only for an existing card. A card without a state gets a
                // display whose status state is null.
                if (simCard != null) {
                    SimCard.State simCardState = simCard.simCardState;
                    StatusState statusState;
                    if (simCardState != null) {
                        Status status = simCardState.status;
                        LocalDate simLockDate = simCardState.simLockDate;
                        Integer textResource = StatusTexts.resourceId(status, simLockDate);
                        String statusText = StatusTexts.text(status, simLockDate);
                        // A null status is rejected here, before the icon switch.
                        NullChecks.checkNotNullParameter(status, "<this>");
                        int iconResource;
                        // The icon comes from three groups: the twelve listed transitional or
                        // closed states get the clock icon, ACTIVE alone gets the check icon, and
                        // the seven failure or blocked states get the cross icon. A status in none
                        // of these groups throws UnknownActionException.
                        switch (status) {
                            case ORDERED:
                            case ACTIVATION_REQUESTED:
                            case DISPATCHED:
                            case BLOCK_REQUESTED:
                            case DEACTIVATION_REQUESTED:
                            case TERMINATION_PLACED:
                            case UNBLOCKING_REQUESTED:
                            case CANCELLATION_PLACED:
                            case EXPORTED:
                            case COMPLETED:
                            case CONTRACT_MIGRATED:
                            case ABORTED:
                                iconResource = de.talvovio.meincongstar.R.drawable.clock_circle;
                                break;
                            case ACTIVE:
                                iconResource = de.talvovio.meincongstar.R.drawable.check_circle;
                                break;
                            case REJECTED:
                            case BLOCKED:
                            case INACTIVE:
                            case TERMINATED:
                            case CANCELED:
                            case NOT_AVAILABLE:
                            case DEFECT:
                                iconResource = de.talvovio.meincongstar.R.drawable.cross_circle;
                                break;
                            default:
                                throw new UnknownActionException();
                        }
                        Integer icon = iconResource;
                        long color = StatusColors.colorOf(status);
                        statusState = new StatusState(textResource, statusText, icon, color);
                    } else {
                        statusState = null;
                    }
                    Boolean secondary = secondaryVisible;
                    simCardDisplay = new SimCardSection.Display(primaryVisible, secondary, restricted, simCard, statusState);
                } else {
                    simCardDisplay = null;
                }
                boolean hasActions;
                // A card has actions if any of its four links is set, if it supports third-party
                // locking, or if it is the main card. Its links object must be non-null because it
                // is read without a check.
                if (simCard != null) {
                    SimCard.Links simCardLinks = simCard.simCardLinks;
                    if (simCardLinks.orderNewCard != null || simCardLinks.unlockSim != null
                            || simCardLinks.activateSim != null || simCardLinks.lockSim != null
                            || simCard.isThirdPartyLockSupported || simCard.isMainCard) {
                        hasActions = true;
                    } else {
                        hasActions = false;
                    }
                } else {
                    hasActions = false;
                }
                boolean editable = !restricted;
                // Only the main card shows the operator lock link, and only if it has a URL.
                if ((simCard != null ? simCard.role : null) == SimRole.MAIN_CARD && settingsState != null) {
                    LinksContractConfiguration contractLinks = settingsState.contractLinks;
                    if (contractLinks != null) {
                        Link operatorInitiatedSimLock = contractLinks.operatorInitiatedSimLock;
                        if (operatorInitiatedSimLock != null) {
                            String url = operatorInitiatedSimLock.getUrl();
                            // A URL of length zero counts as no link and leaves hasLockLink false.
                            if (url != null && url.length() > 0) {
                                hasLockLink = true;
                            }
                        }
                    }
                }
                // A restricted card hides the count: restricted true gives null even when num is
                // 3.
                Integer count = restricted ? null : num;
                return new SimCardScreenState(amountState, simCardDisplay, hasActions, editable, hasLockLink, label, count);
            }
        }
    }
}
