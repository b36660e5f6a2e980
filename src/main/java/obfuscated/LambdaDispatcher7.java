/*
 * One function object stands for many small lambdas: switchIndex, fixed at construction, picks
 * which body invoke runs on its single argument. The bodies fall into groups: checks on a settings
 * state that answer a Boolean, semantics-scope setters and focus-property setters that return
 * S19.a, a formatter for a booked option, a navigation check, and a lookup through a value
 * resolver. Each case casts obj to the type its body expects, so a mismatched argument fails with
 * ClassCastException, and any index without its own case runs the default body.
 */
package obfuscated;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.domain.Status;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher7 implements Function1 {
    /**
     * Selects the case in invoke; values outside 0 to 28 all take the default branch.
     */
    public final int switchIndex;

    public LambdaDispatcher7(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared scratch values: state holds a product type in cases 0 and 10, and i is the loop
        // index in case 13 and the result flag in case 22.
        Object state = null;
        int i = 0;
        switch (this.switchIndex) {
            // True only for a prepaid product; a null state or product leaves state null, which
            // gives false.
            case 0:
                SettingsState settingsState = (SettingsState) obj;
                if (settingsState != null) {
                    Product product = settingsState.product;
                    if (product != null) {
                        state = product.type;
                    }
                }
                return Boolean.valueOf(state == ContractType.PRE_PAID);
            // False for a null state or status; otherwise the status's isOrderedOrDispatched
            // answer.
            case 1:
                SettingsState settingsState2 = (SettingsState) obj;
                Status orderStatus;
                return Boolean.valueOf(settingsState2 != null && (orderStatus = settingsState2.status) != null && orderStatus.isOrderedOrDispatched());
            // Wraps the given saved-state Bundle in a new BundleState.
            case 2:
                Bundle savedStateBundle = (Bundle) obj;
                fW3.g(savedStateBundle, "it");
                return new BundleState(savedStateBundle);
            // Cases 3 to 8 each apply one Am7 setter to the semantics scope and return S19.a:
            // Am7.f in all of them except case 6, which calls Am7.g.
            case 3:
                Fm7 semanticsScope = (Fm7) obj;
                HostValue hostValue = SemanticsHost.value;
                fW3.g(semanticsScope, "$this$semantics");
                Am7.f(semanticsScope);
                return S19.a;
            case 4:
                Fm7 semanticsScope2 = (Fm7) obj;
                HostValue hostValue2 = SemanticsHost.value;
                fW3.g(semanticsScope2, "$this$semantics");
                Am7.f(semanticsScope2);
                return S19.a;
            case 5:
                Fm7 semanticsScope3 = (Fm7) obj;
                HostValue hostValue3 = SemanticsHost.value;
                fW3.g(semanticsScope3, "$this$semantics");
                Am7.f(semanticsScope3);
                return S19.a;
            case 6:
                Fm7 semanticsScope4 = (Fm7) obj;
                HostValue hostValue4 = SemanticsHost.value;
                fW3.g(semanticsScope4, "$this$semantics");
                Am7.g(semanticsScope4);
                return S19.a;
            case 7:
                Fm7 semanticsScope5 = (Fm7) obj;
                HostValue hostValue5 = SemanticsHost.value;
                fW3.g(semanticsScope5, "$this$semantics");
                Am7.f(semanticsScope5);
                return S19.a;
            case 8:
                Fm7 semanticsScope6 = (Fm7) obj;
                HostValue hostValue6 = SemanticsHost.value;
                fW3.g(semanticsScope6, "$this$semantics");
                Am7.f(semanticsScope6);
                return S19.a;
            // Cases 9, 11, 14 and 15 apply Am7.e to the scope, and case 12 applies Am7.g.
            case 9:
                Fm7 semanticsScope7 = (Fm7) obj;
                fW3.g(semanticsScope7, "$this$semantics");
                Am7.e(semanticsScope7);
                return S19.a;
            // Same test as case 0, but true only for a postpaid product.
            case 10:
                SettingsState settingsState3 = (SettingsState) obj;
                int stability = BillsDownloadViewModel.stability;
                if (settingsState3 != null) {
                    Product product2 = settingsState3.product;
                    if (product2 != null) {
                        state = product2.type;
                    }
                }
                return Boolean.valueOf(state == ContractType.POST_PAID);
            case 11:
                Fm7 semanticsScope8 = (Fm7) obj;
                fW3.g(semanticsScope8, "$this$semantics");
                Am7.e(semanticsScope8);
                return S19.a;
            case 12:
                Fm7 semanticsScope9 = (Fm7) obj;
                fW3.g(semanticsScope9, "$this$semantics");
                Am7.g(semanticsScope9);
                return S19.a;
            // Splits the matched text into one Character per char, in order, and passes them to
            // FX0.J with " " as separator; an empty match gives an empty list.
            case 13:
                SO4 matchResult = (SO4) obj;
                fW3.g(matchResult, "matchResult");
                String value = matchResult.getValue();
                ArrayList arrayList = new ArrayList(value.length());
                while (i < value.length()) {
                    arrayList.add(Character.valueOf(value.charAt(i)));
                    i++;
                }
                return FX0.J(arrayList, " ", null, null, null, 62);
            case 14:
                Fm7 semanticsScope10 = (Fm7) obj;
                fW3.g(semanticsScope10, "$this$semantics");
                Am7.e(semanticsScope10);
                return S19.a;
            case 15:
                Fm7 semanticsScope11 = (Fm7) obj;
                fW3.g(semanticsScope11, "$this$semantics");
                Am7.e(semanticsScope11);
                return S19.a;
            // Cases 16 and 17 set nothing on the scope and only return S19.a.
            case 16:
                Fm7 semanticsScope12 = (Fm7) obj;
                fW3.g(semanticsScope12, "$this$semantics");
                return S19.a;
            case 17:
                Fm7 semanticsScope13 = (Fm7) obj;
                fW3.g(semanticsScope13, "$this$semantics");
                return S19.a;
            // With no option or no status the result is null; otherwise text resource, text, icon
            // and colour come from BookedOptionFormatter, the two text values also depending on
            // the requested end date, which may be null.
            case 18:
                BookedOption bookedOption = (BookedOption) obj;
                Status status = bookedOption == null ? null : bookedOption.status;
                LocalDate localDate = bookedOption == null ? null : bookedOption.endDateRequested;
                if (status == null) {
                    return null;
                }
                Integer textRes = BookedOptionFormatter.getTextRes(status, localDate);
                String text = BookedOptionFormatter.getText(status, localDate);
                long color = BookedOptionFormatter.getColor(status);
                int iconRes = BookedOptionFormatter.getIconRes(status);
                return new BookedOptionDisplay(textRes, text, iconRes, color);
            // Dismisses the argument; a non-Dismissable argument throws ClassCastException.
            case 19:
                ((Dismissable) obj).dismiss();
                return S19.a;
            // Cases 20 and 21 call Am7.u and then Am7.v, with 1.0 and 2.0 respectively.
            case 20:
                Fm7 semanticsScope14 = (Fm7) obj;
                DisplayHolder displayHolder = BottomSheetHost.firstFocusRequester;
                fW3.g(semanticsScope14, "$this$semantics");
                Am7.u(semanticsScope14);
                Am7.v(semanticsScope14, 1.0F);
                return S19.a;
            case 21:
                Fm7 semanticsScope15 = (Fm7) obj;
                DisplayHolder displayHolder2 = BottomSheetHost.firstFocusRequester;
                fW3.g(semanticsScope15, "$this$semantics");
                Am7.u(semanticsScope15);
                Am7.v(semanticsScope15, 2.0F);
                return S19.a;
            // True only when contractInfo.enabled equals Boolean.TRUE; a null state, info or
            // enabled value keeps i at 0, giving false.
            case 22:
                SettingsState settingsState4 = (SettingsState) obj;
                List items = BottomNavigationViewModel.items;
                if (settingsState4 != null) {
                    ContractInfo contractInfo = settingsState4.contractInfo;
                    if (contractInfo != null) {
                        i = fW3.c(contractInfo.enabled, Boolean.TRUE) ? 1 : 0;
                    }
                }
                return Boolean.valueOf(i != 0);
            // Returns the partner card link's URL, or null if the state, the links or the link is
            // missing.
            case 23:
                ContractLinks contractLinks;
                Link link;
                SettingsState settingsState5 = (SettingsState) obj;
                List items2 = BottomNavigationViewModel.items;
                if (settingsState5 == null || (contractLinks = settingsState5.contractLinks) == null || (link = contractLinks.partnerCard) == null) {
                    return null;
                }
                return link.getUrl();
            case 24:
                df5 navHostController = (df5) obj;
                List items3 = BottomNavigationViewModel.items;
                fW3.g(navHostController, "$this$then");
                return Boolean.valueOf(navHostController.k().isEmpty());
            // True when the controller's k() collection is empty.
            case 25:
                androidx.compose.ui.focus.p focusProperties = (androidx.compose.ui.focus.p) obj;
                fW3.g(focusProperties, "$this$focusProperties");
                androidx.compose.ui.focus.u.a companion = androidx.compose.ui.focus.u.b;
                focusProperties.h(BottomSheetHost.defaultFocusRequester(companion));
                focusProperties.e(BottomSheetHost.defaultFocusRequester(companion));
                return S19.a;
            // Cases 25 and 26 set two focus properties each to the same default focus requester: h
            // and e in case 25, k and g in case 26.
            case 26:
                androidx.compose.ui.focus.p focusProperties2 = (androidx.compose.ui.focus.p) obj;
                fW3.g(focusProperties2, "$this$focusProperties");
                androidx.compose.ui.focus.u.a companion2 = androidx.compose.ui.focus.u.b;
                focusProperties2.k(BottomSheetHost.defaultFocusRequester(companion2));
                focusProperties2.g(BottomSheetHost.defaultFocusRequester(companion2));
                return S19.a;
            // Calls Am7.q on the scope with 0.
            case 27:
                Fm7 semanticsScope16 = (Fm7) obj;
                fW3.g(semanticsScope16, "$this$semantics");
                LW6.b.getClass();
                Am7.q(semanticsScope16, 0);
                return S19.a;
            // Only casts its argument to the layout scope type and returns S19.a.
            case 28:
                androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a) obj;
                return S19.a;
            // Reads the current Context through the resolver and returns pl0.b when the device
            // reports the android.software.leanback feature, or ol0.a.c otherwise.
            default:
                Jc1 valueResolver = (Jc1) obj;
                wd1 locals = pl0.a;
                boolean hasSystemFeature = ((Context) valueResolver.d(AndroidCompositionLocals_androidKt.b_4)).getPackageManager().hasSystemFeature("android.software.leanback");
                if (hasSystemFeature) {
                    return pl0.b;
                }
                ol0.a_4.getClass();
                return ol0.a.c;
        }
    }
}
