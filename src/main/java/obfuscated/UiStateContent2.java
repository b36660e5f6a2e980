/*
 * Composable callback that renders one part of the product-change screen from a shared ui state
 * and action callback. Variant 0 draws the content, 1 the pager and any other value the tab
 * selection. Each branch checks the captured state with fW3.g, calls the matching
 * ProductChangeScreenKt function with the composer and SE6.a(9), and returns S19.a.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class UiStateContent2 implements TwoArgFunction {
    /**
     * Set once from the constructor's last argument; picks which composable invoke calls.
     */
    public final int variant;
    public final ProductChangeSelectionState uiState;
    public final Function1 onAction;

    public UiStateContent2(ProductChangeSelectionState productChangeSelectionState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.uiState = productChangeSelectionState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductChangeSelectionState productChangeSelectionState;
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any variant other than 0 or 1, including negative values, falls to the tab selection.
        switch (i) {
            case 0:
                productChangeSelectionState = this.uiState;
                fW3.g(productChangeSelectionState, "$uiState");
                ProductChangeScreenKt.ProductChangeContent(productChangeSelectionState, this.onAction, composer, SE6.a(9));
                return S19.a;
            case 1:
                productChangeSelectionState = this.uiState;
                fW3.g(productChangeSelectionState, "$uiState");
                ProductChangeScreenKt.ProductPager(productChangeSelectionState, this.onAction, composer, SE6.a(9));
                return S19.a;
            default:
                productChangeSelectionState = this.uiState;
                fW3.g(productChangeSelectionState, "$uiState");
                ProductChangeScreenKt.TabSelection(productChangeSelectionState, this.onAction, composer, SE6.a(9));
                return S19.a;
        }
    }
}
