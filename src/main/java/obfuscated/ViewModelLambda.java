/*
 * Two-argument function bound to a ProductViewModel, whose kind picks the behaviour. Kind 0
 * renders ProductScreen with the given Composer. Any other kind passes the boolean and the
 * ProductDetailData, along with the view model's isDeepLink flag, to ListItemChecks.resolveTarget
 * and returns the result.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class ViewModelLambda implements TwoArgFunction {
    public final int kind;
    public final ProductViewModel viewModel;

    /**
     * This constructor sets kind 1, while the two-argument one always sets kind 0 and ignores its
     * int.
     */
    public ViewModelLambda(ProductViewModel productViewModel) {
        kind = 1;
        viewModel = productViewModel;
    }

    public ViewModelLambda(ProductViewModel productViewModel, int i) {
        this.kind = 0;
        viewModel = productViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ProductViewModel productViewModel = viewModel;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                Intrinsics.checkNotNullParameter(productViewModel, "$viewModel");
                // Passes flags from updateChangedFlags(9) rather than the incoming int.
                ProductScreensKt.ProductScreen(productViewModel, composer, ComposeBits.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                ProductDetailData productDetailData = (ProductDetailData) p1;
                int i2 = ProductViewModel.ZERO;
                Intrinsics.checkNotNullParameter(productViewModel, "this$0");
                return ListItemChecks.resolveTarget(booleanValue, productDetailData, productViewModel.isDeepLink);
        }
    }
}
