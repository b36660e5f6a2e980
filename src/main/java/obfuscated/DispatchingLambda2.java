/*
 * Packs many small lambdas into one Function1, with the branch picked by the id fixed at
 * construction. Depending on the id, invoke configures a Compose semantics receiver, wraps a
 * navigation argument Bundle in an args object, reads one field of nullable screen data, decides a
 * checkout condition, or lists text-processing activities. The argument type each case casts to
 * must match its id, or a ClassCastException is thrown. Ids not listed fall to the default branch,
 * which hides the receiver from accessibility.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import de.talvovio.meincongstar.core.domain.Status;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingLambda2 implements Function1 {
    /**
     * Selects the branch in invoke and never changes, so a given instance always runs the same
     * case.
     */
    public final int id;

    public DispatchingLambda2(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        Product product;
        switch (this.id) {
            case 0:
                // checkNotNullParameter throws on a null receiver before any semantics are
                // applied.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                ActionsHolder.Companion.getClass();
                // Cases 1 and 2 are identical: both set role 0 on the receiver.
                SemanticsKt.setRole((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                ActionsHolder.Companion.getClass();
                SemanticsKt.setRole((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 3:
                // The Bundle cases build a new wrapper on every call, and the check rejects a null
                // bundle first.
                Bundle arguments = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments, "it");
                return new PageArgs(arguments);
            case 4:
                Bundle arguments2 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments2, "it");
                return new FormArgs(arguments2);
            case 5:
                // Cases 5, 6, 27 and 28 only validate the receiver and add no semantics.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return Unit.INSTANCE;
            case 7:
                boolean prePaidPending = false;
                CheckoutRoute checkoutRoute = (CheckoutRoute) obj;
                // The result is true only for a pre-paid product whose status is missing or not
                // ordered or dispatched. For example, a PRE_PAID product with a null status gives
                // true, while a null route, a null product or any other product type gives false.
                if (((checkoutRoute == null || (product = checkoutRoute.product) == null) ? null : product.type) == ProductType.PRE_PAID) {
                    Status status = checkoutRoute.productState;
                    if (!(status != null ? status.isOrderedOrDispatched() : false)) {
                        prePaidPending = true;
                    }
                }
                return Boolean.valueOf(prePaidPending);
            case 8:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 9:
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                androidx.compose.ui.focus.FocusRequester.Companion companion = androidx.compose.ui.focus.FocusRequester.Companion;
                LazyValue requesterDelegate = FocusHolder.requesterDelegate;
                Intrinsics.checkNotNullParameter(companion, "<this>");
                // Reads the requester from FocusHolder.requesterDelegate and passes it to the
                // properties' e method.
                focusProperties.e((androidx.compose.ui.focus.FocusRequester) FocusHolder.requesterDelegate.getValue());
                return Unit.INSTANCE;
            case 10:
                int value = (Integer) obj;
                int constant = ConstantsHolder.value;
                // Only positive integers give true, so 0 and negative values give false.
                return Boolean.valueOf(value > 0);
            case 11:
                Context context = (Context) obj;
                ShareIntentQuery shareIntentQuery = ShareIntentQuery.INSTANCE;
                PackageManager packageManager = context.getPackageManager();
                ShareIntentQuery.INSTANCE.getClass();
                // Queries activities that accept ACTION_PROCESS_TEXT for plain text.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized to the query result, which bounds how many entries can be kept.
                ArrayList arrayList = new ArrayList(activities.size());
                // Own activities are always kept; foreign ones only if exported and permitted.
                for (ResolveInfo resolveInfo : activities) {
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String str = activityInfo.permission;
                        // 0 is PackageManager.PERMISSION_GRANTED, so an activity guarded by a
                        // permission this app lacks is dropped.
                        if (str != null && context.checkSelfPermission(str) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
                return arrayList;
            case 12:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 14: {
                ProductsData productsData = (ProductsData) obj;
                int screenConstant = ProductConstants.value;
                // Cases 14 to 16 each return one field of the data and pass null through when the
                // data is null.
                return productsData != null ? productsData.currentContract : null;
            }
            case 15: {
                ProductDetailData productDetailData = (ProductDetailData) obj;
                int screenConstant = ProductConstants.value;
                return productDetailData != null ? productDetailData.multiSim : null;
            }
            case 16: {
                ProductDetailData productDetailData2 = (ProductDetailData) obj;
                int screenConstant = ProductConstants.value;
                return productDetailData2 != null ? productDetailData2.paymentInformation : null;
            }
            case 17: {
                ProductDetailData productDetailData3 = (ProductDetailData) obj;
                int screenConstant = ProductConstants.value;
                if (productDetailData3 != null) {
                    // Gathers the options of every group in allOptionGroups into one new list;
                    // null data gives null rather than an empty list.
                    ArrayList arrayList2 = new ArrayList();
                    for (ProductDetailData.OrderItem orderItem : (Iterable<ProductDetailData.OrderItem>) productDetailData3.allOptionGroups) {
                        CollectionUtils.addAll(arrayList2, orderItem.options);
                    }
                    return arrayList2;
                }
                return null;
            }
            case 18:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 19:
                Bundle arguments3 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments3, "it");
                return new ProfileArgs(arguments3);
            case 20:
                Bundle arguments4 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments4, "it");
                return new CheckoutArgs(arguments4);
            case 21:
                Bundle arguments5 = (Bundle) obj;
                // Cases 21 and 22 both build ContractArgs from the bundle.
                Intrinsics.checkNotNullParameter(arguments5, "it");
                return new ContractArgs(arguments5);
            case 22:
                Bundle arguments6 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments6, "it");
                return new ContractArgs(arguments6);
            case 23:
                Bundle arguments7 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments7, "it");
                return new TariffArgs(arguments7);
            case 24:
                Bundle arguments8 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments8, "it");
                // Case 24 builds the screen object directly from the bundle instead of a separate
                // args type.
                return new BankDataEntryScreen(arguments8);
            case 25:
                Bundle arguments9 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(arguments9, "it");
                return new NotificationArgs(arguments9);
            case 26:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                return Unit.INSTANCE;
            default:
                // Any id not listed, including negative ones, arrives here and hides the receiver,
                // the same as cases 0, 8, 12, 13, 18 and 26.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$semantics");
                SemanticsKt.hideFromAccessibility((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
        }
    }
}
