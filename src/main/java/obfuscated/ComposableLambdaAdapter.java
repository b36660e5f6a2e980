/*
 * Packs a receiver object, a branch number and an int of change flags, so that invoke, given a
 * Composer and an Integer, can call that receiver's Content again. The constructor fixes kind and
 * payload. invoke switches on kind, casts payload to the one type that kind expects, null-checks
 * it, then calls Content, or the attachment renderer for kind 26. Every branch returns
 * Unit.INSTANCE, and no branch passes the Integer's value on.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import de.talvovio.meincongstar.core.ui.AbstractScreen;

public final class ComposableLambdaAdapter implements TwoArgFunction {
    /**
     * Branch selector for invoke: 0 to 28 each pick a specific receiver type, and any other value
     * falls to the PostboxFragment branch.
     */
    public final int kind;
    /**
     * Receiver that invoke casts to the type kind names; it is stored as Object, so a mismatch
     * shows up only as a ClassCastException inside invoke.
     */
    public final Object payload;
    /**
     * Change bits given at construction; most branches pass flags | 1 through
     * ComposeBits.changedFlags, while kind 26 passes flags as a plain argument.
     */
    public final int flags;

    /**
     * Takes flags as the second argument and kind as the third, in that order: new
     * ComposableLambdaAdapter(screen, 6, 14) sets flags to 6 and kind to 14.
     */
    public ComposableLambdaAdapter(AbstractScreen abstractScreen, int i, int i2) {
        this.kind = i2;
        this.payload = abstractScreen;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flags;
        Object obj3 = this.payload;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            // Kind 0: intValue on a null Integer throws NullPointerException, so a null second
            // argument fails before Content runs; the same holds in every intValue branch below.
            case 0:
                num.intValue();
                Screen screen = (Screen) obj3;
                Intrinsics.checkNotNullParameter(screen, "$tmp0_rcvr");
                // The lowest bit is set before conversion: flags 6 gives 6 | 1 = 7, and flags 7
                // stays 7; each Content branch below does the same.
                screen.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 1 needs a BillsScreen; any other payload type throws ClassCastException at the
            // cast.
            case 1:
                num.intValue();
                BillsScreen billsScreen = (BillsScreen) obj3;
                Intrinsics.checkNotNullParameter(billsScreen, "$tmp0_rcvr");
                billsScreen.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 2 draws a BookSimCardFragment receiver.
            case 2:
                num.intValue();
                int bookSimCardStable = BookSimCardFragment.stableFlags;
                BookSimCardFragment bookSimCardFragment = (BookSimCardFragment) obj3;
                Intrinsics.checkNotNullParameter(bookSimCardFragment, "$tmp0_rcvr");
                bookSimCardFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 3: a null payload passes the cast and is then rejected by checkNotNullParameter
            // under the name "$tmp0_rcvr".
            case 3:
                num.intValue();
                ViewModelBottomSheetFragment viewModelBottomSheetFragment = (ViewModelBottomSheetFragment) obj3;
                Intrinsics.checkNotNullParameter(viewModelBottomSheetFragment, "$tmp0_rcvr");
                viewModelBottomSheetFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 4 draws a ProfileSettingsScreen, passing the converted flags first and the
            // Composer second.
            case 4:
                num.intValue();
                ProfileSettingsScreen profileSettingsScreen = (ProfileSettingsScreen) obj3;
                Intrinsics.checkNotNullParameter(profileSettingsScreen, "$tmp0_rcvr");
                profileSettingsScreen.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 5 needs a Section payload.
            case 5:
                num.intValue();
                Section section = (Section) obj3;
                Intrinsics.checkNotNullParameter(section, "$tmp0_rcvr");
                section.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 6 needs a Panel payload.
            case 6:
                num.intValue();
                Panel panel = (Panel) obj3;
                Intrinsics.checkNotNullParameter(panel, "$tmp0_rcvr");
                panel.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 7 needs an Overlay payload.
            case 7:
                num.intValue();
                Overlay overlay = (Overlay) obj3;
                Intrinsics.checkNotNullParameter(overlay, "$tmp0_rcvr");
                overlay.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 8 needs a Banner payload.
            case 8:
                num.intValue();
                Banner banner = (Banner) obj3;
                Intrinsics.checkNotNullParameter(banner, "$tmp0_rcvr");
                banner.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 9 draws a ConnectionDataFragment.
            case 9:
                num.intValue();
                ConnectionDataFragment connectionDataFragment = (ConnectionDataFragment) obj3;
                Intrinsics.checkNotNullParameter(connectionDataFragment, "$tmp0_rcvr");
                connectionDataFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 10 needs a Dialog payload.
            case 10:
                num.intValue();
                Dialog dialog = (Dialog) obj3;
                Intrinsics.checkNotNullParameter(dialog, "$tmp0_rcvr");
                dialog.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 11 needs a Sheet payload.
            case 11:
                num.intValue();
                Sheet sheet = (Sheet) obj3;
                Intrinsics.checkNotNullParameter(sheet, "$tmp0_rcvr");
                sheet.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 12 draws a ContractSelectionFullScreenFragment.
            case 12:
                num.intValue();
                ContractSelectionFullScreenFragment contractSelectionFullScreenFragment = (ContractSelectionFullScreenFragment) obj3;
                Intrinsics.checkNotNullParameter(contractSelectionFullScreenFragment, "$tmp0_rcvr");
                contractSelectionFullScreenFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 13 needs a Card payload.
            case 13:
                num.intValue();
                Card card = (Card) obj3;
                Intrinsics.checkNotNullParameter(card, "$tmp0_rcvr");
                card.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 14 draws a DashboardFragment.
            case 14:
                num.intValue();
                DashboardFragment dashboardFragment = (DashboardFragment) obj3;
                Intrinsics.checkNotNullParameter(dashboardFragment, "$tmp0_rcvr");
                dashboardFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 15 draws a DataConsumptionDetailsScreen.
            case 15:
                num.intValue();
                DataConsumptionDetailsScreen dataConsumptionDetailsScreen = (DataConsumptionDetailsScreen) obj3;
                Intrinsics.checkNotNullParameter(dataConsumptionDetailsScreen, "$tmp0_rcvr");
                dataConsumptionDetailsScreen.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 16 draws a WidgetConfigActivity receiver.
            case 16:
                num.intValue();
                WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) obj3;
                Intrinsics.checkNotNullParameter(widgetConfigActivity, "$tmp0_rcvr");
                widgetConfigActivity.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 17 draws a DataPassFragment.
            case 17:
                num.intValue();
                DataPassFragment dataPassFragment = (DataPassFragment) obj3;
                Intrinsics.checkNotNullParameter(dataPassFragment, "$tmp0_rcvr");
                dataPassFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 18 draws an ESimActivationFragment.
            case 18:
                num.intValue();
                ESimActivationFragment eSimActivationFragment = (ESimActivationFragment) obj3;
                Intrinsics.checkNotNullParameter(eSimActivationFragment, "$tmp0_rcvr");
                eSimActivationFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 19 draws a ContractDetailsCardFragment.
            case 19:
                num.intValue();
                ContractDetailsCardFragment contractDetailsCardFragment = (ContractDetailsCardFragment) obj3;
                Intrinsics.checkNotNullParameter(contractDetailsCardFragment, "$tmp0_rcvr");
                contractDetailsCardFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 20 draws a FullscreenDialogFragment.
            case 20:
                num.intValue();
                int fullscreenDialogStable = FullscreenDialogFragment.stableFlags;
                FullscreenDialogFragment fullscreenDialogFragment = (FullscreenDialogFragment) obj3;
                Intrinsics.checkNotNullParameter(fullscreenDialogFragment, "$tmp0_rcvr");
                fullscreenDialogFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 21 draws a LegalSettingsFragment.
            case 21:
                num.intValue();
                LegalSettingsFragment legalSettingsFragment = (LegalSettingsFragment) obj3;
                Intrinsics.checkNotNullParameter(legalSettingsFragment, "$tmp0_rcvr");
                legalSettingsFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 22 needs a Page payload.
            case 22:
                num.intValue();
                Page page = (Page) obj3;
                Intrinsics.checkNotNullParameter(page, "$tmp0_rcvr");
                page.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 23 draws a LicencesScreen.
            case 23:
                num.intValue();
                LicencesScreen licencesScreen = (LicencesScreen) obj3;
                Intrinsics.checkNotNullParameter(licencesScreen, "$tmp0_rcvr");
                licencesScreen.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 24 needs a Detail payload.
            case 24:
                num.intValue();
                int detailStable = Detail.stableFlags;
                Detail detail = (Detail) obj3;
                Intrinsics.checkNotNullParameter(detail, "$tmp0_rcvr");
                detail.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 25 draws an UrlHandlingFragment.
            case 25:
                num.intValue();
                int urlHandlingStable = UrlHandlingFragment.stableFlags;
                UrlHandlingFragment urlHandlingFragment = (UrlHandlingFragment) obj3;
                Intrinsics.checkNotNullParameter(urlHandlingFragment, "$tmp0_rcvr");
                urlHandlingFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 26 alone dereferences the Integer with getClass rather than intValue, and it
            // calls the top-level renderAttachment rather than a Content method.
            case 26:
                num.getClass();
                MessageBoardMessageDetail.DynamicMessageContent.Usp usp = (MessageBoardMessageDetail.DynamicMessageContent.Usp) obj3;
                Intrinsics.checkNotNullParameter(usp, "$usp");
                // Here flags travel unchanged as the second argument, and changedFlags gets the
                // constant 1: flags 3 gives renderAttachment(usp, 3, composer, changedFlags(1)).
                MessageBoardDetailScreenKt.renderAttachment(usp, i, composer, ComposeBits.changedFlags(1));
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                SavedArgs savedArgs = (SavedArgs) obj3;
                Intrinsics.checkNotNullParameter(savedArgs, "$tmp0_rcvr");
                savedArgs.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Kind 27 needs a SavedArgs payload.
            case 28:
                // Kind 28 draws an OptionsManagementFragment.
                num.intValue();
                OptionsManagementFragment optionsManagementFragment = (OptionsManagementFragment) obj3;
                Intrinsics.checkNotNullParameter(optionsManagementFragment, "$tmp0_rcvr");
                optionsManagementFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
            // Any kind not matched above, such as 29 or -1, lands here and needs a PostboxFragment
            // payload.
            default:
                num.intValue();
                PostboxFragment postboxFragment = (PostboxFragment) obj3;
                Intrinsics.checkNotNullParameter(postboxFragment, "$tmp0_rcvr");
                postboxFragment.Content(ComposeBits.changedFlags(i | 1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind to 26, so invoke takes the renderAttachment branch; the Usp becomes payload
     * and i becomes flags.
     */
    public ComposableLambdaAdapter(MessageBoardMessageDetail.DynamicMessageContent.Usp usp, int i, int i2) {
        this.kind = 26;
        this.payload = usp;
        this.flags = i;
    }
}
