/*
 * Packs many small, unrelated one-argument callbacks into one Function1 class, with the behaviour
 * chosen by the integer kind fixed at construction. Each invoke call casts its argument to the
 * type its kind expects, so a wrong argument type throws ClassCastException. Several kinds read
 * links and flags from customer or settings state and tolerate null at every level. Others wrap a
 * Bundle or an action type into a new object, and many only check or adjust a semantics receiver.
 * Kind 23 builds a content transition and creates kinds 24, 25 and 26 itself as offset mappers.
 */
package obfuscated;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.focus.FocusRequester;

import de.talvovio.meincongstar.core.domain.Link;

import kotlin.jvm.functions.Function1;

public final class ComposeLambda implements Function1 {
    /**
     * Set once in the constructor and never changed. Kinds 0 to 28 have their own branch, and any
     * other value falls to the default branch.
     */
    public final int kind;

    public ComposeLambda(int i) {
        this.kind = i;
    }

    /**
     * The result type depends on kind. It can be a new state object, a Link or null, a Boolean, a
     * String, a ContentTransform, an Integer, or Unit for the callbacks that only act on their
     * receiver.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // These defaults are shared across branches. A null link is what cases 0 and 7 return or
        // test when a lookup fails, z starts true for case 8, and z2 starts false for case 16.
        Link link = null;
        boolean z = true;
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                Customer2 customer2 = (Customer2) obj;
                CustomerLinks customerLinks;
                Link privacyPolicy;
                // A null customer or null links yields a null policy. For example, customer2 ==
                // null gives ConsentFlags(false, false).
                if (customer2 != null && (customerLinks = customer2.links) != null) {
                    privacyPolicy = customerLinks.privacyPolicy;
                } else {
                    privacyPolicy = null;
                }
                boolean z3 = privacyPolicy != null;
                if (customer2 != null) {
                    CustomerLinks customerLinks2 = customer2.links;
                    if (customerLinks2 != null) {
                        link = customerLinks2.termsOfUse;
                    }
                }
                // Each flag records only whether the link exists, not its contents. A customer
                // with a privacy policy link but no terms link gives ConsentFlags(true, false).
                return new ConsentFlags(z3, link != null);
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                AccessibilitySemantics.hideFromAccessibility(semanticsPropertyReceiver);
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                AccessibilitySemantics.setTraversalIndex(semanticsPropertyReceiver2, -1.0f);
                AccessibilitySemantics.setFocusable(semanticsPropertyReceiver2);
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.focus.p focusProperties = (androidx.compose.ui.focus.p) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // The same FocusRequester.d_3 instance is passed to both calls on the receiver
                // below.
                FocusRequester.Companion.getClass();
                FocusRequester focusRequester = FocusRequester.d_3;
                focusProperties.i(focusRequester);
                focusProperties.a(focusRequester);
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver3);
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver4);
                return Unit.INSTANCE;
            case 7:
                SettingsState settingsState = (SettingsState) obj;
                if (settingsState != null) {
                    ContractLinks contractLinks = settingsState.contractLinks;
                    if (contractLinks != null) {
                        link = contractLinks.offersWebviewContent;
                    }
                }
                // Any missing level returns null instead of throwing, so callers must handle a
                // null Link.
                return link;
            case 8:
                Link link2 = (Link) obj;
                String url = link2 != null ? link2.getUrl() : null;
                // A null link, a null URL and an empty URL all give false. A URL such as "x" gives
                // true.
                if (url == null || url.length() <= 0) {
                    z = false;
                }
                return new BooleanHolder(z);
            case 9:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Returns false only for this exact sentinel string. Any other text, including the
                // same words in different case, gives true.
                return Boolean.valueOf(!str.equals("NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN"));
            case 10:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver5);
                return Unit.INSTANCE;
            case 11:
                Bundle bundle = (Bundle) obj;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new SavedArgs(bundle);
            case 12:
                Bundle bundle2 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(bundle2, "it");
                return new OptionsManagementFragment(bundle2);
            case 13:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver6);
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver7);
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                AccessibilitySemantics.markAsIgnored(semanticsPropertyReceiver8);
                return Unit.INSTANCE;
            case 16:
                SettingsState settingsState2 = (SettingsState) obj;
                if (settingsState2 != null) {
                    Boolean honorarebookingEnabled = settingsState2.honorarebookingEnabled;
                    if (honorarebookingEnabled != null) {
                        // A missing state or a null flag falls back to false, so only an explicit
                        // true enables the result.
                        z2 = honorarebookingEnabled;
                    }
                }
                return Boolean.valueOf(z2);
            case 17:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // The text is concatenated unchanged, so "a" becomes "<li>a</li>".
                return "<li>" + str2 + "</li>";
            case 18:
                Bundle bundle3 = (Bundle) obj;
                // checkNotNullParameter throws on a null Bundle before the fragment is built. The
                // same holds for the other Bundle cases.
                Intrinsics.checkNotNullParameter(bundle3, "it");
                return new OrderStatusFragment(bundle3);
            case 19:
                ActionType actionType = (ActionType) obj;
                Intrinsics.checkNotNullParameter(actionType, "it");
                return new OtpBottomSheetUiState(actionType);
            case 20:
                Bundle bundle4 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(bundle4, "it");
                return new ArgsHolder(bundle4);
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) obj;
                // Only reads Dimens.spacing into a local and leaves the receiver unchanged.
                float f = Dimens.spacing;
                return Unit.INSTANCE;
            case 22:
                ((LayoutScope) obj).getClass();
                return Unit.INSTANCE;
            case 23:
                Transition.Segment segment = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(segment, "$this$AnimatedContent");
                ContentTransform contentTransform;
                // The two integers from b() and d() pick which branch gets the negating mapper.
                // When the first is smaller, enter uses kind 24 (negate) and exit uses kind 25
                // (identity). Otherwise enter uses kind 25 and exit uses kind 26 (negate). For an
                // offset of 40, kind 24 yields -40 and kind 25 yields 40.
                if (((Number) segment.b()).intValue() < ((Number) segment.d()).intValue()) {
                    EnterTransition enter = EnterExitTransitionKt.n(new ComposeLambda(24));
                    ExitTransition exit = EnterExitTransitionKt.p(new ComposeLambda(25));
                    int animationConstant = androidx.compose.animation.o.b_4;
                    contentTransform = new ContentTransform(enter, exit);
                } else {
                    EnterTransition enter = EnterExitTransitionKt.n(new ComposeLambda(25));
                    ExitTransition exit = EnterExitTransitionKt.p(new ComposeLambda(26));
                    int animationConstant = androidx.compose.animation.o.b_4;
                    contentTransform = new ContentTransform(enter, exit);
                }
                return contentTransform;
            case 24:
                // Unboxing throws NullPointerException on a null Integer. Negating
                // Integer.MIN_VALUE overflows back to MIN_VALUE.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 25:
                Integer num = (Integer) obj;
                num.intValue();
                // Returns the same boxed Integer unchanged. The intValue call only forces a
                // NullPointerException on null.
                return num;
            case 26:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 27:
                androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a) obj;
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                // Kind 28 and the default branch only verify that the receiver is non-null and
                // apply no semantics.
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return Unit.INSTANCE;
        }
    }
}
