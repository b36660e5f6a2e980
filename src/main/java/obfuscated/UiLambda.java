/*
 * Two-argument callback whose constructor-chosen kind picks one of thirty bodies in invoke, each
 * casting the captured state and content to the types it needs. Most kinds are composable
 * renderers: first is the Composer, second an Integer that is unboxed, and the body calls one
 * screen or component function with state, content, the composer and a flags value from
 * ComposeBits.updateChangedFlags. Kind 9 computes grid column sizes and offsets, kind 10 runs a
 * lazy measure policy, and kind 18 accumulates a drag distance into a shared float holder. Nothing
 * ties kind to the stored objects, so creators must pair them correctly or invoke throws
 * ClassCastException.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 28 have their own branch; any other value, negatives included, renders the settings
 * content in default.
 */
public final class UiLambda implements TwoArgFunction {
   public final int kind;
   /**
    * state and content are untyped; each branch casts them, so a wrong pair for a kind fails only
    * when invoke runs.
    */
   public final Object state;
   public final Object content;

   public UiLambda(int kind, Object state, Object content) {
      this.kind = kind;
      this.state = state;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Object content = this.content;
      Object state = this.state;

      // kind selects which captured body runs
      int kind = this.kind;
      Composer composer;
      switch (kind) {
         case 0: {
            // In the composable branches the Integer second argument is unboxed but not used,
            // though a null there still throws; the flags passed on come from a fixed value per
            // branch.
            composer = (Composer)first;
            ((Integer)second).intValue();
            ContainerState containerState = (ContainerState)state;
            // Null check of the captured state, so a null state throws before anything is
            // composed; some kinds, such as 2, 6 and 8, skip it.
            Intrinsics.checkNotNullParameter(containerState, "$state");
            ContainerKt.Container(containerState, (TwoArgFunction)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 1: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            DataPassCheckoutUiState uiState = (DataPassCheckoutUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            DataPassCheckoutScreenKt.DataPassCheckoutContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 2: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ItemViewKt.ItemView((ItemModel)state, (ItemActions)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 3: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ESimActivationErrorUiState uiState = (ESimActivationErrorUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ESimErrorScreenKt.ESimErrorContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 4: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ESimActivationUiState uiState = (ESimActivationUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ESimActivationUi.ActivationStateContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ContractDetailsCardUiState uiState = (ContractDetailsCardUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ContractDetailsCardKt.ContractDetailsCard(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 6: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            // Kind 6 passes content as a UiCallback rather than a Function1, as kind 28 does; the
            // cast has to match the called function's parameter.
            FullScreenDialogKt.FullScreenDialog((FullScreenDialogUiState)state, (UiCallback)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            String $hotlineNumber = (String)state;
            Intrinsics.checkNotNullParameter($hotlineNumber, "$hotlineNumber");
            RelocationScreenKt.HotlineSection($hotlineNumber, (RelocationActions)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 8: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            // state is cast to Modifier.Companion, so only the companion object fits here; kind 14
            // casts content the same way.
            RelocationScreenKt.RelocationContent((Modifier.Companion)state, (RelocationActions)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 9: {
            Density density = (Density)first;
            // second is the constraints wrapper; its long value is what SizeUtils.maxWidth reads.
            long constraints = ((SizeUtils)second).value;
            if (SizeUtils.maxWidth(constraints) == Integer.MAX_VALUE) {
               // A grid splits a finite width into columns, so an unbounded maximum width is
               // reported through Requirements.fail with this message before the width is used.
               Requirements.fail("LazyVerticalGrid's width should be bound by parent.");
            }

            int width = SizeUtils.maxWidth(constraints);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = (androidx.compose.foundation.layout.Arrangement.Horizontal)content;
            // The arrangement's spacing is converted from density-independent units to whole
            // pixels for this density.
            int spaceBetweenItems = density.roundToPx(arrangement.getSpacing());
            SlotSizeCalculator slotSizesSums = (SlotSizeCalculator)state;
            // calculate receives the available width and the pixel gap and returns one size per
            // column, converted to an int array.
            int[] resolvedSlotSizes = CollectionUtils.toIntArray(slotSizesSums.calculate(density, width, spaceBetweenItems));
            int[] positions = new int[resolvedSlotSizes.length];
            // arrange writes each column's start offset into positions; for sizes [300, 300, 300]
            // with a spaced-by gap of 16 px in 1000 px it gives [0, 316, 632]. Direction is fixed
            // to left-to-right.
            arrangement.arrange(density, width, resolvedSlotSizes, LayoutDirection.Ltr, positions);
            return new NodeOwner(resolvedSlotSizes, positions);
         }
         case 10: {
            SubcomposeLayoutScope scope = (SubcomposeLayoutScope)first;
            // A fresh LazyMeasureScope wraps the slot state and subcompose scope on each call, and
            // the policy's measure result is returned as is.
            LazyMeasureScope measureScope = new LazyMeasureScope((ParentSlotState)state, scope);
            long constraints = ((SizeUtils)second).value;
            return ((LazyMeasurePolicy)content).measure(measureScope, constraints);
         }
         case 11: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            LegiPinUiState uiState = (LegiPinUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            LegiPinScreenKt.LegiPinContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 12: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            SimCardLinksUiState uiState = (SimCardLinksUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            SimCardLinksScreen.SimCardLinksContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 13: {
            // Here state itself is the renderer and content must be a Modifier; renderNavHost is
            // called on state instead of on a top-level function.
            composer = (Composer)first;
            ((Integer)second).intValue();
            ((NavHostRenderer)state).renderNavHost((Modifier)content, composer, ComposeBits.updateChangedFlags(71));
            return Unit.INSTANCE;
         }
         case 14: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            NotificationKt.NotificationHost((NotificationBarState)state, (Modifier.Companion)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 15: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            OptionOrderCheckoutUiState uiState = (OptionOrderCheckoutUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            OptionOrderCheckoutScreens.OrderCheckoutContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 16: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            // Kinds 16, 20, 21 and 23 to 26 pass content as a ClickHandler2, not a Function1;
            // building one of them with a plain function fails at this cast.
            CardDataViewKt.CardDataView((CardData)state, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 17: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            SheetValue hidden = SheetValue.Hidden;
            OtpBottomSheetUiState uiState = (OtpBottomSheetUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            // The same body is reached through the dedicated OTP constructor, which fixes kind 17.
            OtpBottomSheetKt.OtpBottomSheetContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(7));
            return Unit.INSTANCE;
         }
         case 18: {
            // first is the new cumulative distance; the second float is unboxed and ignored.
            float newTotalDistance = ((Float)first).floatValue();
            ((Float)second).floatValue();
            float defaultOffset = DragDefaults.defaultOffset;
            RefHolder.FloatRef $dragFraction = (RefHolder.FloatRef)state;
            // element tracks the distance already handled: only the remainder goes to transform,
            // and its return is added back. E.g. total 30, element 10, transform returning 5
            // leaves element at 15.
            float finalDistance = newTotalDistance - $dragFraction.element;
            float delta = ((PagerStateAdapter)content).delegate.transform(finalDistance);
            $dragFraction.element += delta;
            return Unit.INSTANCE;
         }
         case 19: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            // Here the null check is on the click callback, not on the state.
            Function0 onClick = (Function0)content;
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            ActionItemKt.ActionItemRow((ActionItem)state, onClick, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 20: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            DetailsUiState uiState = (DetailsUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            DetailsScreenKt.DetailsContent(uiState, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 21: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            SummaryUiState uiState = (SummaryUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            SummaryScreenKt.SummaryContent(uiState, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 22: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ProfilePaymentUiState uiState = (ProfilePaymentUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ProfilePaymentScreens.ProfilePaymentContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 23: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ProductUiState uiState = (ProductUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ProductScreensKt.ProductScreenContent(uiState, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 24: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ProductUiState.DataState productDataState = (ProductUiState.DataState)state;
            Intrinsics.checkNotNullParameter(productDataState, "$productDataState");
            ProductScreensKt.ProductSurface(productDataState, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 25: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ClickHandler2 clickHandler = (ClickHandler2)content;
            ProductScreensKt.PibLinkRow((String)state, clickHandler, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 26: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ProductDetailData productDetailData = (ProductDetailData)state;
            Intrinsics.checkNotNullParameter(productDetailData, "$productDetailData");
            ProductScreensKt.ProductDetailScaffold(productDetailData, (ClickHandler2)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 27: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            ProductChangeOrderStatusUIState uiState = (ProductChangeOrderStatusUIState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ProductChangeOrderStatusScreenKt.ProductChangeOrderStatusContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 28: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            UiCallback startChange = (UiCallback)content;
            ProductChangeStarterUiState uiState = (ProductChangeStarterUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            ProductChangeStarterScreenKt.ProductChangeStarterContent(uiState, startChange, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         default: {
            composer = (Composer)first;
            ((Integer)second).intValue();
            // An unlisted kind renders the settings content if its state is a SettingsUiState and
            // otherwise fails on this cast.
            SettingsUiState uiState = (SettingsUiState)state;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            SettingsScreenKt.SettingsContent(uiState, (Function1)content, composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Same fields as the first constructor, with kind passed last.
    */
   public UiLambda(Object state, Object content, int flags, int kind) {
      this.kind = kind;
      this.state = state;
      this.content = content;
   }

   /**
    * Fixes kind to 17, so invoke renders the OTP bottom sheet content from this state and
    * callback.
    */
   public UiLambda(OtpBottomSheetUiState state, Function1 content, int flags) {
      this.kind = 17;
      SheetValue hidden = SheetValue.Hidden;
      this.state = state;
      this.content = content;
   }
}
