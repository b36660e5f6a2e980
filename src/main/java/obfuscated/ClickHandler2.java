/*
 * Bundles many unrelated single-argument callbacks into one Function1: the constructor fixes a
 * case number and a captured object, and invoke casts its argument and that object to the types
 * the chosen case expects. The cases cover several kinds of work. One draws a border that follows
 * a shape outline, using cached paths and bitmaps. Two turn scroll deltas into shifted grid or
 * list layouts and schedule prefetching. Many route screen and view-model events to navigation,
 * dialogs and background calls. The rest are small helpers for filtering, key matching, string
 * rendering, asset and file lookup, semantics and view detaching. Apart from the two final fields,
 * cases share only locals declared before the switch; each call runs exactly one case, and any
 * number outside 0 to 28 falls to the default booking-error handler.
 */
package obfuscated;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.ComposeView;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.network.StandardErrorResponse;
import de.talvovio.meincongstar.core.ui.AbstractScreen;
import de.talvovio.meincongstar.core.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ClickHandler2 implements Function1 {
    /**
     * Selects which case of invoke runs; it is fixed at construction, so one instance always
     * behaves the same way. Any value other than 0 to 28 reaches the default branch, which treats
     * target as a booking overview view model.
     */
    public final int switchIndex;
    /**
     * Object the chosen case casts and works on: a node, fragment, view model, state holder,
     * filter, key, drawable, file, view or similar. Its runtime type must match switchIndex,
     * otherwise the cast inside invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checks; a mismatch between case number and target type only surfaces
     * when invoke is called.
     */
    public ClickHandler2(int switchIndex, Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * Dispatches on switchIndex, casts argument and target to the types that case expects and
     * returns its result. Event handlers return Unit, filters and key matches return a Boolean,
     * scroll callbacks return a Float and the border case returns a CachedDraw; other cases return
     * a new object. An argument of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object argument) {
        // Declared before the switch so several cases can share it: consumed stays 0 when a scroll
        // is refused, so the scroll cases then return zero.
        float consumed = 0.0F;
        // index starts at 0 on every call. Case 4 uses it as the loop counter for marking prefetch
        // handles urgent, case 7 as a scrolling-forward flag where 1 means forward, and case 13 as
        // the false fallback when no tracking choice exists.
        int index = 0;
        // Stays null unless case 4 manages to shift both the current layout and, when present, the
        // approach layout; null sends that case down the remeasure path.
        GridMeasureResult shiftedResult = null;
        // Returned by the filter cases 8 and 15 when no filter is set, so a missing filter accepts
        // every item.
        boolean defaultResult = true;
        Object captured = this.target;
        switch (this.switchIndex) {
            case 0:
                {
                    // Builds the cached drawing of a border that follows the node's outline
                    DrawCacheScope cacheScope = (DrawCacheScope) argument;
                    BorderNode border = (BorderNode) captured;
                    float width = border.borderWidth;
                    CachedDraw result;
                    // Draws only the content, with no border, unless the width in pixels is
                    // non-negative and the node has a positive smaller side; a zero-sized node
                    // therefore never allocates paths or bitmaps.
                    if (cacheScope.getDensity() * width >= 0.0F && SizeUtils.minDimension(cacheScope.params.getSize()) > 0.0F) {
                        float widthDp = border.borderWidth;
                        Dimension.Companion.getClass();
                        float strokeWidth;
                        // A width equal to 0 dp is treated as a hairline of exactly one pixel. Any
                        // other width is converted to pixels and rounded up, so 3 dp at density
                        // 2.0 gives 6 px and 1.2 dp at density 2.0 gives ceil(2.4) = 3 px.
                        if (Dimension.isEqual(widthDp, 0.0F)) {
                            strokeWidth = 1.0F;
                        } else {
                            float widthValue = border.borderWidth;
                            strokeWidth = (float) Math.ceil(cacheScope.getDensity() * widthValue);
                        }
                        float minDimension = SizeUtils.minDimension(cacheScope.params.getSize());
                        float two = 2;
                        // inset is the stroke width clamped to half the smaller side, rounded up,
                        // so a border can never reach past the middle. For a 100 x 40 node a 6 px
                        // stroke keeps inset 6, while a 60 px stroke is clamped to ceil(40 / 2) =
                        // 20.
                        float inset = Math.min(strokeWidth, (float) Math.ceil(minDimension / two));
                        float halfInset = inset / two;
                        // Packs halfInset as an offset with x in the high 32 bits and y in the low
                        // 32 bits, the same layout the size values use; for inset 6 the offset is
                        // (3, 3).
                        long topLeft = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
                        OffsetValue.Companion offsetCompanion = OffsetValue.Companion;
                        float insetWidth = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) - inset;
                        float insetHeight = Float.intBitsToFloat((int) (cacheScope.params.getSize() & 0xffffffffL)) - inset;
                        // Size of the rectangle whose edges run through the middle of the stroke:
                        // the node size minus inset on each axis, so a 100 x 40 node with inset 6
                        // yields 94 x 34.
                        long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        float doubleInset = inset * two;
                        boolean fillArea;
                        // fillArea is set when two insets exceed the smaller side, meaning the
                        // border would leave no inner hole, so later branches fill the whole shape
                        // instead of stroking it. A 100 x 39 node with inset 20 fills (40 > 39),
                        // while 100 x 40 with the same inset does not, because 40 is not greater
                        // than 40.
                        if (doubleInset > SizeUtils.minDimension(cacheScope.params.getSize())) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }
                        // The outline is built from the node size and layout direction, using the
                        // cache scope as density. Its kind picks one of three strategies:
                        // arbitrary path, rounded rectangle or plain rectangle.
                        ShapeOutline outline = border.shape.createOutline(cacheScope.params.getSize(), cacheScope.params.getLayoutDirection(), cacheScope);
                        if (outline instanceof ShapeOutline.Generic) {
                            SolidBrush brush = border.brush;
                            ShapeOutline.Generic generic = (ShapeOutline.Generic) outline;
                            // For a generic outline that must be filled, the outline and brush go
                            // straight to a draw lambda, and no cache path or bitmap is touched.
                            if (fillArea) {
                                result = cacheScope.drawWithContent(new DrawLambda(19, generic, brush));
                            } else {
                                int config;
                                ColorFilterValue colorFilter;
                                // With a brush, the mask is rendered into an alpha8 bitmap and
                                // coloured at draw time through a filter made from the brush
                                // colour with alpha forced to 1.0. Without a brush, the config is
                                // 0 and no filter is applied.
                                if (brush != null) {
                                    BitmapConfig.Companion.getClass();
                                    config = BitmapConfig.alpha8;
                                    colorFilter = androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b,
                                            ColorValue.withAlpha(brush.color, 1.0F, 14));
                                } else {
                                    BitmapConfig.Companion.getClass();
                                    config = 0;
                                    colorFilter = null;
                                }
                                Bounds pathBounds = generic.path.getBounds();
                                // The BorderCache lives on the border node and is created lazily
                                // on first use. Its path, bitmap, canvas and draw scope are then
                                // reused across cache rebuilds rather than allocated each time.
                                if (border.cache == null) {
                                    border.cache = new BorderCache(0);
                                }
                                BorderCache cache = border.cache;
                                Intrinsics.checkNotNull(cache);
                                GraphicsPath borderPath = cache.borderPath;
                                if (borderPath == null) {
                                    borderPath = Paths.create();
                                    cache.borderPath = borderPath;
                                }
                                // The reused path is reset first, so nothing from an earlier
                                // outline survives. It is then rebuilt from the bounding rectangle
                                // of the outline, combined with the outline path itself.
                                borderPath.reset();
                                PathUtils.addRect(borderPath, pathBounds);
                                PathOp.Companion.getClass();
                                borderPath.op(borderPath, generic.path, 0);
                                Ref.ObjectRef imageRef = new Ref.ObjectRef<>();
                                float right = pathBounds.right;
                                float left = pathBounds.left;
                                // Bitmap dimensions are the outline bounds rounded up to whole
                                // pixels: bounds from 0.5 to 100.2 wide give ceil(99.7) = 100
                                // columns. Width and height are packed into bitmapSize with the
                                // width in the high 32 bits.
                                int bitmapWidth = (int) (float) Math.ceil(right - left);
                                float bottom = pathBounds.bottom;
                                float top = pathBounds.top;
                                long bitmapSize = (long) bitmapWidth << 32 | (int) (float) Math.ceil(bottom - top) & 0xffffffffL;
                                IntSizeValue.Companion intSizeCompanion = IntSizeValue.Companion;
                                BorderCache cacheRef = border.cache;
                                Intrinsics.checkNotNull(cacheRef);
                                BitmapImage image = cacheRef.imageBitmap;
                                BitmapCanvas canvas = cacheRef.canvas;
                                BitmapConfig currentConfig;
                                if (image != null) {
                                    int configValue = image.getConfig();
                                    currentConfig = new BitmapConfig(configValue);
                                } else {
                                    currentConfig = null;
                                }
                                BitmapConfig.Companion.getClass();
                                int configMatches;
                                // configMatches is 1 when the cached bitmap's config equals the
                                // requested one. It is also 1 when the cached bitmap reports
                                // config value 0, which this check accepts for any request. It is
                                // 0 when there is no cached bitmap.
                                if (currentConfig == null || currentConfig.value != 0) {
                                    BitmapConfig imageConfig;
                                    if (image != null) {
                                        int configValue = image.getConfig();
                                        imageConfig = new BitmapConfig(configValue);
                                    } else {
                                        imageConfig = null;
                                    }
                                    if (imageConfig == null || config != imageConfig.value) {
                                        configMatches = 0;
                                    } else {
                                        configMatches = 1;
                                    }
                                } else {
                                    configMatches = 1;
                                }
                                // Reuse the cached bitmap when it is large enough and has a matching config
                                reuse: {
                                    // The cached bitmap is kept only if bitmap and canvas both
                                    // exist, the node size fits inside the bitmap on both axes and
                                    // configMatches is set. Otherwise a new bitmap of bitmapSize,
                                    // and a canvas over it, replace the cached pair.
                                    if (image != null && canvas != null) {
                                        float sizeWidth = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32));
                                        Bitmap bitmap = image.bitmap;
                                        if (!(sizeWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (cacheScope.params.getSize()
                                                & 0xffffffffL)) > bitmap.getHeight()) && configMatches != 0) {
                                            break reuse;
                                        }
                                    }
                                    image = ImageBitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config, 24);
                                    cacheRef.imageBitmap = image;
                                    canvas = Canvases.create(image);
                                    cacheRef.canvas = canvas;
                                }
                                // The cached draw scope is pointed at the bitmap for the duration
                                // of the drawing. Density, layout direction, canvas and size are
                                // saved here, replaced, and put back after canvas.restore, so the
                                // scope can be reused by the next rebuild.
                                ImageDrawScope drawScope = cacheRef.drawScope;
                                if (drawScope == null) {
                                    drawScope = new ImageDrawScope();
                                    cacheRef.drawScope = drawScope;
                                }
                                long drawSize = IntSizes.toSize(bitmapSize);
                                Direction layoutDirection = cacheScope.params.getLayoutDirection();
                                ImageDrawScope.DrawParams drawParams = drawScope.drawParams;
                                DensityValue previousDensity = drawParams.density;
                                Direction previousDirection = drawParams.layoutDirection;
                                DrawCanvas previousCanvas = drawParams.canvas;
                                long previousSize = drawParams.size;
                                drawParams.density = cacheScope;
                                drawParams.layoutDirection = layoutDirection;
                                drawParams.canvas = canvas;
                                drawParams.size = drawSize;
                                canvas.save();
                                ColorValue.Companion.getClass();
                                long black = ColorValue.black;
                                androidx.compose.ui.graphics.c.a.getClass();
                                // Clears the whole bitmap to transparent before drawing, so
                                // pixels left over from a reused, larger bitmap do not show
                                // through.
                                DrawingScope.drawRectDefault(drawScope, black, 0L, drawSize, 0.0F, null, null, 0, 58);
                                // Shifts drawing by minus the bounds' top-left corner, so the
                                // outline, whose bounds may start away from the origin, lands at
                                // pixel (0, 0) of the bitmap. The finally block undoes the shift
                                // even if a draw call throws.
                                float translateX = -left;
                                float translateY = -top;
                                DrawingContext drawContext = drawScope.drawContext;
                                drawContext.transform.translate(translateX, translateY);
                                try {
                                    GraphicsPath outlinePath = generic.path;
                                    // The outline is stroked with width doubleInset. The stroke is
                                    // centred on the path, so half of it, inset pixels, lies
                                    // inside the outline and forms the visible border thickness.
                                    StrokeStyle stroke = new StrokeStyle(doubleInset, 0.0F, 0, 0, null, 30);
                                    DrawingScope scope = drawScope;
                                    DrawingScope.drawPathDefault(scope, outlinePath, brush, 0.0F, stroke, null, 0, 52);
                                    float scopeWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                                    float one = 1;
                                    // Scale factors enlarge by one pixel per axis about the
                                    // centre: a 100 x 50 scope gives scaleX = 101 / 100 = 1.01 and
                                    // scaleY = 51 / 50 = 1.02. borderPath is drawn under this
                                    // scale, and the inner finally restores the canvas and the
                                    // draw-context size.
                                    float scaleX = (scopeWidth + one) / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + one)
                                            / Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                                    long center = scope.getCenter();
                                    long savedSize = drawContext.getSize();
                                    drawContext.getCanvas().save();
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, center);
                                        DrawingScope.drawPathDefault(scope, borderPath, brush, 0.0F, null, null, 0, 28);
                                    } finally {
                                        drawContext.getCanvas().restore();
                                        drawContext.setSize(savedSize);
                                    }
                                } finally {
                                    drawContext.transform.translate(-translateX, -translateY);
                                }
                                canvas.restore();
                                drawParams.density = previousDensity;
                                drawParams.layoutDirection = previousDirection;
                                drawParams.canvas = previousCanvas;
                                drawParams.size = previousSize;
                                // The finished bitmap is placed in a Ref that the cached draw
                                // reads when it runs. It is drawn at the outline bounds with
                                // bitmapSize and the colour filter chosen above.
                                image.prepareToDraw();
                                imageRef.element = image;
                                result = cacheScope.drawWithContent(new CachedImageDraw(pathBounds, imageRef, bitmapSize, colorFilter, 1));
                            }
                        } else if (outline instanceof ShapeOutline.Rounded) {
                            SolidBrush brush = border.brush;
                            ShapeOutline.Rounded rounded = (ShapeOutline.Rounded) outline;
                            // For a rounded outline that RoundedRects.isSimple accepts, the border
                            // is drawn directly. The draw gets the top-left radius, a stroke inset
                            // pixels wide, the topLeft origin and borderSize, and fillArea so it
                            // can fill instead.
                            boolean simple = RoundedRects.isSimple(rounded.roundRect);
                            RoundedRect roundRect = rounded.roundRect;
                            if (simple) {
                                long cornerRadius = roundRect.topLeftRadius;
                                StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, null, 30);
                                result = cacheScope.drawWithContent(new RoundedBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, borderSize, stroke));
                            } else {
                                // Non-simple rounded outlines reuse the same lazily created cache
                                // path as the generic branch, reset and rebuilt from the outer
                                // rounded rectangle.
                                if (border.cache == null) {
                                    border.cache = new BorderCache(0);
                                }
                                BorderCache cache = border.cache;
                                Intrinsics.checkNotNull(cache);
                                GraphicsPath borderPath = cache.borderPath;
                                if (borderPath == null) {
                                    borderPath = Paths.create();
                                    cache.borderPath = borderPath;
                                }
                                borderPath.reset();
                                PathUtils.addRoundRect(borderPath, roundRect);
                                // When fillArea is set the inner cut is skipped, so the path
                                // covers the whole rounded rectangle; either way the finished path
                                // goes to a draw lambda with the brush.
                                if (!fillArea) {
                                    // Cut out the inner rounded rectangle so only the border ring remains
                                    GraphicsPath innerPath = Paths.create();
                                    // The inner rectangle starts at (inset, inset) and ends at the
                                    // size minus inset, with each corner radius reduced by inset
                                    // through shrinkRadius. For a 100 x 40 shape with inset 6 it
                                    // spans (6, 6) to (94, 34).
                                    float innerRight = roundRect.getWidth() - inset;
                                    float innerBottom = roundRect.getHeight() - inset;
                                    long topLeftRadius = BorderUtils.shrinkRadius(inset, roundRect.topLeftRadius);
                                    long topRightRadius = BorderUtils.shrinkRadius(inset, roundRect.topRightRadius);
                                    long bottomLeftRadius = BorderUtils.shrinkRadius(inset, roundRect.bottomLeftRadius);
                                    long bottomRightRadius = BorderUtils.shrinkRadius(inset, roundRect.bottomRightRadius);
                                    PathUtils.addRoundRect(innerPath, new RoundedRect(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    PathOp.Companion.getClass();
                                    borderPath.op(borderPath, innerPath, 0);
                                }
                                result = cacheScope.drawWithContent(new DrawLambda(18, borderPath, brush));
                            }
                        } else {
                            // Any outline type other than the three known kinds throws
                            // NoWhenBranchMatchedException.
                            if (!(outline instanceof ShapeOutline.Rectangle)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SolidBrush brush = border.brush;
                            // Filling uses origin (0, 0) and the full node size. Stroking uses the
                            // half-inset origin and borderSize, so the outer edge of the centred
                            // stroke meets the node edge: with inset 6 on a 100-wide node the
                            // rectangle runs from 3 to 97, and the 6 px stroke covers 0 to 6 and
                            // 94 to 100.
                            if (fillArea) {
                                OffsetValue.Companion.getClass();
                                topLeft = 0L;
                            }
                            long rectSize = fillArea ? cacheScope.params.getSize() : borderSize;
                            PaintStyle style = fillArea ? FillStyle.instance : new StrokeStyle(inset, 0.0F, 0, 0, null, 30);
                            result = cacheScope.drawWithContent(new RectBorderDraw(brush, topLeft, rectSize, style));
                        }
                    } else {
                        // Fallback for a negative width or a zero-sized node: the content is drawn
                        // and no border.
                        result = cacheScope.drawWithContent(new ContentLambda(19));
                    }
                    return result;
                }
            case 1:
                {
                    // Receives a (checked, text) pair, stores both values on the listener and then
                    // asks it to render them, so the listener's fields hold what was last
                    // rendered.
                    ValuePair pair = (ValuePair) argument;
                    InputBinding.Adapter.Listener listener = (InputBinding.Adapter.Listener) captured;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    boolean checked = (Boolean) pair.component1();
                    CharSequence text = (CharSequence) pair.component2();
                    listener.checked = checked;
                    listener.text = text;
                    listener.render(text, checked);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Handles one pending screen action. None does nothing. ShowNotification shows
                    // a message for messageId when one is present, then navigates home even if it
                    // is absent. ShowError renders the current error data in the compose error
                    // view. Any other action type throws NoWhenBranchMatchedException.
                    ScreenActions.Action action = (ScreenActions.Action) argument;
                    ActionFragment fragment = (ActionFragment) captured;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(action, "action");
                    ScreenActions.Action.None none = ScreenActions.Action.None.INSTANCE;
                    if (!action.equals(none)) {
                        if (action instanceof ScreenActions.Action.ShowNotification) {
                            Number messageId = ((ScreenActions.Action.ShowNotification) action).messageId;
                            if (messageId != null) {
                                int intValue = messageId.intValue();
                                NotificationHandler notificationHandler = fragment.notificationHandler;
                                if (notificationHandler == null) {
                                    // notificationHandler and dataBinding are assigned after
                                    // construction; reading either before then throws an
                                    // uninitialized-property exception instead of continuing with
                                    // null.
                                    Intrinsics.throwUninitializedPropertyAccessException("notificationHandler");
                                    throw null;
                                }
                                String message = fragment.messageFor(intValue);
                                NotificationHandler.Companion handlerCompanion = NotificationHandler.Companion;
                                notificationHandler.show(message, null);
                            }
                            AbstractScreen.navigateHome(fragment);
                        } else {
                            if (!(action instanceof ScreenActions.Action.ShowError)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // The current error data is captured into a compose state once, when
                            // the action is handled, and passed together with the fragment into
                            // the error content.
                            ComposeState errorState = androidx.compose.runtime.C.g(fragment.getViewModel().errorData.getValue());
                            ScreenBinding binding = fragment.dataBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                                throw null;
                            }
                            ComposeView composeErrorView = binding.composeErrorView;
                            Intrinsics.checkNotNullExpressionValue(composeErrorView, "composeErrorView");
                            ActionErrorContent content = new ActionErrorContent(errorState, fragment);
                            fragment.setComposeContent(composeErrorView, new ComposableContent(-202671705, content, true));
                        }
                    }
                    // Runs for every action, None included, resetting the pending action so the
                    // one just handled is not acted on again by a later read.
                    fragment.getViewModel().pendingAction.setValue(none);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Same pattern as case 2 for the status screen: Close navigates home and
                    // ShowError shows the view model's error data in the compose error view.
                    // Unlike case 2, the event is not reset afterwards.
                    StatusViewModel.Event event = (StatusViewModel.Event) argument;
                    int stable = StatusFragment.$stable;
                    StatusFragment fragment = (StatusFragment) captured;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(event, "it");
                    if (event.equals(StatusViewModel.Event.Close.INSTANCE)) {
                        AbstractScreen.navigateHome(fragment);
                    } else {
                        if (!(event instanceof StatusViewModel.Event.ShowError)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ComposeState errorState = androidx.compose.runtime.C.g(((StatusViewModel) fragment.viewModelLazy.getValue()).errorData.getValue());
                        ScreenBinding binding = fragment.dataBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                            throw null;
                        }
                        ComposeView composeErrorView = binding.composeErrorView;
                        Intrinsics.checkNotNullExpressionValue(composeErrorView, "composeErrorView");
                        StatusErrorContent content = new StatusErrorContent(errorState, fragment);
                        fragment.setComposeContent(composeErrorView, new ComposableContent(-1293988639, content, true));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Scroll callback: shifts the current grid layout without remeasuring where possible
                    float delta = (Float) argument;
                    GridState.Companion gridCompanion = GridState.Companion;
                    // The incoming delta is negated so that positive values follow the layout's
                    // own direction, and the result is negated back on return. A negative
                    // scrollDelta needs canScrollForward and a positive one needs
                    // canScrollBackward; if that check fails, nothing is consumed and 0 is
                    // returned.
                    float scrollDelta = -delta;
                    GridState state = (GridState) captured;
                    if ((!(scrollDelta < 0.0F) || state.canScrollForward()) && (!(scrollDelta > 0.0F) || state.canScrollBackward())) {
                        // Precondition: any earlier pending scroll must have been settled to at
                        // most 0.5 px, otherwise an IllegalStateException is thrown.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions.throwIllegalState("entered drag with non-zero pending scroll");
                        }
                        // Adds the delta to the pending amount, and only a total above 0.5 px in
                        // magnitude triggers a layout change. Smaller totals stay pending as a
                        // sub-pixel remainder: after a delta of 0.3 the call reports 0.3 and keeps
                        // it pending, and a second 0.3 brings the total to 0.6, which rounds to a
                        // 1 px shift.
                        if (Math.abs(state.scrollToBeConsumed += scrollDelta) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            int intDelta = Rounding.roundToInt(pending);
                            // Tries to move the current measure result by the rounded pixel count
                            // without a new measure pass; the second argument is true until
                            // lookahead has occurred. A null result means the shift is not
                            // possible from the current layout.
                            GridMeasureResult shifted = ((GridMeasureResult) ((StateCell) state.layoutInfoState).getValue()).shifted(intDelta, !state.hasLookaheadOccurred);
                            if (shifted != null) {
                                GridMeasureResult approach = state.approachLayoutInfo;
                                // When an approach layout exists, it must shift by the same amount
                                // too. If it cannot, shiftedResult stays null and the full
                                // remeasure path runs, so the two layouts never disagree.
                                if (approach != null) {
                                    GridMeasureResult shiftedApproach = approach.shifted(intDelta, true);
                                    if (shiftedApproach != null) {
                                        state.approachLayoutInfo = shiftedApproach;
                                        shiftedResult = shifted;
                                    }
                                } else {
                                    shiftedResult = shifted;
                                }
                            } else {
                                shiftedResult = shifted;
                            }
                            GridPrefetchState prefetchState = state.prefetchState;
                            GridPrefetchPolicy prefetchPolicy = state.prefetchPolicy;
                            if (shiftedResult != null) {
                                // Applying the shifted result updates the state, and the placement
                                // invalidator is triggered so items are repositioned.
                                // consumedDelta is the pending amount minus whatever is still left
                                // in scrollToBeConsumed afterwards.
                                state.applyMeasureResult(shiftedResult, state.hasLookaheadOccurred, true);
                                Invalidation.invalidate(state.placementInvalidator);
                                float consumedDelta = pending - state.scrollToBeConsumed;
                                // Prefetching runs only when it is enabled and the layout shows at
                                // least one item; a negative consumedDelta means scrolling
                                // forward.
                                if (state.prefetchingEnabled) {
                                    GridPrefetchStrategy strategy = (GridPrefetchStrategy) prefetchPolicy;
                                    strategy.getClass();
                                    if (!((Collection) shiftedResult.getVisibleItemsInfo()).isEmpty()) {
                                        boolean scrollingForward;
                                        if (consumedDelta < 0.0F) {
                                            scrollingForward = true;
                                        } else {
                                            scrollingForward = false;
                                        }
                                        int line = GridPrefetchStrategy.lineToPrefetch(shiftedResult, scrollingForward);
                                        int itemIndex = GridPrefetchStrategy.indexToPrefetch(shiftedResult, scrollingForward);
                                        // The item index to prefetch must lie inside 0 to
                                        // totalItemsCount - 1, so nothing is prefetched past
                                        // either end of the content.
                                        if (itemIndex >= 0 && itemIndex < shiftedResult.getTotalItemsCount()) {
                                            int lastLine = strategy.prefetchLine;
                                            HandleList handles = strategy.handles;
                                            // A new line is scheduled only when it differs from
                                            // the last one and is non-negative. Existing handles
                                            // are cancelled only when the direction has flipped;
                                            // in both cases the handle list is cleared and
                                            // refilled with the handles for the new line.
                                            if (line != lastLine && line >= 0) {
                                                if (strategy.wasScrollingForward != scrollingForward) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((PrefetchHandle) content[i]).cancel();
                                                    }
                                                }
                                                strategy.wasScrollingForward = scrollingForward;
                                                strategy.prefetchLine = line;
                                                handles.clear();
                                                handles.addAllAt(prefetchState.scheduleLine(line), handles.size);
                                            }
                                            if (scrollingForward) {
                                                GridItemInfo lastItem = (GridItemInfo) CollectionUtils.last(shiftedResult.getVisibleItemsInfo());
                                                int itemSize = GridItems.mainAxisSize(lastItem, shiftedResult.getOrientation());
                                                int afterPadding = shiftedResult.getAfterContentPadding();
                                                // Forward urgency compares the content still hidden
                                                // past the viewport end with the distance just
                                                // scrolled. Hidden content is the last item's offset
                                                // plus its size plus the after padding, minus the
                                                // viewport end. With offset 900, size 120, padding
                                                // 16 and end 1000 that leaves 36 px; a 50 px scroll
                                                // (consumedDelta -50) exceeds it, so every handle is
                                                // marked urgent.
                                                if (GridItems.mainAxisOffset(lastItem, shiftedResult.getOrientation()) + itemSize + afterPadding - shiftedResult.getViewportEndOffset() < -consumedDelta) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (; index < size; index++) {
                                                        ((PrefetchHandle) content[index]).markAsUrgent();
                                                    }
                                                }
                                            } else {
                                                GridItemInfo firstItem = (GridItemInfo) CollectionUtils.first(shiftedResult.getVisibleItemsInfo());
                                                // Backward urgency compares the part of the first
                                                // item hidden before the viewport start with
                                                // consumedDelta. A start of 0 and a first offset of
                                                // -20 leave 20 px, so a 30 px backward scroll marks
                                                // all handles urgent.
                                                if (shiftedResult.getViewportStartOffset() - GridItems.mainAxisOffset(firstItem, shiftedResult.getOrientation()) < consumedDelta) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (; index < size; index++) {
                                                        ((PrefetchHandle) content[index]).markAsUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The consumed delta is recorded on the strategy even when no
                                    // line was scheduled.
                                    strategy.lastScrollDelta = consumedDelta;
                                }
                            } else {
                                // If the shift failed, a full remeasure is forced when a
                                // remeasurement is attached. The layout info is read after it and
                                // fed to the same prefetch logic as the shifted branch.
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                float consumedDelta = pending - state.scrollToBeConsumed;
                                GridLayoutInfo layoutInfo = state.getLayoutInfo();
                                if (state.prefetchingEnabled) {
                                    GridPrefetchStrategy strategy = (GridPrefetchStrategy) prefetchPolicy;
                                    strategy.getClass();
                                    if (!((Collection) layoutInfo.getVisibleItemsInfo()).isEmpty()) {
                                        boolean scrollingForward;
                                        if (consumedDelta < 0.0F) {
                                            scrollingForward = true;
                                        } else {
                                            scrollingForward = false;
                                        }
                                        int line = GridPrefetchStrategy.lineToPrefetch(layoutInfo, scrollingForward);
                                        int itemIndex = GridPrefetchStrategy.indexToPrefetch(layoutInfo, scrollingForward);
                                        if (itemIndex >= 0 && itemIndex < layoutInfo.getTotalItemsCount()) {
                                            int lastLine = strategy.prefetchLine;
                                            HandleList handles = strategy.handles;
                                            if (line != lastLine && line >= 0) {
                                                if (strategy.wasScrollingForward != scrollingForward) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (int i = 0; i < size; i++) {
                                                        ((PrefetchHandle) content[i]).cancel();
                                                    }
                                                }
                                                strategy.wasScrollingForward = scrollingForward;
                                                strategy.prefetchLine = line;
                                                handles.clear();
                                                handles.addAllAt(prefetchState.scheduleLine(line), handles.size);
                                            }
                                            if (scrollingForward) {
                                                GridItemInfo lastItem = (GridItemInfo) CollectionUtils.last(layoutInfo.getVisibleItemsInfo());
                                                int itemSize = GridItems.mainAxisSize(lastItem, layoutInfo.getOrientation());
                                                int afterPadding = layoutInfo.getAfterContentPadding();
                                                if (GridItems.mainAxisOffset(lastItem, layoutInfo.getOrientation()) + itemSize + afterPadding - layoutInfo.getViewportEndOffset() < -consumedDelta) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (; index < size; index++) {
                                                        ((PrefetchHandle) content[index]).markAsUrgent();
                                                    }
                                                }
                                            } else {
                                                GridItemInfo firstItem = (GridItemInfo) CollectionUtils.first(layoutInfo.getVisibleItemsInfo());
                                                if (layoutInfo.getViewportStartOffset() - GridItems.mainAxisOffset(firstItem, layoutInfo.getOrientation()) < consumedDelta) {
                                                    Object[] content = handles.content;
                                                    int size = handles.size;
                                                    for (; index < size; index++) {
                                                        ((PrefetchHandle) content[index]).markAsUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    strategy.lastScrollDelta = consumedDelta;
                                }
                            }
                        }
                        // Any pending amount still above 0.5 px was not consumed, so it is taken
                        // off the reported delta and cleared: a call that leaves 10 px pending
                        // reports 10 px less. Sub-pixel remainders stay pending for the next call.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            scrollDelta -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = scrollDelta;
                    }
                    return -consumed;
                }
            case 5:
                {
                    // The effect scope argument is unused; the captured holder is wrapped in a new
                    // object and returned to the effect.
                    EffectScope scope = (EffectScope) argument;
                    SlotStates.SlotStateHolder holder = (SlotStates.SlotStateHolder) captured;
                    return new SessionHolderClearer(holder);
                }
            case 6:
                {
                    // Same shape as case 5 for a progress owner; a new callback object is created
                    // on every call.
                    EffectScope scope = (EffectScope) argument;
                    ProgressOwner owner = (ProgressOwner) captured;
                    return new ProgressCallback(owner);
                }
            case 7:
                {
                    // Scroll callback: shifts the current list layout without remeasuring where possible
                    float delta = (Float) argument;
                    ListScrollState.Companion listCompanion = ListScrollState.Companion;
                    // List version of the case 4 scroll callback, with the same sign handling,
                    // direction check and 0.5 px pending rule. It also records that a scroll has
                    // started before any pending amount is added.
                    float scrollDelta = -delta;
                    ListScrollState state = (ListScrollState) captured;
                    if ((!(scrollDelta < 0.0F) || state.canScrollForward()) && (!(scrollDelta > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions.throwIllegalState("entered drag with non-zero pending scroll");
                        }
                        state.scrollStarted = true;
                        if (Math.abs(state.scrollToBeConsumed += scrollDelta) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            // Math.round rounds halves upward, so a pending 1.5 shifts by 2 and
                            // -1.5 shifts by -1; case 4 uses its own rounding helper instead.
                            int intDelta = Math.round(pending);
                            ListMeasureResult shifted = ((ListMeasureResult) ((StateCell) state.layoutInfoState).getValue()).shifted(intDelta, !state.hasLookaheadOccurred);
                            // If the approach layout exists and cannot be shifted, the main shift
                            // is discarded by setting it to null, so the remeasure branch runs
                            // instead and both layouts stay in step.
                            if (shifted != null) {
                                ListMeasureResult approach = state.approachLayoutInfo;
                                if (approach != null) {
                                    ListMeasureResult shiftedApproach = approach.shifted(intDelta, true);
                                    if (shiftedApproach != null) {
                                        state.approachLayoutInfo = shiftedApproach;
                                    } else {
                                        shifted = null;
                                    }
                                }
                            }
                            ListPrefetchState prefetchState = state.prefetchState;
                            ListPrefetchPolicy prefetchPolicy = state.prefetchPolicy;
                            if (shifted != null) {
                                state.applyMeasureResult(shifted, state.hasLookaheadOccurred, true);
                                Invalidation.invalidate(state.placementInvalidator);
                                float consumedDelta = pending - state.scrollToBeConsumed;
                                if (state.prefetchingEnabled) {
                                    ListPrefetchStrategy strategy = (ListPrefetchStrategy) prefetchPolicy;
                                    strategy.getClass();
                                    if (!((Collection) shifted.getVisibleItemsInfo()).isEmpty()) {
                                        // index becomes 1 for forward scrolling (negative
                                        // consumedDelta) and stays 0 otherwise. It serves both as
                                        // the direction passed to indexToPrefetch and as the value
                                        // compared with the recorded direction.
                                        if (consumedDelta < 0.0F) {
                                            index = 1;
                                        }
                                        int itemIndex = ListPrefetchStrategy.indexToPrefetch(shifted, index != 0);
                                        if (itemIndex >= 0 && itemIndex < shifted.getTotalItemsCount()) {
                                            // A list prefetches one item at a time. When the
                                            // target changes and the direction has also flipped,
                                            // the old handle is cancelled and the index is reset
                                            // to -1 first; the new index, direction and handle are
                                            // then recorded.
                                            if (itemIndex != strategy.prefetchIndex) {
                                                if ((strategy.wasScrollingForward ? 1 : 0) != index) {
                                                    strategy.prefetchIndex = -1;
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.cancel();
                                                    }
                                                    strategy.currentHandle = null;
                                                }
                                                strategy.wasScrollingForward = index != 0;
                                                strategy.prefetchIndex = itemIndex;
                                                strategy.currentHandle = prefetchState.schedulePrefetch(itemIndex, null);
                                            }
                                            if (index != 0) {
                                                ListItemInfo lastItem = (ListItemInfo) CollectionUtils.last(shifted.getVisibleItemsInfo());
                                                int afterPadding = shifted.getAfterContentPadding();
                                                int offset = lastItem.getOffset();
                                                // Forward urgency for a list: the last item's end
                                                // plus the after padding beyond the viewport end,
                                                // e.g. 900 + 120 + 16 - 1000 = 36 px, is compared
                                                // with the distance scrolled. When the scroll
                                                // outruns it, the current handle, if any, is marked
                                                // urgent.
                                                if (lastItem.getSize() + offset + afterPadding - shifted.getViewportEndOffset() < -consumedDelta) {
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.markAsUrgent();
                                                    }
                                                }
                                            } else {
                                                ListItemInfo firstItem = (ListItemInfo) CollectionUtils.first(shifted.getVisibleItemsInfo());
                                                // Backward urgency compares the part of the first
                                                // item hidden before the viewport start with
                                                // consumedDelta, in the same way as the grid case.
                                                if (shifted.getViewportStartOffset() - firstItem.getOffset() < consumedDelta) {
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.markAsUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    strategy.lastScrollDelta = consumedDelta;
                                }
                            } else {
                                // Shift failed: a remeasure is forced when possible, then
                                // prefetching uses the layout info read afterwards, with the same
                                // single-item logic as above.
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                float consumedDelta = pending - state.scrollToBeConsumed;
                                ListLayoutInfo layoutInfo = state.getLayoutInfo();
                                if (state.prefetchingEnabled) {
                                    ListPrefetchStrategy strategy = (ListPrefetchStrategy) prefetchPolicy;
                                    strategy.getClass();
                                    if (!((Collection) layoutInfo.getVisibleItemsInfo()).isEmpty()) {
                                        if (consumedDelta < 0.0F) {
                                            index = 1;
                                        }
                                        int itemIndex = ListPrefetchStrategy.indexToPrefetch(layoutInfo, index != 0);
                                        if (itemIndex >= 0 && itemIndex < layoutInfo.getTotalItemsCount()) {
                                            if (itemIndex != strategy.prefetchIndex) {
                                                if ((strategy.wasScrollingForward ? 1 : 0) != index) {
                                                    strategy.prefetchIndex = -1;
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.cancel();
                                                    }
                                                    strategy.currentHandle = null;
                                                }
                                                strategy.wasScrollingForward = index != 0;
                                                strategy.prefetchIndex = itemIndex;
                                                strategy.currentHandle = prefetchState.schedulePrefetch(itemIndex, null);
                                            }
                                            if (index != 0) {
                                                ListItemInfo lastItem = (ListItemInfo) CollectionUtils.last(layoutInfo.getVisibleItemsInfo());
                                                int afterPadding = layoutInfo.getAfterContentPadding();
                                                int offset = lastItem.getOffset();
                                                if (lastItem.getSize() + offset + afterPadding - layoutInfo.getViewportEndOffset() < -consumedDelta) {
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.markAsUrgent();
                                                    }
                                                }
                                            } else {
                                                ListItemInfo firstItem = (ListItemInfo) CollectionUtils.first(layoutInfo.getVisibleItemsInfo());
                                                if (layoutInfo.getViewportStartOffset() - firstItem.getOffset() < consumedDelta) {
                                                    PrefetchHandle handle = strategy.currentHandle;
                                                    if (handle != null) {
                                                        handle.markAsUrgent();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    strategy.lastScrollDelta = consumedDelta;
                                }
                            }
                        }
                        // Same settlement as case 4: an unconsumed pending amount above 0.5 px is
                        // subtracted from the reported delta and cleared.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            scrollDelta -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = scrollDelta;
                    }
                    return -consumed;
                }
            case 8:
                {
                    // Filter predicate: without a filter every argument passes, otherwise the
                    // filter's test decides.
                    FilterHost.Companion filterCompanion = FilterHost.Companion;
                    ItemFilter filter = (ItemFilter) captured;
                    return filter != null ? filter.test(argument) : defaultResult;
                }
            case 9:
                {
                    // A null update does nothing. A non-null one launches the forced-update
                    // handling as a coroutine in the view model's scope, and this call does not
                    // wait for it.
                    UpdateInfo update = (UpdateInfo) argument;
                    ForcedUpdateViewModel viewModel = (ForcedUpdateViewModel) captured;
                    if (update != null) {
                        CoroutineLauncher.launch(ViewModelScope.get(viewModel), null, null, new HandleForcedUpdateSuspendLambda(viewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                // Matches an entry whose key equals the captured key, using null-tolerant
                // equality.
                return Intrinsics.areEqual(((KeyedEntry) argument).key, (EntryKey) captured);
            case 11:
                {
                    // Routes option-screen events to the view model's navigator or to background
                    // calls; an event type not listed throws NoWhenBranchMatchedException.
                    ScreenEvent3 event = (ScreenEvent3) argument;
                    OptionsViewModel viewModel = (OptionsViewModel) captured;
                    Intrinsics.checkNotNullParameter(event, "it");
                    boolean isAddMultiSim = event.equals(ScreenEvent3.AddMultiSimClicked.INSTANCE);
                    Navigator navigator = viewModel.navigator;
                    if (isAddMultiSim) {
                        Navigator.navigate(navigator, "book_sim_card", null, null, 6);
                    } else if (event instanceof ScreenEvent3.AvailableItemClicked) {
                        // The tariff must already be loaded: a null value makes checkNotNull throw
                        // before the option is opened.
                        Object value = viewModel.tariff.getValue();
                        Intrinsics.checkNotNull(value);
                        viewModel.openAvailableOption((TariffInfo) value, ((ScreenEvent3.AvailableItemClicked) event).availableOption);
                    } else if (event instanceof ScreenEvent3.BookedItemClicked) {
                        ScreenEvent3.BookedItemClicked bookedItemClicked = (ScreenEvent3.BookedItemClicked) event;
                        // The booked option's id travels in a Bundle under optionId. The pop up to
                        // the options route and the navigation to the details route are passed
                        // together in one executeAll call.
                        Bundle bundle = new Bundle();
                        bundle.putString("optionId", bookedItemClicked.bookedOption.id);
                        Navigator.executeAll(navigator, NavActions.of(new PopUpToAction("options"), new NavRoute("booked_option_details", bundle)));
                    } else if (event.equals(ScreenEvent3.ErrorCancelClick.INSTANCE)) {
                        Navigator.popBackStack(navigator);
                    } else if (event.equals(ScreenEvent3.ErrorOkClick.INSTANCE)) {
                        // Retrying reloads through refreshState. The failure handler is attached
                        // before launchIn starts the call in the view model scope, and the handler
                        // does not wait for it.
                        RequestCall call = Requests.run(viewModel.refreshState, new LoadOptionsCall(viewModel, null));
                        call.onFailure = new LoadOptionsFailure(viewModel, null);
                        call.launchIn(ViewModelScope.get(viewModel), false);
                    } else {
                        if (!event.equals(ScreenEvent3.DataPassesButtonClick.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Navigator.navigate(navigator, "data_passes", null, null, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Handles card-screen events. Confirm runs a confirm call with the chosen
                    // selection, OpenLink passes url and title to the link opener, and Back pops
                    // the stack. Retry reloads, CancelLoading cancels the load job if one exists,
                    // and ShowInfo or HideInfo set infoVisible. Other events throw
                    // NoWhenBranchMatchedException.
                    CardEvent event = (CardEvent) argument;
                    CardViewModel viewModel = (CardViewModel) captured;
                    Intrinsics.checkNotNullParameter(event, "it");
                    if (event instanceof CardEvent.Confirm) {
                        CardEvent.Confirm confirm = (CardEvent.Confirm) event;
                        MutableValueFlow confirmState = viewModel.confirmState;
                        CardOptions.Selection selection = confirm.selection;
                        RequestCall call = Requests.run(confirmState, new ConfirmCall(viewModel, selection, null));
                        call.onFailure = new ConfirmFailure(viewModel, null);
                        call.launchIn(ViewModelScope.get(viewModel), false);
                    } else if (event instanceof CardEvent.OpenLink) {
                        CardEvent.OpenLink openLink = (CardEvent.OpenLink) event;
                        viewModel.linkOpener.open(openLink.url, openLink.title, null);
                    } else if (event.equals(CardEvent.Back.INSTANCE)) {
                        Navigator.popBackStack(viewModel.navigator);
                    } else if (event.equals(CardEvent.Retry.INSTANCE)) {
                        viewModel.retry();
                    } else if (event.equals(CardEvent.CancelLoading.INSTANCE)) {
                        CoroutineJob loadJob = viewModel.loadJob;
                        if (loadJob != null) {
                            ((CoroutineJobImpl) loadJob).cancel(null);
                        }
                    } else {
                        boolean isShowInfo = event.equals(CardEvent.ShowInfo.INSTANCE);
                        MutableValueFlow infoVisible = viewModel.infoVisible;
                        if (isShowInfo) {
                            infoVisible.setValue(Boolean.TRUE);
                        } else {
                            if (!event.equals(CardEvent.HideInfo.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            infoVisible.setValue(Boolean.FALSE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Consent screen events. Finish stores the tracking choice, marks onboarding
                    // complete and navigates by the relative route ../.. . The other branches
                    // retry or cancel the permission save, open the privacy link, or update
                    // marketing and tracking selections.
                    ConsentScreenEvent event = (ConsentScreenEvent) argument;
                    ConsentViewModel viewModel = (ConsentViewModel) captured;
                    Intrinsics.checkNotNullParameter(event, "it");
                    boolean isFinish = event.equals(ConsentScreenEvent.OnFinishClick.INSTANCE);
                    Navigator navigator = viewModel.navigator;
                    if (isFinish) {
                        Boolean consent = (Boolean) viewModel.trackingConsent.getValue();
                        // A missing tracking choice falls back to index, which is still 0 here, so
                        // tracking is stored as disabled when no choice was made.
                        int consentFlag = consent != null ? consent.booleanValue() ? 1 : 0 : index;
                        viewModel.consentStore.setTrackingEnabled(consentFlag != 0);
                        viewModel.onboarding.complete();
                        Navigator.navigate(navigator, "../..", null, null, 6);
                    } else if (event.equals(ConsentScreenEvent.OnSetPermissionRetryClick.INSTANCE)) {
                        // The permission save is retried through permissionState, with a failure
                        // handler set before launch.
                        UnitRequestCall call = Requests.runUnit(viewModel.permissionState, new SavePermissionCall(viewModel, null));
                        call.onFailure = new SavePermissionFailure(viewModel, null);
                        call.launchIn(ViewModelScope.get(viewModel), false);
                    } else if (event.equals(ConsentScreenEvent.OnLoadCancelClick.INSTANCE)) {
                        Navigator.popBackStack(navigator);
                    } else if (event.equals(ConsentScreenEvent.OnSetPermissionCancelClick.INSTANCE)) {
                        viewModel.permissionDialog.setValue(null);
                    } else if (event instanceof ConsentScreenEvent.OnLinkClick) {
                        ConsentScreenEvent.OnLinkClick onLinkClick = (ConsentScreenEvent.OnLinkClick) event;
                        // The privacy text resource and the clicked link are bundled into a
                        // ResourceMessage given to the launcher. Without a current activity, an
                        // IllegalStateException is thrown instead of launching.
                        String string = viewModel.resources.getString(de.talvovio.meincongstar.R.string.legal_privacy);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String url = onLinkClick.link;
                        List arguments = CollectionUtils.listOfSingle(url);
                        ResourceMessage resourceMessage = new ResourceMessage(string, arguments);
                        UrlLauncher urlLauncher = viewModel.urlLauncher;
                        urlLauncher.getClass();
                        Intrinsics.checkNotNullParameter(url, "url");
                        MainActivity activity = urlLauncher.activityHolder.getActivity();
                        if (activity == null) {
                            throw new IllegalStateException("launchUrlInExternalApp: Activity is null");
                        }
                        urlLauncher.launch(activity, url, null, resourceMessage);
                    } else if (event instanceof ConsentScreenEvent.OnMarketingChange) {
                        viewModel.updateMarketingConsent(((ConsentScreenEvent.OnMarketingChange) event).enabled);
                    } else if (event instanceof ConsentScreenEvent.OnMarketingDecline) {
                        viewModel.updateMarketingConsent(false);
                    } else {
                        if (!(event instanceof ConsentScreenEvent.OnTrackingChange)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Boolean enabled = ((ConsentScreenEvent.OnTrackingChange) event).enabled;
                        // A tracking change only updates trackingSelection; nothing is written to
                        // the consent store here.
                        viewModel.trackingSelection.setValue(enabled);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Product screen events, checked in order: load retry or cancel, dialog OK or
                    // contact support, then detail, product-information, multi-sim and scroll
                    // events. After those come order, footnote, option, duration and dismiss
                    // events. Any event not listed throws NoWhenBranchMatchedException.
                    ScrollAndOptionEvent event = (ScrollAndOptionEvent) argument;
                    ProductViewModel viewModel = (ProductViewModel) captured;
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    Intrinsics.checkNotNullParameter(event, "it");
                    if (event.equals(ScrollAndOptionEvent.OnLoadRetryClick.INSTANCE)) {
                        viewModel.retryLoading();
                    } else {
                        boolean isLoadCancel = event.equals(ScrollAndOptionEvent.OnLoadCancelClick.INSTANCE);
                        Navigator navigator = viewModel.navigator;
                        if (isLoadCancel) {
                            Navigator.popBackStack(navigator);
                        } else {
                            ScrollAndOptionEvent.OnOkClick okClick = ScrollAndOptionEvent.OnOkClick.INSTANCE;
                            boolean isOkClick = event.equals(okClick);
                            MutableValueFlow dialogState = viewModel.dialogState;
                            String contactUrl = null;
                            // OK only closes the dialog. The same okClick instance is reused below
                            // as the event of the dialogs' confirm buttons, so pressing those
                            // buttons lands here.
                            if (isOkClick) {
                                dialogState.setValue(null);
                            } else {
                                ScrollAndOptionEvent.OnContactSupportClick contactClick = ScrollAndOptionEvent.OnContactSupportClick.INSTANCE;
                                if (event.equals(contactClick)) {
                                    dialogState.setValue(null);
                                    // Contact support closes the dialog, then follows customer,
                                    // contact info and link, any of which may be null. A null or
                                    // empty url reports an IllegalStateException to the error
                                    // logger instead of emitting a view event.
                                    CustomerData customer = (CustomerData) viewModel.customerData.getValue();
                                    if (customer != null) {
                                        ContactInfo contactInfo = customer.contactInfo;
                                        if (contactInfo != null) {
                                            Link link = contactInfo.link;
                                            if (link != null) {
                                                contactUrl = link.getUrl();
                                            }
                                        }
                                    }
                                    if (contactUrl != null && contactUrl.length() != 0) {
                                        viewModel.viewEvents.setValue(new ProductViewModel.ViewEvent.ContactSupport(contactUrl));
                                    } else {
                                        ErrorLogger.INSTANCE.reportError(new IllegalStateException("Contact Brightline url not available!"));
                                    }
                                } else if (event instanceof ScrollAndOptionEvent.OnDetailClick) {
                                    ScrollAndOptionEvent.OnDetailClick detailClick = (ScrollAndOptionEvent.OnDetailClick) event;
                                    DetailFormatter formatter = DetailFormatter.INSTANCE;
                                    DetailData detail = detailClick.detail;
                                    List items = detail.items;
                                    formatter.getClass();
                                    // Detail content is the detail text, followed by the
                                    // more-details subtitle and the formatted item list only when
                                    // that list formats to a non-empty string.
                                    String formatted = DetailFormatter.format(items, true);
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(detail.text);
                                    int length = formatted.length();
                                    Resources resources = viewModel.resources;
                                    if (length > 0) {
                                        builder.append(resources.getString(de.talvovio.meincongstar.R.string.product_change_configurator_more_details_subtitle));
                                        builder.append(formatted);
                                    }
                                    String content = builder.toString();
                                    Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                                    Bundle bundle = new Bundle();
                                    String title = detail.title;
                                    bundle.putString("fullscreen dialog title", title);
                                    bundle.putString("fullscreen dialog content", content);
                                    String[] pathParts = {"option-details", title};
                                    // The tracked page path is the screen's current path with
                                    // option-details and the detail title appended, e.g. [a, b]
                                    // becomes [a, b, option-details, title].
                                    ArrayList trackedPath = CollectionUtils.plus((Collection) viewModel.trackingContext.pagePath, (Iterable) CollectionUtils.listOf(pathParts));
                                    bundle.putParcelable("fullscreen dialog tracked view event", new Tracking.PageView(trackedPath));
                                    ThreadLocal typedValueCache = ResourceValues.tempTypedValue;
                                    // The link colour is resolved from resources with no theme and
                                    // passed in the bundle as an int.
                                    bundle.putInt("fullscreen dialog link color",
                                            resources.getColor(de.talvovio.meincongstar.R.color.secondary, null));
                                    Navigator.navigate(navigator, "full_screen_dialog", bundle, null, 4);
                                } else if (event instanceof ScrollAndOptionEvent.OnPibClick) {
                                    String url = ((ScrollAndOptionEvent.OnPibClick) event).url;
                                    // A product-information click without a url is ignored;
                                    // otherwise it starts a call through pibState with its own
                                    // failure handler.
                                    if (url != null) {
                                        RequestCall call = Requests.run(viewModel.pibState, new OpenPibCall(viewModel, url, null));
                                        call.onFailure = new OpenPibFailure(viewModel, null);
                                        call.launchIn(ViewModelScope.get(viewModel), false);
                                    }
                                } else if (event instanceof ScrollAndOptionEvent.OnMultiSimSelect) {
                                    viewModel.selectMultiSim(((ScrollAndOptionEvent.OnMultiSimSelect) event).option);
                                } else if (event instanceof ScrollAndOptionEvent.OnScroll) {
                                    Integer position = ((ScrollAndOptionEvent.OnScroll) event).position;
                                    viewModel.scrollPosition.setValue(position);
                                } else {
                                    boolean isOrderClick = event.equals(ScrollAndOptionEvent.OnOrderButtonClick.INSTANCE);
                                    MutableValueFlow scrollToTop = viewModel.scrollToTop;
                                    ValueFlow productDetail = viewModel.productDetail;
                                    MutableValueFlow additionalSims = viewModel.additionalSims;
                                    MutableValueFlow flexSelected = viewModel.flexSelected;
                                    if (isOrderClick) {
                                        ProductDetailData detailData = (ProductDetailData) productDetail.getValue();
                                        // Ordering is blocked when the view model finds a blocking
                                        // option among the product's option conflicts; while
                                        // product detail is null, null conflicts are passed. The
                                        // blocking dialog is then shown and the screen is asked to
                                        // scroll to the top.
                                        if (viewModel.findBlockingOption(detailData != null ? detailData.optionConflicts : null) != null) {
                                            MutableValueFlow blockingDialogVisible = viewModel.blockingDialogVisible;
                                            Boolean visible = Boolean.TRUE;
                                            blockingDialogVisible.setValue(visible);
                                            scrollToTop.setValue(visible);
                                        } else {
                                            // A CURRENTLY_CHANGING lock is checked before
                                            // PERMANENTLY_LOCKED. Both track a page view and show
                                            // a dialog with the bank-account status message, which
                                            // is null when no payment or bank account data is
                                            // loaded.
                                            boolean currentlyChanging = viewModel.hasLockReason(LockReason.CURRENTLY_CHANGING);
                                            ValueFlow paymentInformation = viewModel.paymentInformation;
                                            ProductTracking tracking = viewModel.tracking;
                                            if (currentlyChanging) {
                                                tracking.getClass();
                                                List trackedPath = CollectionUtils.listOf(new String[]{"vertrag", "tarifwechsel", "bankdaten-in-pruefung"});
                                                Tracking.trackView(tracking.tracker, trackedPath);
                                                PaymentInformation payment = (PaymentInformation) paymentInformation.getValue();
                                                BankAccountStatus accountStatus;
                                                String message;
                                                if (payment != null && (accountStatus = payment.bankAccount) != null) {
                                                    message = accountStatus.message;
                                                } else {
                                                    message = null;
                                                }
                                                Integer positiveText = de.talvovio.meincongstar.R.string.product_change_error_pop_up_positive_button;
                                                DialogButton positiveButton = new DialogButton<>(positiveText, okClick, 4);
                                                Integer titleText = de.talvovio.meincongstar.R.string.product_change_bank_account_error_pop_up_title;
                                                dialogState.setValue(new ListState.Dialog<>(titleText, message, null, positiveButton, null, 4));
                                            } else if (viewModel.hasLockReason(LockReason.PERMANENTLY_LOCKED)) {
                                                tracking.getClass();
                                                List trackedPath = CollectionUtils.listOf(new String[]{"vertrag", "tarifwechsel", "bankdatensperre"});
                                                Tracking.trackView(tracking.tracker, trackedPath);
                                                PaymentInformation payment = (PaymentInformation) paymentInformation.getValue();
                                                BankAccountStatus accountStatus;
                                                String message;
                                                if (payment != null && (accountStatus = payment.bankAccount) != null) {
                                                    message = accountStatus.message;
                                                } else {
                                                    message = null;
                                                }
                                                Integer confirmText = de.talvovio.meincongstar.R.string.profile_contact_data_locked_error_confirm_button;
                                                // The permanent-lock dialog adds a button that emits
                                                // the contact-support event handled above, alongside
                                                // the OK button.
                                                DialogButton contactButton = new DialogButton<>(confirmText, contactClick, true);
                                                Integer positiveText = de.talvovio.meincongstar.R.string.product_change_error_pop_up_positive_button;
                                                DialogButton positiveButton = new DialogButton<>(positiveText, okClick, 4);
                                                Integer titleText = de.talvovio.meincongstar.R.string.product_change_bank_account_error_pop_up_title;
                                                dialogState.setValue(new ListState.Dialog<>(titleText, message, null, contactButton, positiveButton, 4));
                                            } else {
                                                // With no lock and no blocking option, navigation
                                                // goes to the bank-account step when
                                                // needsBankAccount is true and to the shopping cart
                                                // otherwise.
                                                String route = viewModel.needsBankAccount() ? "product_change_bank_account" : "product_change_shopping_cart";
                                                boolean flex = (Boolean) flexSelected.getValue();
                                                MutableValueFlow selectedProduct = viewModel.selectedProduct;
                                                ProductDetailData variant;
                                                String productName;
                                                // The product name comes from the flex variant when
                                                // flex is selected and from the selected product
                                                // otherwise; a missing product or variant leaves the
                                                // name null.
                                                if (flex) {
                                                    ProductDetailData product = (ProductDetailData) selectedProduct.getValue();
                                                    if (product == null) {
                                                        productName = null;
                                                    } else {
                                                        variant = product.flexVariant;
                                                        if (variant == null) {
                                                            productName = null;
                                                        } else {
                                                            productName = variant.name;
                                                        }
                                                    }
                                                } else {
                                                    variant = (ProductDetailData) selectedProduct.getValue();
                                                    if (variant == null) {
                                                        productName = null;
                                                    } else {
                                                        productName = variant.name;
                                                    }
                                                }
                                                Collection optionIds = (Collection) viewModel.selectedOptionIds.getValue();
                                                ArrayList selectedOptions = new ArrayList<>(optionIds);
                                                // The selected option ids are copied into a new list
                                                // before "0" is removed, so the view model's own
                                                // collection is untouched; one occurrence is
                                                // removed, e.g. [0, 12] becomes [12].
                                                if (selectedOptions.contains("0")) {
                                                    selectedOptions.remove("0");
                                                }
                                                Bundle bundle = new Bundle();
                                                bundle.putString("productName", productName);
                                                bundle.putBoolean("isFlexSelected", (Boolean) flexSelected.getValue());
                                                bundle.putStringArrayList("selectedOptionIds", selectedOptions);
                                                // Additional SIMs are copied into an ArrayList of
                                                // parcelables, so the bundle carries them alongside
                                                // the name, flex flag and option ids.
                                                Collection sims = (Collection) additionalSims.getValue();
                                                bundle.putParcelableArrayList("selectedAdditionalSims", new ArrayList<>(sims));
                                                Navigator.navigate(navigator, route, bundle, null, 4);
                                            }
                                        }
                                    } else if (event.equals(ScrollAndOptionEvent.OnProductFootnoteClick.INSTANCE)) {
                                        ProductDetailData detailData = (ProductDetailData) productDetail.getValue();
                                        List footnotes;
                                        if (detailData != null) {
                                            footnotes = detailData.footnotes;
                                        } else {
                                            footnotes = null;
                                        }
                                        // A missing product detail or footnote list shows an empty
                                        // list instead of null.
                                        viewModel.showFootnotes(footnotes == null ? EmptyList.INSTANCE : footnotes);
                                    } else if (event.equals(ScrollAndOptionEvent.OnTotalPriceFootnoteClick.INSTANCE)) {
                                        // Total-price footnotes are gathered in order: the
                                        // product's footnotes, then those of each selected
                                        // multi-sim option, then those of each additional SIM's
                                        // option, with a null list on an additional SIM counting
                                        // as empty.
                                        ArrayList allFootnotes = new ArrayList<>();
                                        ProductDetailData detailData = (ProductDetailData) productDetail.getValue();
                                        List footnotes;
                                        if (detailData != null) {
                                            footnotes = detailData.footnotes;
                                        } else {
                                            footnotes = null;
                                        }
                                        allFootnotes.addAll((Collection) (footnotes == null ? EmptyList.INSTANCE : footnotes));
                                        List multiSimOptions = (List) viewModel.selectedMultiSimOptions.getValue();
                                        if (multiSimOptions != null) {
                                            for (ProductDetailData.MultiSim.Option option : (List<ProductDetailData.MultiSim.Option>) multiSimOptions) {
                                                allFootnotes.addAll((Collection) option.footnotes);
                                            }
                                        }
                                        for (ProductDetailData.AdditionalSim sim : (Iterable<ProductDetailData.AdditionalSim>) additionalSims.getValue()) {
                                            Object simFootnotes = sim.option.footnotes;
                                            if (simFootnotes == null) {
                                                simFootnotes = EmptyList.INSTANCE;
                                            }
                                            allFootnotes.addAll((Collection) simFootnotes);
                                        }
                                        viewModel.showFootnotes(allFootnotes);
                                    } else if (event instanceof ScrollAndOptionEvent.OnOptionSelect) {
                                        viewModel.selectOption(((ScrollAndOptionEvent.OnOptionSelect) event).option);
                                    } else if (event instanceof ScrollAndOptionEvent.OnTerminationOptionSelect) {
                                        ScrollAndOptionEvent.OnTerminationOptionSelect terminationSelect = (ScrollAndOptionEvent.OnTerminationOptionSelect) event;
                                        // Choosing a duration clears initialDurationApplied, sets
                                        // flex when the duration id is "1", stores the id, and
                                        // only then recomputes prices.
                                        viewModel.initialDurationApplied = false;
                                        ProductDetailData.DurationOption durationOption = terminationSelect.durationOption;
                                        flexSelected.setValue(Intrinsics.areEqual(durationOption.id, "1"));
                                        viewModel.selectedDurationId.setValue(durationOption.id);
                                        viewModel.updatePrices();
                                    } else if (event instanceof ScrollAndOptionEvent.OnTelephonyAndSmsOptionSelect) {
                                        ScrollAndOptionEvent.OnTelephonyAndSmsOptionSelect telephonySelect = (ScrollAndOptionEvent.OnTelephonyAndSmsOptionSelect) event;
                                        MutableValueFlow selectedTelephonyOption = viewModel.selectedTelephonyOption;
                                        Object currentId = selectedTelephonyOption.getValue();
                                        ProductDetailData.DurationOption durationOption = telephonySelect.durationOption;
                                        // Selecting the already selected telephony option does
                                        // nothing. Otherwise the id is stored, and the first
                                        // multi-sim option whose id equals the duration's
                                        // multiSimOptionId, if any, is selected.
                                        if (!Intrinsics.areEqual(currentId, durationOption.id)) {
                                            selectedTelephonyOption.setValue(durationOption.id);
                                            List multiSimOptions = (List) viewModel.multiSimOptions.getValue();
                                            ProductDetailData.MultiSim.Option matchingOption;
                                            if (multiSimOptions != null) {
                                                Iterator iterator = ((Iterable) multiSimOptions).iterator();
                                                // Linear search: the loop skips non-matching options
                                                // and breaks with the first match, or with null once
                                                // the iterator is exhausted.
                                                while (true) {
                                                    Object candidate;
                                                    if (iterator.hasNext()) {
                                                        candidate = iterator.next();
                                                        if (!Intrinsics.areEqual(((ProductDetailData.MultiSim.Option) candidate).id, durationOption.multiSimOptionId)) {
                                                            continue;
                                                        }
                                                    } else {
                                                        candidate = null;
                                                    }
                                                    matchingOption = (ProductDetailData.MultiSim.Option) candidate;
                                                    break;
                                                }
                                            } else {
                                                matchingOption = null;
                                            }
                                            if (matchingOption != null) {
                                                viewModel.selectMultiSim(matchingOption);
                                            }
                                        }
                                    } else if (event.equals(ScrollAndOptionEvent.ClearScrollToTop.INSTANCE)) {
                                        scrollToTop.setValue(Boolean.FALSE);
                                    } else {
                                        if (!event.equals(ScrollAndOptionEvent.OnDismiss.INSTANCE)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        // Dismiss cancels the running dialog job when there is one
                                        // and does nothing otherwise.
                                        CoroutineJob dialogJob = viewModel.dialogJob;
                                        if (dialogJob != null) {
                                            ((CoroutineJobImpl) dialogJob).cancel(null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Like case 8, but the filter is read from the owner on each call, so
                    // replacing the owner's filter takes effect without a new callback.
                    ItemFilter filter = ((FilterOwner) captured).filter;
                    return filter != null ? filter.test(argument) : defaultResult;
                }
            case 16:
                // Same null-tolerant key match as case 10, for selection handle holders.
                return Intrinsics.areEqual(((SelectionHandleInfoHolder) argument).handleKey, (HandleKey) captured);
            case 17:
                {
                    // Records a state read for the scope that is currently being observed
                    StateReadObserver observer = (StateReadObserver) captured;
                    observer.getClass();
                    // The read is recorded while holding the lock on observedScopeMaps. A current
                    // map and a current scope must be set, or checkNotNull throws, so this
                    // callback works only during an observation.
                    synchronized (observer.observedScopeMaps) {
                        StateReadObserver.ScopeMap scopeMap = observer.currentMap;
                        Intrinsics.checkNotNull(scopeMap);
                        Object scope = scopeMap.currentScope;
                        Intrinsics.checkNotNull(scope);
                        int token = scopeMap.currentToken;
                        ReadSet reads = scopeMap.currentScopeReads;
                        // The read set for the current scope is created on the first read and
                        // registered in scopeToValues once; later reads in the same scope reuse it
                        // through currentScopeReads.
                        if (reads == null) {
                            reads = new ReadSet<>(null);
                            scopeMap.currentScopeReads = reads;
                            scopeMap.scopeToValues.put(scope, reads);
                            Unit unit = Unit.INSTANCE;
                        }
                        scopeMap.recordRead(argument, token, scope, reads);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // Draws a platform Drawable over the whole draw area. The size components are
                    // truncated to ints (48.7 becomes 48) and set as the bounds, and the drawable
                    // paints onto the native canvas behind the scope's canvas.
                    DrawingScope drawScope = (DrawingScope) argument;
                    IconPainter painter = IconPainter.INSTANCE;
                    DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                    int width = (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    int height = (int) Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    Drawable drawable = (Drawable) captured;
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(CanvasUtils.toNativeCanvas(canvas));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Renders one element for a collection's string form. An element that is the
                    // collection itself becomes the marker text, so a collection that contains
                    // itself does not recurse into its own string.
                    Object element = argument;
                    ReadOnlyCollection readOnlyCollection = (ReadOnlyCollection) captured;
                    if (element == readOnlyCollection) {
                        element = "(this Collection)";
                    }
                    return String.valueOf(element);
                }
            case 20:
                {
                    Map.Entry entry = (Map.Entry) argument;
                    int zero = ReadOnlyMap3.ZERO;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    ReadOnlyMap3 readOnlyMap3 = (ReadOnlyMap3) captured;
                    // Renders a map entry as key=value, replacing the map itself with a marker on
                    // either side; a self-containing map thus prints, for example, (this Map)=1.
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    builder.append(key == readOnlyMap3 ? "(this Map)" : String.valueOf(key));
                    builder.append('=');
                    Object value = entry.getValue();
                    builder.append(value != readOnlyMap3 ? String.valueOf(value) : "(this Map)");
                    return builder.toString();
                }
            case 21:
                {
                    Boolean checked = (Boolean) argument;
                    // Unboxing throws a NullPointerException on a null argument before the
                    // section's callback is reached; otherwise the value is forwarded unchanged.
                    checked.booleanValue();
                    SectionBuilder sectionBuilder = (SectionBuilder) captured;
                    Intrinsics.checkNotNullParameter(sectionBuilder, "$section");
                    sectionBuilder.onCheckedChange.invoke(checked);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;
                    float cornerRadius = CardComponents.cornerRadius;
                    // Sets selection-handle semantics for a cursor handle anchored in the middle
                    // and marked visible. The position is taken from the provider each time this
                    // semantics block runs.
                    receiver.set(SelectionHandleDefaults.infoKey, new SelectionHandleInfo(HandleType.Cursor, ((PositionProvider) captured).provide(), HandleAnchor.Middle, true));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    // Security settings navigation: NoneEvent skips straight to the reset, the
                    // settings event opens the system security settings screen, and anything else
                    // throws NoWhenBranchMatchedException. In every handled case the view model's
                    // event is reset to NoneEvent afterwards.
                    SecuritySettingsViewModel.NavigationEvent navigationEvent = (SecuritySettingsViewModel.NavigationEvent) argument;
                    SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) captured;
                    Intrinsics.checkNotNullParameter(securitySettingsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(navigationEvent, "it");
                    if (!navigationEvent.equals(SecuritySettingsViewModel.NavigationEvent.NoneEvent.INSTANCE)) {
                        if (!navigationEvent.equals(SecuritySettingsViewModel.NavigationEvent.NavigateToSettingsSecurityEvent.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
                        intent.setFlags(268435456);
                        try {
                            securitySettingsFragment.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no activity handles the security settings action, the same intent
                            // is retried with the general settings action and the exception
                            // message is logged.
                            intent.setAction("android.settings.SETTINGS");
                            securitySettingsFragment.startActivity(intent);
                            ErrorLogger.INSTANCE.reportMessage(e.getMessage());
                        }
                    }
                    ((SecuritySettingsViewModel) securitySettingsFragment.viewModelLazy.getValue()).navigationEvent.setValue(SecuritySettingsViewModel.NavigationEvent.NoneEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    String fileName = (String) argument;
                    int stable = AvatarCache.$stable;
                    AvatarCache avatarCache = (AvatarCache) captured;
                    Intrinsics.checkNotNullParameter(avatarCache, "this$0");
                    try {
                        // Opens a preset avatar from the app's assets under avatar_presets, and
                        // the caller receives the open stream to close. An IOException is reported
                        // and turned into a null return.
                        return avatarCache.context.getAssets().open("avatar_presets/" + fileName);
                    } catch (IOException e) {
                        ErrorLogger.INSTANCE.reportError(e);
                        return null;
                    }
                }
            case 25:
                {
                    String fileName = (String) argument;
                    int stable = AvatarCache.$stable;
                    File avatarDirectory = (File) captured;
                    Intrinsics.checkNotNullParameter(avatarDirectory, "$avatarDirectory");
                    // Resolves the name against the captured avatar directory; no file is read or
                    // created.
                    return new File(avatarDirectory, fileName);
                }
            case 26:
                {
                    Context context = (Context) argument;
                    View view = (View) captured;
                    Intrinsics.checkNotNullParameter(view, "$view");
                    Intrinsics.checkNotNullParameter(context, "it");
                    // Detaches the view from its current ViewGroup parent before returning it,
                    // because an Android view can have only one parent. Adding a view that still
                    // has one throws IllegalStateException. A view with no parent, or with a
                    // parent that is not a ViewGroup, is returned as is.
                    ViewParent parent = view.getParent();
                    ViewGroup viewGroup;
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    } else {
                        viewGroup = null;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                    return view;
                }
            case 27:
                {
                    EffectScope scope = (EffectScope) argument;
                    // Wraps the captured view in a new ViewWrapper for the effect; the scope
                    // argument is unused.
                    return new ViewWrapper((WrappedView) captured);
                }
            case 28:
                {
                    SimCardBooking simCardBooking = (SimCardBooking) argument;
                    int stable = BookSimCardFragment.$stable;
                    BookSimCardFragment bookSimCardFragment = (BookSimCardFragment) captured;
                    Intrinsics.checkNotNullParameter(bookSimCardFragment, "this$0");
                    // A non-null booking is forwarded to the overview view model as a
                    // confirmation-code success, then the shared booking state is cleared to null
                    // so the same booking is not forwarded again. A null booking does nothing.
                    if (simCardBooking != null) {
                        ((BookSimCardOverviewViewModel) bookSimCardFragment.viewModelLazy.getValue()).onEvent(new FlagEvents.OnConfirmationCodeSuccess(simCardBooking));
                        ((SimCardState) bookSimCardFragment.simCardStateLazy.getValue()).booking.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every other case number lands here as the booking error handler. The error
                    // is parsed into a standard response and its text is shown. The generic error
                    // string is used instead when parsing yields nothing or the text is null.
                    Throwable error = (Throwable) argument;
                    int stable = BookSimCardOverviewViewModel.$stable;
                    BookSimCardOverviewViewModel viewModel = (BookSimCardOverviewViewModel) captured;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(error, "e");
                    StandardErrorResponse response = ErrorResponses.parse(error);
                    String errorText;
                    if (response == null || (errorText = response.getErrorText()) == null) {
                        errorText = viewModel.resources.getString(de.talvovio.meincongstar.R.string.error_generic_msg);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                    }
                    MutableValueFlow dialogState = viewModel.dialogState;
                    FlagEvents.OnErrorRetry retryEvent = FlagEvents.OnErrorRetry.INSTANCE;
                    DialogButton retryButton = new DialogButton<>(null, retryEvent, 5);
                    FlagEvents.OnErrorDismiss dismissEvent = FlagEvents.OnErrorDismiss.INSTANCE;
                    DialogButton dismissButton = new DialogButton<>(null, dismissEvent, 5);
                    // The dialog has no title and two buttons without text overrides, which emit
                    // the retry and dismiss events; the error is logged with a fixed message after
                    // the dialog is set.
                    dialogState.setValue(new ListState.Dialog<>(null, errorText, null, retryButton, dismissButton, 5));
                    ErrorLogger.INSTANCE.reportErrorWithMessage(error, "Error booking sim card");
                    return Unit.INSTANCE;
                }
        }
    }
}
