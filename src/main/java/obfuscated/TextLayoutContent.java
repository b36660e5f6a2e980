/*
 * Two-argument Compose function whose behavior is fixed by which constructor built it. In state 0
 * it works as a SubcomposeLayout measure step. It subcomposes and measures the styled text,
 * converts that text's measured b value to dp, then subcomposes the content with that dp value. It
 * measures the content against the incoming constraints and passes the resulting placeable's a_4
 * and b values, with a PlaceAction, to M.q1. In state 1 it is the composable call path: it hands
 * text, style and content to MeasuredTextLayers with fixed change flags and returns
 * NoResult.VALUE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.M;
import androidx.compose.ui.layout.e0;
import java.util.List;

public final class TextLayoutContent implements TwoArgFunction
{
    public final ComposeLayout content;
    public final String text;
    public final LabelStyle style;
    public final int state;

    public TextLayoutContent(String str, LabelStyle style, ComposeLayout content) {
        this.state = 0;
        this.text = str;
        this.style = style;
        this.content = content;
    }

    /**
     * The trailing int only selects this overload; its value is never stored, and state is always
     * 1 here.
     */
    public TextLayoutContent(String str, LabelStyle style, ComposeLayout content, int i) {
        this.state = 1;
        this.text = str;
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // A state of 0 takes the measure path, and any other value falls through to the composable
        // path.
        switch(this.state) {
            case 0: {
                SubcomposeLayoutScope _this = (SubcomposeLayoutScope)arg;
                SizeUtils constraints = (SizeUtils)arg2;
                String str = this.text;
                ParamChecks.checkNotNull(str, "$text");
                LabelStyle style = this.style;
                ParamChecks.checkNotNull(style, "$style");
                ComposeLayout content = this.content;
                ParamChecks.checkNotNull(_this, "$this$SubcomposeLayout");
                TextSlot textSlot = new TextSlot(str, style);
                ComposeLayout textContent = new ComposeLayout(-1366765163, textSlot, true);
                // Each slot id names its own subcomposition, so "text" and "contentPlaceable" must
                // differ or the two would share one slot.
                List measurables = _this.subcompose("text", textContent);
                // The text is measured against ConstraintsUtil.make(0, 0, 0, 15) rather than the
                // incoming constraints, so f does not depend on the space this layout receives.
                float f = _this.toDp(((MeasureTarget)measurables.get(0)).measure(ConstraintsUtil.make(0, 0, 0, 15)).b);
                ContentSlot contentSlot = new ContentSlot(content, f);
                ComposeLayout placeableContent = new ComposeLayout(1581896135, contentSlot, true);
                List measurables2 = _this.subcompose("contentPlaceable", placeableContent);
                // Only the content is measured against the caller's constraints, so the layout
                // size follows the content's placeable, not the text's.
                e0 placeable = ((MeasureTarget)measurables2.get(0)).measure(constraints.value);
                PlaceAction placeAction = new PlaceAction(placeable, 13);
                return M.q1(_this, placeable.a_4, placeable.b, placeAction);
            }
            default: {
                Composer composer = (Composer)arg;
                ((Integer)arg2).intValue();
                String str = this.text;
                ParamChecks.checkNotNull(str, "$text");
                LabelStyle style = this.style;
                ParamChecks.checkNotNull(style, "$style");
                ComposeLayout content = this.content;
                // The text, style and content are forwarded unchanged, with change flags derived
                // from 433 rather than from the incoming Integer.
                MeasuredTextLayers.MeasuredTextLayer(str, style, content, composer, ComposeBits.changedFlags(433));
                NoResult unit = NoResult.VALUE;
                return unit;
            }
        }
    }
}
