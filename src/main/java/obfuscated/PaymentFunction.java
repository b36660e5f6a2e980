/*
 * Chooses one of four actions over a product-change view model by kind. Kinds 0 and 1 filter the
 * tab list or the alternate product list by a boolean flag. Kind 2 switches the contract type from
 * a tab index and restores the index remembered for that type. Any other kind stores a newly
 * selected index under the current contract type. The per-type indices written by that last branch
 * are what kind 2 reads back when switching.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PaymentFunction implements Function1 {

    public final int kind;

    public final ProductChangeViewModel viewModel;

    public PaymentFunction(ProductChangeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state) {
        ProductChangeViewModel viewModel = this.viewModel;
        int i = ProductChangeViewModel.stableFlags;
        switch (kind) {
            case 0:
                boolean hasAllProducts = ((Boolean) state).booleanValue();
                return ProductChangeViewModel.filterProducts(viewModel.tabProducts, hasAllProducts);
            case 1:
                boolean hasAllProducts2 = ((Boolean) state).booleanValue();
                return ProductChangeViewModel.filterProducts(viewModel.alternateProducts, hasAllProducts2);
            case 2:
                int newSelectedIndex = ((Integer) state).intValue();
                // Index 0 means post-paid and any other index means pre-paid; nothing changes when
                // that type is already set.
                if (newSelectedIndex == 0) {
                    if (viewModel.productType.getValue() != ContractType.POST_PAID) {
                        viewModel.productType.setValue(ContractType.POST_PAID);
                        MutableState2 mutableState2 = viewModel.selectedProductIndex;
                        int postPaidIndex = ((Number) viewModel.selectedPostpaidProductIndex.getValue()).intValue();
                        DerivedStateFlow derivedStateFlow = viewModel.visibleProducts;
                        // The index is clamped between 0 and CollectionUtils.lastIndex of the
                        // visible list, and the outer max keeps it at 0 or more even if that bound
                        // is negative; a remembered index of 5 with a bound of 2 gives 2.
                        mutableState2.setValue(Integer.valueOf(Math.max(0, Math.min(postPaidIndex, CollectionUtils.lastIndex((List) derivedStateFlow.getValue())))));
                    }
                } else if (viewModel.productType.getValue() != ContractType.PRE_PAID) {
                    viewModel.productType.setValue(ContractType.PRE_PAID);
                    MutableState2 mutableState22 = viewModel.selectedProductIndex;
                    int prePaidIndex = ((Number) viewModel.selectedPrepaidProductIndex.getValue()).intValue();
                    DerivedStateFlow derivedStateFlow2 = viewModel.visibleProducts;
                    // Same clamp as the post-paid branch, using the remembered pre-paid index.
                    mutableState22.setValue(Integer.valueOf(Math.max(0, Math.min(prePaidIndex, CollectionUtils.lastIndex((List) derivedStateFlow2.getValue())))));
                }
                return Unit.INSTANCE;
            default:
                int selectedIndex = ((Integer) state).intValue();
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Writes to the post-paid or the pre-paid slot to match the current type, so each
                // type keeps its own selection for kind 2 to restore.
                if ((ContractType) viewModel.productType.getValue() == ContractType.POST_PAID) {
                    viewModel.selectedPostpaidProductIndex.setValue(Integer.valueOf(selectedIndex));
                } else {
                    viewModel.selectedPrepaidProductIndex.setValue(Integer.valueOf(selectedIndex));
                }
                return Unit.INSTANCE;
        }
    }
}
