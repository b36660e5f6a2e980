/*
 * Two-argument callback bound to a ProductChangeViewModel, with behaviour chosen by kind. Kind 0
 * renders ProductChangeSelectionScreen with the incoming Composer. Kind 1 and any other kind take
 * a Boolean and the list of shown products, decide whether the first shown product's contract type
 * calls for a capability refresh, and return that decision as a Boolean.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class PaymentTypeCheck implements TwoArgFunction {
    
    public final int kind;
    
    public final ProductChangeViewModel viewModel;
    

    public PaymentTypeCheck(ProductChangeViewModel viewModel, int kind, byte marker) {
        
        this.kind = kind;
        
        this.viewModel = viewModel;
    }
    
    
    /**
     * Always builds kind 0; the int argument is not stored.
     */
    public PaymentTypeCheck(ProductChangeViewModel viewModel, int unused) {
        
        this.kind = 0;
        
        this.viewModel = viewModel;
    }
    
    
    @Override
    public final Object invoke(Object p1, Object p2) {

        ProductChangeViewModel viewModel = this.viewModel;
        
        switch (kind) {
            
            case 0: {
                
                Composer device = (Composer) p1;
                
                int injector = ((Integer) p2).intValue();

                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");

                // The incoming integer is ignored, and a fixed 9 goes through
                // ComposeBits.updateChangedFlags instead.
                ProductChangeScreenKt.ProductChangeSelectionScreen(viewModel, device, ComposeBits.updateChangedFlags(9));

                return Unit.INSTANCE;
            }

            case 1: {
                
                boolean flag = ((Boolean) p1).booleanValue();
                
                List list = (List) p2;

                int version = ProductChangeViewModel.stability;

                Intrinsics.checkNotNullParameter(list, "shownProducts");

                // All four conditions must hold: tab products exist, the flag is true, at least
                // one tab product is enabled, and the first shown product is PRE_PAID. An empty
                // list gives a null product and therefore false.
                if (viewModel.hasTabProducts && flag && ProductChangeViewModel.anyProductEnabled(viewModel.tabProducts)) {
                    
                    ProductsData.Product product = (ProductsData.Product) CollectionUtils.firstOrNull(list);
                    
                    if ((product != null ? product.type : null) == ContractType.PRE_PAID) {
                        
                        // The refresh runs only on the true path, just before returning.
                        DeviceCapabilities.refresh();
                        
                        return true;
                    }
                }
                
                return false;
            }

            default: {
                
                boolean flag = ((Boolean) p1).booleanValue();
                
                List list = (List) p2;

                int version = ProductChangeViewModel.stability;

                Intrinsics.checkNotNullParameter(list, "shownProducts");

                // Mirrors kind 1, but over products instead of tabProducts and requiring
                // POST_PAID. For example, flag true with products present and enabled and a
                // POST_PAID first shown product refreshes and returns true. With flag false it
                // returns false without refreshing.
                if (viewModel.hasProducts && flag && ProductChangeViewModel.anyProductEnabled(viewModel.products)) {
                    
                    ProductsData.Product product = (ProductsData.Product) CollectionUtils.firstOrNull(list);
                    
                    if ((product != null ? product.type : null) == ContractType.POST_PAID) {
                        
                        DeviceCapabilities.refresh();
                        
                        return true;
                    }
                }

                return false;
            }
        }
    }
}
