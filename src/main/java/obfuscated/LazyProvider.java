/*
 * Function0 whose result depends on input. Input 0 yields the text context menu data and 1 yields
 * the menu's Rect3. Any other value translates the source's interpolator by the position offset of
 * the owner's current coordinates. Cases 0 and 1 register a callback with the owner's lazyMenu
 * under a label and read back what it stored in a Ref. Case 1 uses a new LazyProvider with input 2
 * as that callback's producer.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    /**
     * Fixed at construction; picks the branch invoke runs, with every value other than 0 and 1
     * taking the last one.
     */
    public final int input;
    public final TextSelectionMenu owner;
    public final ResourceSource source;

    public LazyProvider(TextSelectionMenu textSelectionMenu, ResourceSource resourceSource, int i) {
        this.input = i;
        this.owner = textSelectionMenu;
        this.source = resourceSource;
    }

    @Override
    public final Object invoke() {
        switch (this.input) {
            case 0:
                TextSelectionMenu textSelectionMenu = this.owner;
                Descriptor descriptor = textSelectionMenu.onShowMenu;
                LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(8, this.source);
                // The Ref is read right after observe returns, so the callback must have filled it
                // during that call; a null element leads to fW3.o and then throw null, so this
                // branch never returns null.
                AtomicCounters.Ref ref = new AtomicCounters.Ref();
                textSelectionMenu.lazyMenu.observe("dataBuilder", descriptor, new ActionDispatcher3(19, ref, lambdaDispatcher2));
                Object element = ref.element;
                if (element == null) {
                    fW3.o("result");
                    throw null;
                }
                return (TextContextMenuData) element;
            case 1:
                TextSelectionMenu textSelectionMenu2 = this.owner;
                Descriptor descriptor2 = textSelectionMenu2.onHideMenu;
                LazyProvider provider = new LazyProvider(textSelectionMenu2, this.source, 2);
                AtomicCounters.Ref ref2 = new AtomicCounters.Ref();
                textSelectionMenu2.lazyMenu.observe("positioner", descriptor2, new ActionDispatcher3(19, ref2, provider));
                Object element2 = ref2.element;
                if (element2 == null) {
                    fW3.o("result");
                    throw null;
                }
                return (Rect3) element2;
            default:
                TextSelectionMenu textSelectionMenu3 = this.owner;
                NodeOwner2 coordinates = (NodeOwner2) textSelectionMenu3.onSelectionClosed.invoke();
                return this.source.createInterpolator(coordinates).translate(LayoutCoordinatesKt.getPositionOffset(coordinates));
        }
    }
}
