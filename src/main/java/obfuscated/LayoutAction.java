/*
 * Function1 whose behavior is chosen by kind. Kind 0 places each item of a list of placeables in a
 * placement scope using start and end as the box size. Any kind above 1 adds a text paragraph's
 * selection outline between start and end to a shared graphics path. The target, start and end are
 * set once in the constructor, and their meaning depends on kind: a list for kind 0, a destination
 * path for the text case.
 */
package obfuscated;

import android.graphics.Path;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LayoutAction implements Function1 {

    public final int kind;

    public final Object target;
    
    public final int start;
    public final int end;
    
    public LayoutAction(Object target, int start, int end, int kind) {
        this.kind = kind;
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object layoutScope) {
        Object target = this.target;
        int end = this.end;
        int start = this.start;
        switch (kind) {
            case 0:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) layoutScope;
                Iterable placeables = (ArrayList) target;
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                // Centers every placeable inside a box of start x end.
                for (Placeable placeable : (Iterable<Placeable>) placeables) {
                    scope.o(placeable, (start - placeable.a_4) / 2, (end - placeable.b) / 2, 0.0F);
                }
                return Unit.INSTANCE;
            case 1:
                throw null;
            default:
                ParagraphSlot selectionPaint = (ParagraphSlot) layoutScope;
                
                TextParagraph textLayout = selectionPaint.paragraph;
                // Both bounds go through the slot's toLocalIndex before the range check, so the
                // check applies to the mapped values.
                int start2 = selectionPaint.toLocalIndex(start);
                int end2 = selectionPaint.toLocalIndex(end);
                CharSequence charSequence = textLayout.text;
                // The valid range is 0 <= start2 <= end2 <= text length; for example, a text of
                // length 5 with bounds 2 and 7 is reported.
                if (start2 < 0 || start2 > end2 || end2 > charSequence.length()) {
                    ArgumentErrors.report((new StringBuilder()).append("start(").append(start2).append(") or end(").append(end2).append(") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
                }
                android.graphics.Path path = new android.graphics.Path();
                TextLayoutHolder layoutHolder = textLayout.layout;
                layoutHolder.staticLayout.getSelectionPath(start2, end2, path);
                
                int topPadding = layoutHolder.topPadding;
                // Moves the outline down by the layout's top padding, and skips this when the
                // padding is zero or the path is empty.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0F, (float) topPadding);
                }
                    
                GraphicsPath selectionPath = new GraphicsPath(path);

                // Packs x = 0 and y = the paragraph's top into one long offset.
                long offset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(selectionPaint.top) & 0xffffffffL;
                // For a paragraph top of 40.0 the packed offset holds 0.0 in its high 32 bits and
                // 40.0 in its low 32 bits.
                selectionPath.translate(offset);
                ((GraphicsPath) target).addPath(selectionPath);
                return Unit.INSTANCE; 
        }
    }
}
