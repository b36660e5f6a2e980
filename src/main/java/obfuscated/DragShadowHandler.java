/*
 * A Kotlin function object that draws the owner's cached drag shadow into whatever target is
 * passed to invoke. The value of kind decides how that argument is cast: kind 0 treats it as a
 * DrawLayerListener, and any other kind treats it as Hg2. Both paths read owner.cachedState at
 * call time, so they see whatever shadow is cached at that moment.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class DragShadowHandler implements Function1 {
    // Selects which draw target the handler expects in invoke
    public final int kind;
    public final LayoutPlaceholderMeasurer owner;

    public DragShadowHandler(LayoutPlaceholderMeasurer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                DrawLayerListener onDrawDragShadowListener = (DrawLayerListener) object;
                LayoutPlaceholderMeasurer layoutPlaceholderMeasurer = owner;
                RenderRequest renderRequest = layoutPlaceholderMeasurer.cachedState;
                fW3.d(renderRequest);
                LayerDrawing.drawLayer(onDrawDragShadowListener, renderRequest);
                return S19.a;

            default:
                Hg2 drawScope = (Hg2) object;
                RenderRequest shadow = owner.cachedState;
                // On this path a missing shadow fails with a descriptive IllegalArgumentException
                // when invoke runs before any shadow has been cached.
                if (shadow == null) {
                    throw new IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first");
                }
                LayerDrawing.drawLayer(drawScope, shadow);
                return S19.a;
        }
    }
}
