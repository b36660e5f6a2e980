/*
 * Function1 that applies one captured FocusRequester in a way chosen by kind. Kinds 0 to 4, 6 and
 * the default take a FocusProperties receiver, pass the requester to one or more of its methods
 * and return S19.a. Kind 5 instead takes a FocusDirection and returns either the requester or
 * FocusRequester.c, so the expected argument and result types depend on kind.
 */
package obfuscated;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesBinder implements Function1 {
    /**
     * Fixed at construction; values 0 to 6 each select their own case, and every other value
     * selects the default case.
     */
    public final int kind;
    public final FocusRequester focusRequester;

    public FocusPropertiesBinder(FocusRequester focusRequester, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                // Each FocusProperties case hands the requester and the receiver, with their
                // labels, to fW3.g before using them.
                fW3.g(requester, "$houseNumberFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                return S19.a;
            }
            case 1: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$zipCodeFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                return S19.a;
            }
            case 2: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$cityFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                return S19.a;
            }
            case 3: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$postboxFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                // Case 3 alone passes the requester to both k and a.
                receiver.a(requester);
                return S19.a;
            }
            case 4: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$lastVisibleMainItemFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                // Case 4 alone skips k and passes the same requester to i, e and h.
                receiver.i(requester);
                receiver.e(requester);
                receiver.h(requester);
                return S19.a;
            }
            case 5: {
                // p1 must be a FocusDirection here; passing FocusProperties with kind 5 fails the
                // cast with ClassCastException.
                FocusDirection direction = (FocusDirection) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$esimFabFocusRequester");
                int desiredDirection = direction.a;
                // The getClass calls only dereference FocusDirection.b and FocusRequester.b; their
                // results are discarded.
                FocusDirection.b.getClass();
                // Matching any of the three listed directions returns the captured requester;
                // every other direction returns FocusRequester.c.
                if (desiredDirection == FocusDirection.c || desiredDirection == FocusDirection.f
                        || desiredDirection == FocusDirection.h) {
                    return requester;
                }
                FocusRequester.b.getClass();
                return FocusRequester.c;
            }
            case 6: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$newPasswordRepeatedFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                return S19.a;
            }
            // Covers kind 7 and every other value; apart from its label, it does the same as cases
            // 0, 1, 2 and 6.
            default: {
                FocusProperties receiver = (FocusProperties) p1;
                FocusRequester requester = focusRequester;
                fW3.g(requester, "$newPasswordOriginallyFocusRequester");
                fW3.g(receiver, "$this$focusProperties");
                receiver.k(requester);
                return S19.a;
            }
        }
    }
}
