/*
 * Function1 that takes a layout scope of type e0.a and passes each e0 child of five lists to
 * e0.a.p, along with two integer arguments that are fixed per list. The first integer is 0 for
 * every list except the end list, which uses the padding value. The second integer is leftOffset,
 * 0, height minus spacing, height minus startMargin, or height minus endMargin, and a null margin
 * or padding counts as 0. The lists are processed in the order left, top, bottom, start and end,
 * and the call returns Unit.
 */
package obfuscated;

import androidx.compose.ui.layout.e0;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ChildPlacer implements Function1 {
    public final ArrayList leftChildren;
    public final ArrayList topChildren;
    public final ArrayList bottomChildren;
    public final ArrayList startChildren;
    public final ArrayList endChildren;
    public final int leftOffset;
    public final int height;
    public final int spacing;
    public final Integer startMargin;
    public final InsetValue padding;
    public final Integer endMargin;

    public ChildPlacer(ArrayList leftChildren, ArrayList topChildren, ArrayList bottomChildren, ArrayList startChildren, ArrayList endChildren, int leftOffset, int height, int spacing, Integer startMargin, InsetValue padding, Integer endMargin) {
        this.leftChildren = leftChildren;
        this.topChildren = topChildren;
        this.bottomChildren = bottomChildren;
        this.startChildren = startChildren;
        this.endChildren = endChildren;
        this.leftOffset = leftOffset;
        this.height = height;
        this.spacing = spacing;
        this.startMargin = startMargin;
        this.padding = padding;
        this.endMargin = endMargin;
    }

    @Override
    public final Object invoke(Object o) {
        final e0.a scope = (e0.a) o;
        // touches the holder so its static state is initialised
        final LocalValue local = SettingsHolder.contentLambda;
        for (final Object child : this.leftChildren) {
            e0.a.p(scope, (e0) child, 0, this.leftOffset);
        }
        final Iterator topIterator = this.topChildren.iterator();
        while (topIterator.hasNext()) {
            e0.a.p(scope, (e0) topIterator.next(), 0, 0);
        }
        final Iterator bottomIterator = this.bottomChildren.iterator();
        while (bottomIterator.hasNext()) {
            // With height 100 and spacing 12, every bottom child gets 88 as its second argument.
            e0.a.p(scope, (e0) bottomIterator.next(), 0, this.height - this.spacing);
        }
        final Iterator startIterator = this.startChildren.iterator();
        while (startIterator.hasNext()) {
            final e0 startChild = (e0) startIterator.next();
            final Integer startMargin = this.startMargin;
            // A null startMargin is read as 0, so start children then receive the full height, for
            // example 100.
            e0.a.p(scope, startChild, 0, this.height - ((startMargin != null) ? startMargin : 0));
        }
        final Iterator endIterator = this.endChildren.iterator();
        while (endIterator.hasNext()) {
            final e0 endChild = (e0) endIterator.next();
            final InsetValue padding = this.padding;
            int value;
            // A null padding gives a first argument of 0. Otherwise the padding's value field is
            // used as it stands.
            if (padding != null) {
                value = padding.value;
            }
            else {
                value = 0;
            }
            final Integer endMargin = this.endMargin;
            // With height 100, endMargin 16 and padding value 4, each end child gets the arguments
            // 4 and 84.
            e0.a.p(scope, endChild, value, this.height - ((endMargin != null) ? endMargin : 0));
        }
        return Unit.INSTANCE;
    }
}
