/*
 * Composable callback that renders one of five components for the same ConsumptionCardModel,
 * chosen by $r8$switchingField at construction. Selector 0 renders Summary, 1 Detail, 2 Footer and
 * 3 PrepaidBalance, and any other value renders RecommendCardEntry. Each call receives the
 * Composer from invoke and changed bits from ComposeBits.updateChanged(1).
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class SwitchingLambda implements ComposableInvoker {
    public final int $r8$switchingField;
    public final ConsumptionCardModel f$0;

    /**
     * i2 becomes the selector that invoke reads; the model is stored as given.
     */
    public SwitchingLambda(ConsumptionCardModel consumptionCardModel, int i, int i2) {
        this.$r8$switchingField = i2;
        this.f$0 = consumptionCardModel;
    }

    /**
     * Only the first argument is used, cast to Composer; the second is ignored.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$r8$switchingField) {
            case 0:
                // Every branch passes fixed changed bits derived from 1 rather than bits stored at
                // construction.
                int updateChanged = ComposeBits.updateChanged(1);
                ConsumptionCardModel consumptionCardModel = this.f$0;
                SummaryComponents.Summary(consumptionCardModel, composer, updateChanged);
                return Unit.INSTANCE;
            case 1:
                int updateChanged2 = ComposeBits.updateChanged(1);
                ConsumptionCardModel consumptionCardModel2 = this.f$0;
                DetailComponents.Detail(consumptionCardModel2, composer, updateChanged2);
                return Unit.INSTANCE;
            case 2:
                int updateChanged3 = ComposeBits.updateChanged(1);
                ConsumptionCardModel consumptionCardModel3 = this.f$0;
                FooterComponents.Footer(consumptionCardModel3, composer, updateChanged3);
                return Unit.INSTANCE;
            case 3:
                int updateChanged4 = ComposeBits.updateChanged(1);
                ConsumptionCardModel consumptionCardModel4 = this.f$0;
                float indicatorSize = PrepaidBalanceComponents.INDICATOR_SIZE;
                PrepaidBalanceComponents.PrepaidBalance(consumptionCardModel4, composer, updateChanged4);
                return Unit.INSTANCE;
            // Any selector outside 0 to 3, negative values included, falls through to the
            // recommend card.
            default:
                int updateChanged5 = ComposeBits.updateChanged(1);
                ConsumptionCardModel consumptionCardModel5 = this.f$0;
                RecommendCardComponents.RecommendCardEntry(consumptionCardModel5, composer, updateChanged5);
                return Unit.INSTANCE;
        }
    }
}
