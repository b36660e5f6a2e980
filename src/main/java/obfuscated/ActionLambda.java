/*
 * Packs many unrelated one-argument callbacks into one Function1. The constructor captures an int
 * kind and two objects, and invoke switches on kind, casting first, second and the input to
 * whatever that branch needs. Each instance must therefore be built with captures that match its
 * kind, or the casts throw ClassCastException. The branches cover camera and permission answers,
 * inserting text into a field, clipboard copies, layout bounds and positions, grid measuring,
 * typeface loading, database batch calls, drag deltas and recomposer shutdown. Most return
 * Unit.INSTANCE, while kinds 1, 2, 12, 13, 14, 15, 16, 19, 20 and 21 return a computed value
 * instead.
 */
package obfuscated;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import de.talvovio.meincongstar.core.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionLambda implements Function1 {
    /**
     * Picks the branch of invoke; any value without its own case runs the default branch, which
     * merges layout measurers.
     */
    public final int kind;
    /**
     * First capture, typed by kind: for example the image Uri for kind 0, the TextFieldNode for
     * kind 1 and the Recomposer for kind 28.
     */
    public final Object first;
    /**
     * Second capture, also typed by kind; for kinds 18 and 27 it may be null, and those branches
     * check for that before using it.
     */
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Kind 0: the input says whether access was granted, and only then is an image capture
            // intent launched whose photo goes to the captured Uri; a denial does nothing and
            // still returns Unit.
            case 0: {
                boolean granted = (Boolean) input;
                Uri pendingUri = (Uri) first;
                Intrinsics.checkNotNullParameter(pendingUri, "$uri");
                ContractSelectionFullScreenFragment fragment = (ContractSelectionFullScreenFragment) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (granted) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The "output" extra asks the camera app to write the full image to
                    // pendingUri.
                    intent.putExtra("output", pendingUri);
                    try {
                        // The flag is set before the launch, so it stays true even when launching
                        // fails and the error is only logged.
                        fragment.getContractViewModel().cameraRequested = true;
                        RegisteredActivityLauncher launcher = fragment.cameraPermissionLauncher;
                        if (launcher != null) {
                            launcher.write(intent);
                        } else {
                            // An unassigned launcher raises Kotlin's uninitialized-property
                            // exception, which the catch below logs like any other launch failure.
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionLauncher");
                            throw null;
                        }
                    }
                    catch (Exception ex) {
                        AppLogger.INSTANCE.e(ex, "Could not open camera!");
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 1: inserts the input text at the field's selection, replacing whatever is
            // selected; a read-only or unfocused field refuses with false and is left unchanged.
            case 1: {
                Zt textFieldState = (Zt) input;
                final TextFieldNode node = (TextFieldNode) first;
                if (node.isReadOnly || !node.isFocused) {
                    return false;
                }
                // With an active input session the edit goes through edit commands so the platform
                // session can be updated; without one the string is spliced by hand in the else
                // branch.
                final InputSession value = node.textLayoutState.inputSession;
                if (value != null) {
                    final TextPainting.Companion companion = TextPainting.Companion;
                    // Composition is finished first, so any pending composing text is committed
                    // before the new text; cursor position 1 puts the caret just after the
                    // inserted text.
                    final List list = CollectionUtils.listOf(new EditCommand[] { new FinishComposingCommand(), new CommitTextCommand(textFieldState, 1) });
                    final TextInputState textLayoutState = node.textLayoutState;
                    final TextEditingController d = textLayoutState.editingController;
                    companion.getClass();
                    final TextFieldValue applyEditCommands = d.applyEditCommands(list);
                    final InputSession value2 = value;
                    // Only a session that is still the service's current one pushes the new value
                    // to the platform; onValueChange is called either way.
                    if (Intrinsics.areEqual((InputSession) value2.service.currentSession.get(), value)) {
                        value2.platformSession.updateState(null, applyEditCommands);
                    }
                    textLayoutState.onValueChange.invoke(applyEditCommands);
                }
                else {
                    final TextFieldValue fieldValue = node.fieldValue;
                    final CharSequence text = fieldValue.annotatedText.text;
                    final SelectionRange.Companion rangeCompanion = SelectionRange.Companion;
                    // The selection long packs start in the high 32 bits and end in the low 32
                    // bits.
                    final int start = (int)(fieldValue.selection >> 32);
                    final int end = (int)(fieldValue.selection & 0xFFFFFFFFL);
                    Intrinsics.checkNotNullParameter(text, "<this>");
                    Intrinsics.checkNotNullParameter(textFieldState, "replacement");
                    if (end < start) {
                        throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                    }
                    // Example: text "hello", selection 1..3 and replacement "XY" give "h" + "XY" +
                    // "lo" = "hXYlo".
                    final StringBuilder sb = new StringBuilder();
                    sb.append(text, 0, start);
                    sb.append((CharSequence)textFieldState);
                    sb.append(text, end, text.length());
                    final String string = sb.toString();
                    // The caret goes right after the insertion: start 1 plus length 2 gives the
                    // collapsed range 3..3 in the example above.
                    final int cursor = (int)(node.fieldValue.selection >> 32) + textFieldState.text.length();
                    final long packRange = TextRangeUtils.packRange(cursor, cursor);
                    node.textLayoutState.onValueChange.invoke(new TextFieldValue(packRange, string, 4));
                }
                return true;
            }
            // Kind 2: builds a plain-text clip from the description, first vibrating on API 26 or
            // later when a Vibrator was captured; older devices and a null vibrator skip the
            // vibration.
            case 2: {
                final NoopBudget noopBudget = (NoopBudget) input;
                final CategoryDescription categoryDescription = (CategoryDescription) second;
                Intrinsics.checkNotNullParameter(categoryDescription, "$description");
                if (Build.VERSION.SDK_INT >= 26) {
                    final Vibrator vibrator = (Vibrator) first;
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationCompat.createEffect());
                    }
                }
                final ClipData newPlainText = ClipData.newPlainText(categoryDescription.text, "");
                Intrinsics.checkNotNullExpressionValue(newPlainText, "newPlainText(...)");
                return new ClipDataHolder2(newPlainText);
            }
            // Kind 3: stores the component's bounds, measured against the root coordinates, under
            // componentId in the map kept in the state.
            case 3: {
                final NodeOwner2 nodeOwner2 = (NodeOwner2) input;
                final String componentId = (String) this.first;
                Intrinsics.checkNotNullParameter(componentId, "$componentId");
                final MutableValueState mutableValueState = (MutableValueState) second;
                Intrinsics.checkNotNullParameter(mutableValueState, "$componentBounds$delegate");
                Intrinsics.checkNotNullParameter(nodeOwner2, "it");
                final KeyedMap keyedMap = (KeyedMap) mutableValueState.getValue();
                final BoundsRect bounds = LayoutCoordinatesKt.findRootCoordinates(nodeOwner2).boundsOf(nodeOwner2, true);
                final SerializablePair formattedPrice2 = new SerializablePair(componentId, bounds);
                mutableValueState.setValue(keyedMap.putEntry(formattedPrice2.component1(), formattedPrice2.component2()));
                return Unit.INSTANCE;
            }
            // Kind 4: turns a clicked index into the item at that position and hands it to
            // onItemClick; an index outside items makes List.get throw IndexOutOfBoundsException.
            case 4: {
                final int i = (int)input;
                final Function1 function1 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(function1, "$onItemClick");
                final List items = (List) second;
                Intrinsics.checkNotNullParameter(items, "$items");
                function1.invoke(items.get(i));
                return Unit.INSTANCE;
            }
            // Kind 5: applies each (name, state) pair to the dialogs list in list order, so when a
            // name repeats, the later pair is applied last.
            case 5: {
                final List dialogs = (List)input;
                final List<SerializablePair> pairs = (List<SerializablePair>)this.first;
                Intrinsics.checkNotNullParameter(pairs, "$pairs");
                final DialogManager dialogManager = (DialogManager) second;
                Intrinsics.checkNotNullParameter(dialogManager, "this$0");
                Intrinsics.checkNotNullParameter(dialogs, "$this$modifyDialogsInPrefs");
                for (final SerializablePair pair : pairs) {
                    final String name = (String) pair.component1();
                    final Boolean state = (Boolean) pair.component2();
                    final DialogManager dialogManager2 = dialogManager;
                    dialogManager2.updateDialogState(dialogs, name, state, true);
                }
                return Unit.INSTANCE;
            }
            // Kind 6: counts each call by incrementing the int state before forwarding the input
            // to the captured callback.
            case 6: {
                final SubListView skeletonWithTimeout = (SubListView) input;
                final IntValueState counter = (IntValueState) second;
                counter.setIntValue(counter.getIntValue() + 1);
                ((Function1) first).invoke(skeletonWithTimeout);
                return Unit.INSTANCE;
            }
            case 7: {
                final long value3 = ((androidx.compose.foundation.gestures.i.b)input).a;
                final androidx.compose.foundation.gestures.F f = (androidx.compose.foundation.gestures.F) second;
                ((DragCallback) first).onEvent();
                throw null;
            }
            // Kind 8: reduces a packed drag offset to one axis. NoopBudget.scale applies -1 when
            // gestureNode.E is true and 1 otherwise. Vertical orientation then keeps the low 32
            // bits and any other orientation keeps the high 32 bits, read back as a float.
            // Example: vertical, E false and a low half holding -5f give dragBy(-5f).
            case 8: {
                final long value4 = ((androidx.compose.foundation.gestures.i.b)input).a;
                final androidx.compose.foundation.gestures.J gestureNode = (androidx.compose.foundation.gestures.J) second;
                final float direction = gestureNode.E ? -1.0f : 1.0f;
                final long scaled = NoopBudget.scale(direction, value4);
                final DragOrientation orientation = gestureNode.A;
                final Function3 noOpOnDragStarted = DraggableDefaults.noOpOnDragStarted;
                final float intBitsToFloat = Float.intBitsToFloat((int)((orientation == DragOrientation.Vertical) ? (scaled & 0xFFFFFFFFL) : (scaled >> 32)));
                ((DragConsumer)this.first).dragBy(intBitsToFloat);
                return Unit.INSTANCE;
            }
            // Kind 9: gives the semantics node the captured label and an action that runs the
            // captured Function0, wrapped in CallbackInvoker kind 6.
            case 9: {
                final SemanticsScope semanticsScope = (SemanticsScope) input;
                final String label = (String) first;
                float iconSize = AnimationDefaults.IconSize;
                SemanticsKt.setLabel(semanticsScope, label);
                final Function0 function2 = (Function0) second;
                SemanticsKt.setAction(semanticsScope, new CallbackInvoker(6, function2));
                return Unit.INSTANCE;
            }
            // Kind 10: forwards the chosen number to the wrapped ActionLambda first, and only
            // after that sets the expanded state to false.
            case 10: {
                final Integer value = (Integer) input;
                value.intValue();
                final ActionLambda callback = (ActionLambda) this.first;
                final MutableValueState expanded = (MutableValueState) this.second;
                callback.invoke(value);
                expanded.setValue(false);
                return Unit.INSTANCE;
            }
            // Kind 11: records the node's center in its parent's coordinates and reports its width
            // in pixels.
            case 11: {
                final NodeOwner2 coordinates = (NodeOwner2) input;
                final MutableValueState mutableValueState2 = (MutableValueState) this.first;
                Intrinsics.checkNotNullParameter(mutableValueState2, "$fabPosition$delegate");
                final fc5 buttonWidth = (fc5) second;
                Intrinsics.checkNotNullParameter(buttonWidth, "$buttonWidth$delegate");
                Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                // Size packs width in the high 32 bits and height in the low 32 bits; half of each
                // is the offset from the top-left corner to the center.
                final float halfWidth = (int)(coordinates.getSize() >> 32) / 2f;
                final float halfHeight = (int)(coordinates.getSize() & 0xFFFFFFFFL) / 2f;
                final NodeOwner2 parent = coordinates.getParent();
                long position;
                // With no parent the origin is taken as 0,0; otherwise positionOf maps the node's
                // own origin (offset 0L) into the parent.
                if (parent != null) {
                    NoopBudget.Companion.getClass();
                    position = parent.positionOf(coordinates, 0L);
                }
                else {
                    NoopBudget.Companion.getClass();
                    position = 0L;
                }
                // The half sizes are packed as float bits, x high and y low, then added to the
                // origin. Example, adding per axis: origin (10, 20) and size 40 x 30 give center
                // (30, 35).
                final long center = NoopBudget.add(position, (long) Float.floatToRawIntBits(halfWidth) << 32 | (Float.floatToRawIntBits(halfHeight) & 0xFFFFFFFFL));
                mutableValueState2.setValue(new NoopBudget(center));
                // The stored width is the raw pixel width from the high half of the size, not the
                // halved value.
                buttonWidth.update((int)(coordinates.getSize() >> 32));
                return Unit.INSTANCE;
            }
            // Kind 12: formats one edit command as a line of a listing; the captured command is
            // marked " > " and every other one gets three spaces, so all lines stay aligned.
            case 12: {
                EditCommand editCommand = (EditCommand) input;
                StringBuilder sb2 = HashUtils2.newStringBuilder(((EditCommand) first) == editCommand ? " > " : "   ");
                TextEditingController textEditingController = (TextEditingController) this.second;
                textEditingController.getClass();
                String text;
                // Commands that carry text print only its length and the cursor position, never
                // the text itself.
                if (editCommand instanceof CommitTextCommand) {
                    StringBuilder sb3 = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commitCommand = (CommitTextCommand) editCommand;
                    sb3.append(commitCommand.text.text.length());
                    sb3.append(", newCursorPosition=");
                    text = BindingHelper.appendIntAndChar(sb3, commitCommand.newCursorPosition, ')');
                } else if (editCommand instanceof SetComposingTextCommand) {
                    StringBuilder sb4 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composingCommand = (SetComposingTextCommand) editCommand;
                    sb4.append(composingCommand.text.text.length());
                    sb4.append(", newCursorPosition=");
                    text = BindingHelper.appendIntAndChar(sb4, composingCommand.newCursorPosition, ')');
                } else if (editCommand instanceof SetComposingRegionEdit) {
                    text = ((SetComposingRegionEdit) editCommand).toString();
                } else if (editCommand instanceof DeleteAroundCommand) {
                    text = ((DeleteAroundCommand) editCommand).toString();
                } else if (editCommand instanceof DeleteAroundCodePointsCommand) {
                    text = ((DeleteAroundCodePointsCommand) editCommand).toString();
                } else if (editCommand instanceof SelectionCommand) {
                    text = ((SelectionCommand) editCommand).toString();
                } else if (editCommand instanceof FinishComposingCommand) {
                    ((FinishComposingCommand) editCommand).getClass();
                    text = "FinishComposingTextCommand()";
                } else if (editCommand instanceof BackspaceCommand) {
                    ((BackspaceCommand) editCommand).getClass();
                    text = "BackspaceCommand()";
                } else if (editCommand instanceof MoveCursorCommand) {
                    ((MoveCursorCommand) editCommand).getClass();
                    text = "MoveCursorCommand(amount=0)";
                } else if (editCommand instanceof DeleteAllCommand) {
                    ((DeleteAllCommand) editCommand).getClass();
                    text = "DeleteAllCommand()";
                } else {
                    // Any other command falls back to its class's simple name from the registry,
                    // or to a placeholder when the class has none, as with anonymous classes.
                    Class<?> cls = editCommand.getClass();
                    String name = YH6.registry.getRequiredType(cls).simpleName();
                    StringBuilder sb5 = new StringBuilder("Unknown EditCommand: ");
                    if (name == null) {
                        name = "{anonymous EditCommand}";
                    }
                    sb5.append(name);
                    text = sb5.toString();
                }
                sb2.append(text);
                return sb2.toString();
            }
            // Kinds 13, 15 and 16 hand the captured DAO, the captured list and the input
            // continuation to a static helper and return its result unchanged.
            case 13: {
                final Continuation2 continuation2 = (Continuation2) input;
                return BatchDao.applyAll((BatchDao) this.first, (List) second, continuation2);
            }
            // Kind 14: resolves a typeface for the captured request, using the cache when it
            // returns a result and loading directly by family type when it returns null.
            case 14: {
                final Function1 function3 = (Function1) input;
                final FontResolver resolver = (FontResolver) this.first;
                final TypefaceCache typefaceCache = resolver.typefaceCache;
                final TypefaceRequest typefaceRequest = (TypefaceRequest) this.second;
                final Object cached = typefaceCache.resolve(typefaceRequest, resolver.platformLoader, function3, resolver.fallbackLoader);
                if (cached != null) {
                    return cached;
                }
                final PlatformAdapterHolder platformAdapterHolder = resolver.platformAdapter;
                platformAdapterHolder.getClass();
                final ServiceSuperclass fontFamily = typefaceRequest.fontFamily;
                final TypefaceLoader loader = platformAdapterHolder.adapter;
                final int style = typefaceRequest.fontStyle;
                final FontWeight weight = typefaceRequest.fontWeight;
                Object result;
                // A null or default family loads by weight and style only; a named family and a
                // custom family with its own loader each have their own path; any other family
                // type leaves result null.
                if (fontFamily == null || fontFamily instanceof DefaultFontFamily) {
                    result = new StateHolder7.StaticState(loader.loadTypeface(weight, style), true);
                }
                else if (fontFamily instanceof NamedLabel) {
                    result = new StateHolder7.StaticState(loader.loadTypefaceFromFontFamily((NamedLabel) fontFamily, weight, style), true);
                }
                else {
                    if (!(fontFamily instanceof CustomFontFamily)) {
                        result = null;
                    }
                    else {
                        result = new StateHolder7.StaticState(((CustomFontFamily) fontFamily).typefaceLoader.load(weight, style), true);
                    }
                }
                if (result != null) {
                    return result;
                }
                // Reached only for a family type that none of the branches above handles.
                throw new IllegalStateException("Could not load font");
            }
            case 15: {
                final Continuation2 continuation3 = (Continuation2) input;
                return RoomHolder.processList((RoomHolder) this.first, (List) second, continuation3);
            }
            case 16: {
                final ArrayList items = (ArrayList) this.second;
                final Continuation2 continuation4 = (Continuation2) input;
                return RoomHolder.processArrayList((RoomHolder) this.first, items, continuation4);
            }
            // Kind 17: converts a packed pixel size, width high and height low, to dp with the
            // captured Density and passes both values to the two-argument callback.
            case 17: {
                final long packedValue = ((IntSize)input).packedValue;
                final Density density = (Density) first;
                Intrinsics.checkNotNullParameter(density, "$density");
                final float w = density.toDpFromInt((int)(packedValue >> 32));
                final float h = density.toDpFromInt((int)(packedValue & 0xFFFFFFFFL));
                ((TwoArgFunction)this.second).invoke(w, h);
                return Unit.INSTANCE;
            }
            // Kind 18: keeps the latest text layout in state, then passes it to the optional
            // callback when one was captured.
            case 18: {
                final MutableValueState mutableValueState3 = (MutableValueState) this.first;
                Intrinsics.checkNotNullParameter(mutableValueState3, "$layoutResult");
                Intrinsics.checkNotNullParameter((Object) (TextLayoutResult) input, "it");
                mutableValueState3.setValue((Object) input);
                final Function1 function4 = (Function1) this.second;
                if (function4 != null) {
                    function4.invoke(input);
                }
                return Unit.INSTANCE;
            }
            // Kind 19: adds the animated value to the animator's slots, flags the animator as
            // running and returns a registration that holds both.
            case 19: {
                final EmptyMarker92 emptyMarker92 = (EmptyMarker92) input;
                final SlotAnimator slotAnimator = (SlotAnimator) first;
                slotAnimator.slots.add((SlotAnimator.AnimatedValue) second);
                ((RP7) slotAnimator.isRunning).setValue(Boolean.TRUE);
                return new SlotRegistration(slotAnimator, (SlotAnimator.AnimatedValue) second);
            }
            // Kind 20: computes constraints for every item on one grid line and returns (item
            // index, constraints) pairs in line order.
            case 20: {
                final int lineIndex = (int)input;
                final NodeSpec nodeSpec = (NodeSpec) first;
                final NodeSpec.Line line = nodeSpec.getLine(lineIndex);
                final List spans = (List)line.spans;
                final ArrayList result = new ArrayList(spans.size());
                final int size = spans.size();
                // Indices start at line.firstIndex, and each item starts at the sum of the spans
                // before it. Example: firstIndex 6 with spans 2 and 1 gives item 6 at offset 0
                // with span 2, and item 7 at offset 2 with span 1.
                int itemIndex = line.firstIndex;
                int offset = 0;
                for (int index = 0; index < size; ++index, ++itemIndex) {
                    // Casting the packed span value to int keeps its low 32 bits.
                    final int span = (int)((GridItemSpan)spans.get(index)).packedValue;
                    final ChildNodeFactory childNodeFactory = (ChildNodeFactory)second;
                    final long constraints = childNodeFactory.constraintsFor(offset, span);
                    result.add(new SerializablePair<Integer, SizeUtils>(itemIndex, new SizeUtils(constraints)));
                    offset += span;
                }
                return result;
            }
            // Kind 21: measures a single item at offset 0, using the span that the span provider
            // reports for its index.
            case 21: {
                final int itemIndex = (int)input;
                final BaseNodeFactory baseNodeFactory = (ChildNodeFactory) this.first;
                final int span = baseNodeFactory.spanProvider.spanOf(itemIndex);
                final long constraints = baseNodeFactory.constraintsFor(0, span);
                final FixedCellMeasurer fixedCellMeasurer = (NodeOptions) second;
                return fixedCellMeasurer.measureItem(itemIndex, 0, span, fixedCellMeasurer.defaultParams, constraints);
            }
            // Kind 22: passes each element of the list, 0 and the int at the same index of the
            // captured array to e0.a.r, so the array needs at least as many entries as the list.
            case 22: {
                final androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a) input;
                final ArrayList placeables = (ArrayList)this.first;
                final int size2 = placeables.size();
                for (int index = 0; index < size2; ++index) {
                    androidx.compose.ui.layout.e0.a.r(scope, (androidx.compose.ui.layout.e0) placeables.get(index), 0, ((int[])this.second)[index]);
                }
                return Unit.INSTANCE;
            }
            // Kind 23: on a granted answer, clears the notification through the activity's
            // handler; granted or not, the answer is then passed to the bar's onDismiss.
            case 23: {
                final Boolean granted = (Boolean) input;
                final boolean isGranted = granted.booleanValue();
                final int index = MainActivity.INITIAL_INDEX;
                final MainActivity activity = (MainActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final NotificationBarState barState = (NotificationBarState) second;
                if (isGranted) {
                    final NotificationHandler notificationHandler = activity.notificationHandler;
                    // An unassigned handler throws Kotlin's uninitialized-property exception here,
                    // so onDismiss is skipped in that case.
                    if (notificationHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationHandler");
                        throw null;
                    }
                    notificationHandler.clearNotification();
                }
                barState.onDismiss.invoke(granted);
                return Unit.INSTANCE;
            }
            // Kind 24: runs a PlacementLambda over the captured elements with the scope's a flag
            // set to true, resets it to false afterwards, then reads the captured state.
            case 24: {
                final androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a) input;
                final ArrayList elements = (ArrayList) second;
                final PlacementLambda placer = new PlacementLambda(elements, 2);
                scope.a = true;
                placer.invoke((Object)scope);
                scope.a = false;
                ((MutableValueState) this.first).getValue();
                return Unit.INSTANCE;
            }
            // Kind 25: sends an Open event carrying the context and the input string; a null
            // string sends nothing.
            case 25: {
                final String value = (String)input;
                final ClickHandler2 clickHandler2 = (ClickHandler2) this.first;
                final Context context = (Context) second;
                Intrinsics.checkNotNullParameter(context, "$context");
                if (value != null) {
                    clickHandler2.invoke(new UiEvent.Open(context, value));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                final Hg2 scope = (Hg2) input;
                final float smallSpacing = ButtonSpacing.SmallSpacing;
                throw null;
            }
            // Kind 27: reports the input to the session callbacks, then to the optional listener
            // when one was captured.
            case 27: {
                final Recomposer.Companion companion = Recomposer.Companion;
                ((SessionCallbacks) first).onUpdate(input);
                final hd5 listener = (hd5) this.second;
                if (listener != null) {
                    listener.accept(input);
                }
                return Unit.INSTANCE;
            }
            // Kind 28: shuts the recomposer down and records the close cause.
            case 28: {
                final Recomposer recomposer = (Recomposer) first;
                final Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) input;
                Throwable closeCause = null;
                synchronized (recomposer.lock) {
                    // With no captured cause, the close cause becomes null. With one, an error
                    // that is not a CancellationException is attached to it as suppressed, and a
                    // cancellation is dropped.
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ThrowableUtils.addSuppressed(cause, error);
                            }
                        }
                        closeCause = cause;
                    }
                    // Both fields are written while holding the lock, so code that also takes the
                    // lock sees the cause and the ShutDown state together.
                    recomposer.closeCause = closeCause;
                    recomposer.state.setValue(Recomposer.State.ShutDown);
                    return Unit.INSTANCE;
                }
            }
            // Any other kind: merges the input measurer into the captured one and stores the
            // merged result in the state box's state.
            default: {
                final LayoutMeasurer measureFlow = (LayoutMeasurer) input;
                final LayoutMeasurer merged = LayoutMeasurers.merge((LayoutMeasurer) second, measureFlow);
                ((RP7) ((StateBox) this.first).state).setValue(merged);
                return Unit.INSTANCE;
            }
        }
    }
}
