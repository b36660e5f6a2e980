/*
 * Adapts the FriendZoneLevelList composable into a two-argument function that can later be invoked
 * with a Composer, carrying the captured content, block and defaults mask.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper5 implements BinaryFunction {
    public final int variant;
    public final CardData $content;
    public final BinaryFunction $block;
    public final int $$default;

    public ComposableLambdaWrapper5(CardData content, BinaryFunction block, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$content = content;
        this.$block = block;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both branches make the same call, so every variant value behaves identically.
        switch (this.variant) {
            case 0:
                FriendZoneLevelComposables.FriendZoneLevelList(this.$content, this.$block, composer, ComposeBits.updateChangedFlags(9), this.$$default);
                return UnitValue.INSTANCE;
            default:
                FriendZoneLevelComposables.FriendZoneLevelList(this.$content, this.$block, composer, ComposeBits.updateChangedFlags(9), this.$$default);
                return UnitValue.INSTANCE;
        }
    }
}
