/*
 * Packs one composable call into a two-argument function: the constructor stores a kind, a target
 * object and an int of flags, and invoke later receives a Composer plus an Integer and uses kind
 * to choose the call. Kinds 0 to 5, 8 to 25 and every other value, through the default branch,
 * cast the target to a screen type and call its content method with the Composer. Kind 6 passes
 * the target as a callback to ShoppingCartScreenKt.showVviInfo, and kind 7 passes it as a Price to
 * ShoppingCartScreenKt.showTotalPrice. invoke only reads the final fields, so one instance can be
 * invoked again with the same result.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposableInvoker3 implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 0 to 25 each have their own case, and any other value,
     * negative ones included, falls to the default case that expects a WelcomeScreen.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the kind, for example a
     * FaqScreen for kind 2, or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Int captured at construction; most branches set its lowest bit and pass it through
     * ComposeBits.updateChangedFlags, while kind 7 hands it to showTotalPrice unchanged.
     */
    public final int flags;

    /**
     * Takes flags first, then kind, then target, an order different from the field declarations.
     * Example: new ComposableInvoker3(0, 2, faqScreen) stores kind 2, so a later invoke calls
     * faqScreen.content with flags derived from 0 | 1 = 1.
     */
    public ComposableInvoker3(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Requires composer to be a Composer and changed to be a non-null Integer; a null changed
     * throws NullPointerException on unboxing and another type throws ClassCastException. The
     * target cast runs before the Intrinsics check, so a target of the wrong type fails at the
     * cast. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = this.flags;
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 expects a HomeScreen; its content receives the flags with the lowest bit set,
            // so stored flags of 6 become 6 | 1 = 7 before ComposeBits.updateChangedFlags.
            case 0:
                ((Integer)changed).intValue();
                HomeScreen homeScreen = (HomeScreen)target;
                Intrinsics.checkNotNullParameter(homeScreen, "$tmp0_rcvr");
                homeScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            // Kind 1 expects a ContractScreen and forwards in the same way as kind 0; kinds 2 to 5
            // and 8 to 25 repeat this shape with their own screen types.
            case 1:
                ((Integer)changed).intValue();
                ContractScreen contractScreen = (ContractScreen)target;
                Intrinsics.checkNotNullParameter(contractScreen, "$tmp0_rcvr");
                contractScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 2:
                ((Integer)changed).intValue();
                FaqScreen faqScreen = (FaqScreen)target;
                Intrinsics.checkNotNullParameter(faqScreen, "$tmp0_rcvr");
                faqScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 3:
                ((Integer)changed).intValue();
                ContactScreen contactScreen = (ContactScreen)target;
                Intrinsics.checkNotNullParameter(contactScreen, "$tmp0_rcvr");
                contactScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 4:
                ((Integer)changed).intValue();
                int invoiceStability = InvoiceScreen.$stable;
                InvoiceScreen invoiceScreen = (InvoiceScreen)target;
                Intrinsics.checkNotNullParameter(invoiceScreen, "$tmp0_rcvr");
                invoiceScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 5:
                ((Integer)changed).intValue();
                int shoppingCartStability = ProductChangeShoppingCartScreen.$stable;
                ProductChangeShoppingCartScreen productChangeShoppingCartScreen = (ProductChangeShoppingCartScreen)target;
                Intrinsics.checkNotNullParameter(productChangeShoppingCartScreen, "$tmp0_rcvr");
                productChangeShoppingCartScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            // Kind 6 differs: the target is a Function1 passed as the last argument to
            // showVviInfo, after the updated flags and the Composer.
            case 6:
                ((Integer)changed).intValue();
                Function1 onEvent = (Function1)target;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");
                ShoppingCartScreenKt.showVviInfo(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer, onEvent);
                return Unit.INSTANCE;
            // Kind 7 reverses the roles: the stored flags go to showTotalPrice as an ordinary int
            // after the Price, and ComposeBits.updateChangedFlags receives the constant 9 instead
            // of the stored value. Here changed is only checked with getClass, which still throws
            // on null.
            case 7:
                ((Integer)changed).getClass();
                Price totalPrice = (Price)target;
                Intrinsics.checkNotNullParameter(totalPrice, "$totalPrice");
                ShoppingCartScreenKt.showTotalPrice(totalPrice, flags, (Composer)composer, ComposeBits.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 8:
                ((Integer)changed).intValue();
                ConsumptionScreen consumptionScreen = (ConsumptionScreen)target;
                Intrinsics.checkNotNullParameter(consumptionScreen, "$tmp0_rcvr");
                consumptionScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 9:
                ((Integer)changed).intValue();
                ProfileScreen profileScreen = (ProfileScreen)target;
                Intrinsics.checkNotNullParameter(profileScreen, "$tmp0_rcvr");
                profileScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 10:
                ((Integer)changed).intValue();
                SettingsScreen settingsScreen = (SettingsScreen)target;
                Intrinsics.checkNotNullParameter(settingsScreen, "$tmp0_rcvr");
                settingsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 11:
                ((Integer)changed).intValue();
                PaymentScreen paymentScreen = (PaymentScreen)target;
                Intrinsics.checkNotNullParameter(paymentScreen, "$tmp0_rcvr");
                paymentScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 12:
                ((Integer)changed).intValue();
                TopUpScreen topUpScreen = (TopUpScreen)target;
                Intrinsics.checkNotNullParameter(topUpScreen, "$tmp0_rcvr");
                topUpScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 13:
                ((Integer)changed).intValue();
                OptionsScreen optionsScreen = (OptionsScreen)target;
                Intrinsics.checkNotNullParameter(optionsScreen, "$tmp0_rcvr");
                optionsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 14:
                ((Integer)changed).intValue();
                OrderScreen orderScreen = (OrderScreen)target;
                Intrinsics.checkNotNullParameter(orderScreen, "$tmp0_rcvr");
                orderScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 15:
                ((Integer)changed).intValue();
                int activationStability = RatePlanActivationScreen.$stable;
                RatePlanActivationScreen ratePlanActivationScreen = (RatePlanActivationScreen)target;
                Intrinsics.checkNotNullParameter(ratePlanActivationScreen, "$tmp0_rcvr");
                ratePlanActivationScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 16:
                ((Integer)changed).intValue();
                int changeOptionsStability = RatePlanChangeOptionsScreen.$stable;
                RatePlanChangeOptionsScreen ratePlanChangeOptionsScreen = (RatePlanChangeOptionsScreen)target;
                Intrinsics.checkNotNullParameter(ratePlanChangeOptionsScreen, "$tmp0_rcvr");
                ratePlanChangeOptionsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 17:
                ((Integer)changed).intValue();
                int changeRenewStability = RatePlanChangeRenewScreen.$stable;
                RatePlanChangeRenewScreen ratePlanChangeRenewScreen = (RatePlanChangeRenewScreen)target;
                Intrinsics.checkNotNullParameter(ratePlanChangeRenewScreen, "$tmp0_rcvr");
                ratePlanChangeRenewScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 18:
                ((Integer)changed).intValue();
                RatePlanDetailsScreen ratePlanDetailsScreen = (RatePlanDetailsScreen)target;
                Intrinsics.checkNotNullParameter(ratePlanDetailsScreen, "$tmp0_rcvr");
                ratePlanDetailsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 19:
                ((Integer)changed).intValue();
                RenewOptionsScreen renewOptionsScreen = (RenewOptionsScreen)target;
                Intrinsics.checkNotNullParameter(renewOptionsScreen, "$tmp0_rcvr");
                renewOptionsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 20:
                ((Integer)changed).intValue();
                RoamingScreen roamingScreen = (RoamingScreen)target;
                Intrinsics.checkNotNullParameter(roamingScreen, "$tmp0_rcvr");
                roamingScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 21:
                ((Integer)changed).intValue();
                SimActivationScreen simActivationScreen = (SimActivationScreen)target;
                Intrinsics.checkNotNullParameter(simActivationScreen, "$tmp0_rcvr");
                simActivationScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 22:
                ((Integer)changed).intValue();
                TariffScreen tariffScreen = (TariffScreen)target;
                Intrinsics.checkNotNullParameter(tariffScreen, "$tmp0_rcvr");
                tariffScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 23:
                ((Integer)changed).intValue();
                TariffDetailsScreen tariffDetailsScreen = (TariffDetailsScreen)target;
                Intrinsics.checkNotNullParameter(tariffDetailsScreen, "$tmp0_rcvr");
                tariffDetailsScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 24:
                ((Integer)changed).intValue();
                TariffOverviewScreen.Companion tariffOverviewCompanion = TariffOverviewScreen.Companion;
                TariffOverviewScreen tariffOverviewScreen = (TariffOverviewScreen)target;
                Intrinsics.checkNotNullParameter(tariffOverviewScreen, "$tmp0_rcvr");
                tariffOverviewScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            case 25:
                ((Integer)changed).intValue();
                VoicemailScreen voicemailScreen = (VoicemailScreen)target;
                Intrinsics.checkNotNullParameter(voicemailScreen, "$tmp0_rcvr");
                voicemailScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
            // Default covers kind 26 and every value outside 0 to 25; kind 40, for example, also
            // casts the target to WelcomeScreen.
            default:
                ((Integer)changed).intValue();
                WelcomeScreen welcomeScreen = (WelcomeScreen)target;
                Intrinsics.checkNotNullParameter(welcomeScreen, "$tmp0_rcvr");
                welcomeScreen.content(ComposeBits.updateChangedFlags(flags | 1), (Composer)composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 7 invoker for showTotalPrice directly; kind is fixed at 7 here, so invoke
     * always takes the total price branch.
     */
    public ComposableInvoker3(Price totalPrice, int flags, int marker) {
        this.kind = 7;
        this.target = totalPrice;
        this.flags = flags;
    }
}
