/*
 * Single Function1 class whose kind, fixed at construction, selects one of 30 unrelated
 * conversions of the invoke argument. Kinds 0 to 5 turn a Bundle into a screen object, 6 and 7
 * build paired values from the Compose animation package, 10 to 13 and 15 to 19 work on a
 * SemanticsScope, 20 and 21 convert between a packed long and a FloatVector2, 27 and 28 look up
 * serializers, and the default branch reads a ServiceHotlineInfo with Gson. Most kinds cast the
 * argument directly, so a wrong type throws ClassCastException.
 */
package obfuscated;

import android.os.Bundle;

import com.google.gson.Gson;

import de.talvovio.meincongstar.core.models.helpandservice.ServiceHotlineInfo;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
    /**
     * Chooses the branch: 0 to 28 have their own case and any other value reaches the default Gson
     * branch.
     */
    public final int kind;

    public FunctionDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Kinds 0 to 5 share one shape: the argument must be a non-null Bundle, which is
            // handed unchanged to the new screen's constructor.
            case 0: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new FaqScreen(bundle);
            }
            case 1: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new RatePlanActivationScreen(bundle);
            }
            case 2: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new RatePlanChangeOptionsScreen(bundle);
            }
            case  3: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new RatePlanChangeRenewScreen(bundle);
            }
            case  4: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new RenewOptionsScreen(bundle);
            }
            case  5: {
                final Bundle bundle = (Bundle)o;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new SimCardListScreen(bundle);
            }
            // Kinds 6 and 7 differ only in durations: kind 6 passes tweens of 200 then 300 ms with
            // no delay, kind 7 passes 300 then 200 ms, both with Easings.defaultEasing, and both
            // results go to the H constructor.
            case  6: {
                Intrinsics.checkNotNullParameter((androidx.compose.animation.s)o, "<this>");
                EasingFunction easing = Easings.defaultEasing;
                androidx.compose.animation.k0 enter = androidx.compose.animation.I.f(AnimationSpecKt.tween(200, 0, easing, 2), 0.0F, 2);
                androidx.compose.animation.m0 exit = androidx.compose.animation.I.g(AnimationSpecKt.tween(300, 0, easing, 2), 2);
                int transformFlag = androidx.compose.animation.o.b_4;
                return new androidx.compose.animation.H(enter, exit);
            }
            case  7: {
                Intrinsics.checkNotNullParameter((androidx.compose.animation.s)o, "<this>");
                EasingFunction easing = Easings.defaultEasing;
                androidx.compose.animation.k0 enter = androidx.compose.animation.I.f(AnimationSpecKt.tween(300, 0, easing, 2), 0.0F, 2);
                androidx.compose.animation.m0 exit = androidx.compose.animation.I.g(AnimationSpecKt.tween(200, 0, easing, 2), 2);
                int transformFlag = androidx.compose.animation.o.b_4;
                return new androidx.compose.animation.H(enter, exit);
            }
            case  8: {
                // Unboxes the Integer argument into a new ContentState; a null argument throws
                // NullPointerException on unboxing.
                return new ContentState((int)((Integer)o));
            }
            // Returns Boolean.TRUE for every pointer type except PointerKind.MOUSE.
            case  9: {
                final PointerEventHit event = (PointerEventHit)o;
                FunctionDispatcher filter = androidx.compose.foundation.gestures.g0.a_4;
                int type = event.type;
                PointerKind.Companion.getClass();
                return Boolean.valueOf(type != PointerKind.MOUSE);
            }
            // Kinds 10, 11, 15 and 26 only check their scope argument and return Unit.INSTANCE
            // without changing it.
            case  10: {
                Intrinsics.checkNotNullParameter((SemanticsScope)o, "$this$semantics");
                return Unit.INSTANCE;
            }
            case  11: {
                Intrinsics.checkNotNullParameter((SemanticsScope)o, "$this$semantics");
                return Unit.INSTANCE;
            }
            case  12: {
                final SemanticsScope scope = (SemanticsScope)o;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsKt.markAsHeading(scope);
                return Unit.INSTANCE;
            }
            // Unlike kind 12, no Intrinsics check runs here: the marker key from SemanticsKeys is
            // set to Unit.INSTANCE on the scope, and that same Unit is returned.
            case  13: {
                SemanticsScope scope = (SemanticsScope)o;
                PropertyReference[] properties = SemanticsKt.delegatedProperties;
                SemanticsKeys.INSTANCE.getClass();
                SemanticsKey key = SemanticsKeys.markerKey;
                Unit unit = Unit.INSTANCE;
                scope.set(key, unit);
                return unit;
            }
            case  14: {
                // A null box maps to null; otherwise box.value must be a SettingsState or the cast
                // throws.
                final ValueBox box = (ValueBox)o;
                return box == null ? null : ((SettingsState)box.value);
            }
            case  15: {
                Intrinsics.checkNotNullParameter((SemanticsScope)o, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            // Kinds 16 to 19 are identical: each marks the scope with
            // SemanticsKt.markAsDecorative.
            case  16: {
                final SemanticsScope scope
                        = (SemanticsScope)o;
                Intrinsics.checkNotNullParameter(scope,
                        "$this$semantics");
                SemanticsKt.markAsDecorative(
                        scope);
                return Unit.INSTANCE;
            }
            case  17: {
                final SemanticsScope scope
                        = (SemanticsScope)o;
                Intrinsics.checkNotNullParameter(scope,
                        "$this$semantics");
                SemanticsKt.markAsDecorative(
                        scope);
                return Unit.INSTANCE;
            }
            case  18: {
                final SemanticsScope scope
                        = (SemanticsScope)o;
                Intrinsics.checkNotNullParameter(scope,
                        "$this$semantics");
                SemanticsKt.markAsDecorative(
                        scope);
                return Unit.INSTANCE;
            }
            case  19: {
                final SemanticsScope scope
                        = (SemanticsScope)o;
                Intrinsics.checkNotNullParameter(scope,
                        "$this$semantics");
                SemanticsKt.markAsDecorative(
                        scope);
                return Unit.INSTANCE;
            }
            case  20: {
                final NoopBudget budget = (NoopBudget)o;
                FloatVector2 unspecified = OffsetVectorConverter.UNSPECIFIED;
                long packed = budget.packedValue;
                FloatVector2 vector;
                // Both halves masked to their magnitude differ from the packed "unspecified" marker
                if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                    // The high 32 bits hold the first float and the low 32 bits the second; packed
                    // 0x3F80000040000000 gives x = 1.0f and y = 2.0f.
                    float x = Float.intBitsToFloat((int) (packed >> 32));
                    float y = Float.intBitsToFloat((int) (budget.packedValue & 0xffffffffL));
                    vector = new FloatVector2(x, y);
                } else {
                    // Packed values matching the marker return the shared UNSPECIFIED instance
                    // instead of a new vector.
                    vector = OffsetVectorConverter.UNSPECIFIED;
                }
                return vector;
            }
            case  21: {
                FloatVector2 vector = (FloatVector2)o;
                FloatVector2 unspecified = OffsetVectorConverter.UNSPECIFIED;
                float first = vector.first;
                float second = vector.second;
                // Inverse of kind 20. Masking the low word with 0xffffffffL stops sign extension:
                // without it a second float with its sign bit set, such as -1.0f, would fill the
                // high 32 bits with ones and overwrite the first float. Example: (1.0f, 2.0f)
                // packs to 0x3F80000040000000.
                long packed = (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
                return new NoopBudget(packed);
            }
            case  22: {
                return new StateHolderImpl((Long)o);
            }
            case  23: {
                final FloatIterableSource source = (FloatIterableSource)o;
                Intrinsics.checkNotNullParameter(source, "it");
                return source.iterator();
            }
            case  24: {
                // Returns a boxed Boolean that is true only for a null argument.
                return o == null;
            }
            case  25: {
                ArrayUtils.check(o, null);
                throw null;
            }
            case  26: {
                Intrinsics.checkNotNullParameter((ReceiverScope)o, "<this>");
                return Unit.INSTANCE;
            }
            case  27: {
                final ClassToken token = (ClassToken)o;
                Mapper2 cache = SerializerCaches.classCache;
                Intrinsics.checkNotNullParameter(token, "it");
                // Lookup order: the registered serializer first, then, only if none is found and
                // the class is polymorphic, a new BaseClassSerializer; otherwise null is returned.
                ValueSerializer serializer = SerializerLookup.serializerOrNull(token);
                if(serializer == null) {
                    if(PolymorphismChecks.isPolymorphic(token)) {
                        serializer = new BaseClassSerializer<>(token);
                    }
                }
                return serializer;
            }
            case  28: {
                final ClassToken token = (ClassToken)o;
                Mapper2 cache = SerializerCaches.classCache;
                Intrinsics.checkNotNullParameter(token, "it");
                ValueSerializer serializer = SerializerLookup.serializerOrNull(token);
                if(serializer == null) {
                    serializer = PolymorphismChecks.isPolymorphic(token) ? new BaseClassSerializer<>(token) : null;
                }
                // Same lookup as kind 27, but a found serializer is wrapped by
                // NullableSerializers.nullable, while a failed lookup still returns null.
                return serializer == null ? null : NullableSerializers.nullable(serializer);
            }
            default: {
                // The argument must be a non-null JSON string; a fresh Gson instance is created on
                // each call, and its result is cast to ServiceHotlineInfo, throwing
                // ClassCastException if it has another type.
                final String json = (String)o;
                Intrinsics.checkNotNullParameter(json, "it");
                Gson gson = new Gson();
                Class resultClass = ServiceHotlineInfo.class;
                Object parsed = gson.b(json, new TypeReference<>(ServiceHotlineInfo.class));
                // Primitive types are swapped for their wrapper classes before the cast
                if (resultClass == int.class) {
                    resultClass = Integer.class;
                } else if (resultClass == float.class) {
                    resultClass = Float.class;
                } else if (resultClass == byte.class) {
                    resultClass = Byte.class;
                } else if (resultClass == double.class) {
                    resultClass = Double.class;
                } else if (resultClass == long.class) {
                    resultClass = Long.class;
                } else if (resultClass == char.class) {
                    resultClass = Character.class;
                } else if (resultClass == boolean.class) {
                    resultClass = Boolean.class;
                } else if (resultClass == short.class) {
                    resultClass = Short.class;
                } else if (resultClass == void.class) {
                    resultClass = Void.class;
                }
                return (ServiceHotlineInfo) resultClass.cast(parsed);
            }
        }
    }
}
