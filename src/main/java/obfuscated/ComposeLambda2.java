/*
 * Packs one of 26 composable calls into a single two-argument function object. The variant field,
 * fixed at construction, picks the call. invoke casts p1 to Composer and unboxes p2, which is then
 * ignored. It casts the three stored objects to the types the chosen call expects, works out a
 * changed value through RecordWriter.changedFlags, makes the call and returns UnitResult.INSTANCE.
 * The constructors differ only in parameter order and in whether they fix the variant themselves.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda2 implements TwoArgFunction {
   // selects which composable this lambda renders
   public final int variant;
   /**
    * first, second and third are untyped. Their meaning depends entirely on variant, and a value
    * of the wrong type for the chosen case fails with ClassCastException inside invoke.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Most cases OR this with 1 before calling changedFlags. Cases 5, 9, 12, 14 and 20 instead pass
    * it through as an ordinary argument and call changedFlags(1).
    */
   public final int flags;

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Only the variant decides the target, and each case returns straight after its call, so
		// no case falls through to the next.
		switch (variant) {
			case 0: {
				Composer a1 = (Composer) p1;
				// Unboxing p2 throws NullPointerException if it is null, even though the value is
				// never used afterwards.
				int a2 = (Integer) p2;
				ScreenState.Options local = ScreenState.DEFAULT;
				// Forces bit 0 on before the call. For example, flags 6 becomes 6 | 1 = 7, which
				// is what changedFlags receives.
				int changed = RecordWriter.changedFlags(flags | 1);
				((ScreenState)first).render(second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 1: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				ContentState.Option local = ContentState.DEFAULT;
				int changed = RecordWriter.changedFlags(flags | 1);
				((ContentState)first).render(second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 2: {
				Composer composer2 = (Composer) p1;
				int a2 = (Integer) p2;
				Function1 onEvent = (Function1) first;
				// Each callback and state object is checked by its Kotlin parameter name before
				// BottomSheet is called.
				NullChecks.checkParameter(onEvent, "$onEvent");
				SheetScope sheetState = (SheetScope) second;
				NullChecks.checkParameter(sheetState, "$sheetState");
				CoroutineScopeProvider scope = (CoroutineScopeProvider) third;
				NullChecks.checkParameter(scope, "$scope");
				int changed = RecordWriter.changedFlags(flags | 1);
				BottomSheetKt.BottomSheet(onEvent, sheetState, scope, (Composer)composer2, changed);
				return UnitResult.INSTANCE;
			}
			case 3: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				AddComponentKt.AddComponent((DashboardFragment.AddableComponentItem)first, (Modifier)second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 4: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				ComposeLayoutFactory.composableFactories((LayoutSlot)first, (SlotContent)second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 5: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				// flags goes in as the fourth data argument, after the test tag. changedFlags only
				// ever sees 1 here.
				ActionButtonsKt.ActionButton( (String)first, (Function0)second, (String)third, flags, a1, RecordWriter.changedFlags(1));
				return UnitResult.INSTANCE;
			}
			case 6: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				SimCardOverviewScreens2.TermsAcceptanceSection((TermsAcceptanceState)first, (Modifier)second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 7: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				String paramName = "$onEvent";
				// Only second, the event callback, is checked in this case. first and third go to
				// PaymentInfo unchecked.
				NullChecks.checkParameter(second, paramName);
				int changed = RecordWriter.changedFlags(flags | 1);
				PaymentInfoKt.PaymentInfo((ChangeBankAccountUiState)first, (Function1)second, (Modifier)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 8: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				// Unlike the other cases, 1 is ORed in after changedFlags, not before. With flags
				// 4, the call receives changedFlags(4) | 1.
				int changed = RecordWriter.changedFlags(flags) | 1;
				((ComposeLayout)third).invoke(second, first, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 9: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(1);
				// flags is passed last, after the changed value, and is not ORed with anything.
				ToolbarKt.Toolbar( (Modifier)first, (ToolbarState)second, (Function1)third, a1, changed, flags);
				return UnitResult.INSTANCE;
			}
			case 10: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				ToolbarKt.ToolbarContent((ToolbarState)first, (Modifier)second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 11: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				MessageKt.MessageBanner((MessageState)first, (MessageStyle)second, (Function0)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 12: {
				Composer composer2 = (Composer) p1;
				int a2 = (Integer) p2;
				Function0 onRetry = (Function0) first;
				NullChecks.checkParameter(onRetry, "$onRetry");
				int changed = RecordWriter.changedFlags(1);
				// flags sits third, between the text and the second callback. changedFlags is
				// given only 1.
				ErrorStateKt.ErrorState(onRetry, (String)second, flags, (Function0)third, (Composer)composer2, changed);
				return UnitResult.INSTANCE;
			}
			case 13: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				HotlineCardContentKt.HotlineCardContent((HotlineCardUiState)first, (Modifier)second, (RelocationActions)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 14: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(1);
				// second and third are forwarded as plain Objects, with no cast, together with
				// flags as the third argument.
				ContentSlotHost.HostContent( (KeyIndexSource)first, second, flags, third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 15: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				String paramName = "$state";
				// Only first, the state, is checked. The modifier and the callback are cast
				// without a check.
				NullChecks.checkParameter(first, paramName);
				int changed = RecordWriter.changedFlags(flags | 1);
				SelectionScreenKt.SelectionScreen((Filters.State)first, (Modifier)second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 16: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				ProfileScreenKt.ProfileContent((ProfileUiState)first, (Modifier)second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 17: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				((NavigationHost)first).renderAnimatedContent((AnimatedEntryScope)second, (NavScreen)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 18: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				((NavigationHost)first).renderEntryContent((NavScreen)second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 19: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				String paramName = "$state";
				NullChecks.checkParameter(first, paramName);
				int changed = RecordWriter.changedFlags(flags | 1);
				BooleanSwitchKt.BooleanSwitch( (BooleanHolder)first, (Modifier)second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 20: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(1);
				// As in case 9, changedFlags gets 1 and flags trails the changed value.
				SliderComponentsKt.Slider( (SliderUiState)first, (Modifier)second, (Function0)third, a1, changed, flags);
				return UnitResult.INSTANCE;
			}
			case 21: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				Function1 onEvent = (Function1) first;
				NullChecks.checkParameter(onEvent, "$onEvent");
				ContractType type = (ContractType) second;
				// Both the event callback and the contract type are checked, in argument order,
				// before CampaignBanner is called.
				NullChecks.checkParameter(type, "$type");
				int changed = RecordWriter.changedFlags(flags | 1);
				ProductChangeScreenKt.CampaignBanner(onEvent, type, (Dimens4)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 22: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				// second must be Modifier.Companion itself here, narrower than the Modifier cast
				// used elsewhere, so any chained modifier fails the cast.
				ContractSwitcherKt.ContractSwitcher((SnackbarState)first, (Modifier.Companion) second, (ComposeLayout) third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 23: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				ContractSwitcherKt.ContractSwitcherOverlay( (ContractSwitcherModel)first, (Modifier)second, (ComposeLayout)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			case 24: {
				Composer a1 = (Composer) p1;
				int a2 = (Integer) p2;
				int changed = RecordWriter.changedFlags(flags | 1);
				((ItemsHost)first).ItemsContent((Object[])second, (Function1)third, a1, changed);
				return UnitResult.INSTANCE;
			}
			// Covers variant 25 and any other value outside 0 to 24, so an unexpected variant
			// always reaches the web login screen.
			default: {
				Composer composer2 = (Composer) p1;
				int a2 = (Integer) p2;
				WebLoginState  uiState = (WebLoginState ) first;
				NullChecks.checkParameter(uiState, "$uiState");
				int changed = RecordWriter.changedFlags(flags | 1);
				WebLoginScreen.ScreenContent(uiState, (Function1)second, (WebLoginCallbacks) third, (Composer)composer2, changed);
				return UnitResult.INSTANCE;
			}
		}
	}

   /**
    * The fifth int is accepted but never stored. flags comes second in the parameter order, yet it
    * still ends up in the flags field.
    */
   public ComposeLambda2(Object first, int flags, Object second, Object third, int unused, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * This is the plain form: the three payloads in order, then flags, then the variant to dispatch
    * on.
    */
   public ComposeLambda2(Object first, Object second, Object third, int flags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * third is typed as ResultHolder4 only here. The fourth int is discarded and the fifth becomes
    * flags.
    */
   public ComposeLambda2(Object first, Object second, ResultHolder4 third, int unused, int flags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * Fixes variant 8 and takes its payloads in reverse order: the layout is stored as third and is
    * the object invoked in case 8.
    */
   public ComposeLambda2(ComposeLayout third, Object second, Object first, int flags) {
      this.variant = 8;
      this.third = third;
      this.second = second;
      this.first = first;
      this.flags = flags;
   }

   /**
    * Fixes variant 5, matching ActionButton's text, click callback and test-tag arguments. The
    * trailing int is dropped.
    */
   public ComposeLambda2(String buttonText, Function0 onClick, String testTag, int flags, int unused) {
      this.variant = 5;
      this.first = buttonText;
      this.second = onClick;
      this.third = testTag;
      this.flags = flags;
   }

}
