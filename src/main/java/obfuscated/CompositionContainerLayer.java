/*
 * Draws a layer whose content is one shape group built from its descriptor's shapes, optionally
 * with its own shadow. The constructor wraps those shapes in a group named "__container" and
 * creates the drawable content for it. Bounds and drawing both delegate to that group, so the
 * group's contents decide what this layer shows. Text options come from this layer's descriptor
 * and fall back to the parent layer's descriptor when absent.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class CompositionContainerLayer extends LayerBase {
    public final ParentCompositeLayer layerModel;
    public final ShapeContentGroup contentGroup;
    public ShadowLayerContent textLayer;

    public CompositionContainerLayer(LayerHost host, LayerDescriptor descriptor, ParentCompositeLayer parent, Composition composition) {
        super(host, descriptor);
        this.layerModel = parent;
        ShapeGroupSpec groupSpec = new ShapeGroupSpec("__container", descriptor.shapes, false);
        this.contentGroup = new ShapeContentGroup(host, this, groupSpec, composition);
        List emptyList = Collections.EMPTY_LIST;
        // The same empty list is passed for both arguments.
        this.contentGroup.setContents(emptyList, emptyList);
        ShadowSpec shadow = layerDescriptor.shadow;
        // Without a shadow spec the field stays null, and drawLayer then passes the parent's
        // shadow through unchanged.
        if (shadow != null) {
            this.textLayer = new ShadowLayerContent(this, this, shadow);
        }
    }

    @Override
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(bounds, parentMatrix, applyParents);
        // The base class fills in its own bounds first, and the group is then measured against
        // this layer's bounds matrix.
        Matrix matrix = this.boundsMatrix;
        this.contentGroup.getBounds(bounds, matrix, applyParents);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha, ShadowParams shadow) {
        ShadowLayerContent shadowContent = this.textLayer;
        // The layer's own shadow replaces the one handed down by the parent.
        ShadowParams effectiveShadow = shadowContent != null ? shadowContent.createShadow(parentMatrix, alpha) : shadow;
        this.contentGroup.draw(canvas, parentMatrix, alpha, effectiveShadow);
    }

    @Override
    public final TextOptions getTextOptions() {
        TextOptions options = this.layerDescriptor.textOptions;
        if (options != null) {
            return options;
        }

        // The fallback reads the parent passed at construction, whose text options may themselves
        // be null.
        return this.layerModel.layerDescriptor.textOptions;
    }
}
