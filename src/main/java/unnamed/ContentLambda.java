/*
 * Deferred call to DataPassCardHost.DataPassCard: the constructor keeps the state, colors,
 * modifier and content slot, and invoke replays them with whichever Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import obfuscated.ComposeBits;
import obfuscated.ContentSlot;
import obfuscated.DataConsumptionCardState;
import obfuscated.DataPassColors;
import obfuscated.TwoArgFunction;
import obfuscated.UnitValue;

public final class ContentLambda implements TwoArgFunction {
    public final DataConsumptionCardState $state;
    public final DataPassColors $colors;
    public final Modifier $modifier;
    public final ContentSlot $content;

    public ContentLambda(DataConsumptionCardState state, DataPassColors colors, Modifier modifier, ContentSlot content, int changed) {
        this.$state = state;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer)rawComposer;
        // The changed value is always built from the constant 385, not from anything captured, so
        // every replay passes the same flags.
        DataPassCardHost.DataPassCard(this.$state, this.$colors, this.$modifier, this.$content, composer, ComposeBits.updateChangedFlags(385));
        return UnitValue.INSTANCE;
    }
}
