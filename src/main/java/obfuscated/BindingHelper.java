/*
 * Static helpers that fold short, repeated call sequences into single calls: fixed-order calls on
 * an androidx.compose.runtime.b instance, chained StringBuilder appends and concatenations, a
 * two-entry SparseArray, and an AnnotatedType built from a builder's annotation map. The helpers
 * keep no state and do not call one another, so each can be changed alone. Callers do rely on the
 * exact order of calls each helper makes. The class stays abstract and leaves dispatch, its
 * EventDispatcher.EventCallback hook, to subclasses.
 */
package obfuscated;

import android.util.SparseArray;

import androidx.compose.runtime.Composer;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BindingHelper implements EventDispatcher.EventCallback {
    /**
     * Calls composer.H with value before composer.b with key and block, and callers depend on that
     * order.
     */
    public static void startGroupAndInvoke(int value, androidx.compose.runtime.b composer, int key, TwoArgFunction block) {
        composer.H(value);
        composer.b(key, block);
    }

    /**
     * The layout is applied before composer.g(key), so its work runs before that closing call.
     */
    public static void updateAndEndGroup(int changed, ComposeLayout layout, ComposerWrapper wrapper, androidx.compose.runtime.b composer, int key) {
        layout.apply(wrapper, composer, changed);
        composer.g(key);
    }

    public static void appendAllStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Multiplies before dividing, so precision is kept until the integer division truncates toward
     * zero. For example, value 7, multiplier 3, divisor 2 and offset 1 give 21 / 2 = 10, plus 1 =
     * 11. A divisor of 0 throws ArithmeticException, and a large product wraps around in int
     * arithmetic.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    /**
     * If firstKey equals secondKey, the second put replaces the first, leaving one entry holding
     * secondValue.
     */
    public static SparseArray newSparseArrayOf(int capacity, int firstKey, int secondKey, String firstValue, String secondValue) {
        SparseArray array = new SparseArray(capacity);
        array.put(firstKey, firstValue);
        array.put(secondKey, secondValue);
        return array;
    }

    /**
     * Makes the Y, O and h calls in that order and returns what h gives.
     */
    public static Object consumeComposerValue(androidx.compose.runtime.b composer, boolean changed, int key) {
        composer.Y(changed);
        composer.O(key);
        return composer.h();
    }

    public static String appendInt(int value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }

    /**
     * A null value is appended as the text "null", as StringBuilder.append(Object) does.
     */
    public static String concatObject(Object value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * The Object cast selects append(Object), which appends the builder's current text, or "null"
     * when builder is null.
     */
    public static String concatBuilder(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static String concatValue(String prefix, FieldValue value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTypeName(TypeReflector reflector, Class type, StringBuilder builder) {
        builder.append(reflector.createClassType(type));
        return builder.toString();
    }

    /**
     * Appends in the order prefix, first, middle, second, suffix, which is not the parameter
     * order: (3, "a", 4, "-", "!") yields "a3-4!".
     */
    public static StringBuilder buildDescription(int first, String prefix, int second, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Stores the passed list under the boxed key, replacing any list already there. It then
     * returns a different, new list holding only item, for the caller to keep filling.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * Adds one annotation built from source.retention to the builder and returns an AnnotatedType
     * carrying the builder's name and its annotations.
     */
    public static AnnotatedType addAnnotationToBuilder(AnnotationSource source, AnnotatedType.AnnotatedTypeBuilder builder) {
        Annotation annotation = new AnnotationSource.AnnotationImpl(source.retention);
        // The map is created lazily, on the first annotation added.
        if(builder.annotations == null) {
            builder.annotations = new HashMap();
        }

        // Entries are keyed by annotation type, so a second annotation of the same type replaces
        // the first.
        builder.annotations.put(annotation.annotationType(), annotation);
        Map map;
        if(builder.annotations == null) {
            map = Collections.EMPTY_MAP;
        } else {
            // The returned type gets an unmodifiable copy, so later changes to the builder's map
            // do not reach it.
            map = Collections.unmodifiableMap(new HashMap(builder.annotations));
        }

        String name = builder.name;
        return new AnnotatedType(name, map);
    }

    /**
     * The result is built only after ResultUtils.throwOnFailure returns normally for value.
     */
    public static NonNullResult createNonNull(Object value) {
        ResultUtils.throwOnFailure(value);
        return new NonNullResult();
    }

    public static NonNullResult createNonEmpty(String value) {
        StringChecker.checkNotEmpty(value);
        return new NonNullResult();
    }

    /**
     * Hands the new state to composer.H before returning it, so the caller receives the same
     * object the composer got.
     */
    public static StateValue rememberFloatState(float value, androidx.compose.runtime.b composer) {
        StateValue state = androidx.compose.runtime.C.g(value);
        composer.H(state);
        return state;
    }

    public static StateValue rememberColorState(long color, Composer composer) {
        StateValue state = androidx.compose.runtime.C.l(new ColorValue(color), composer);
        composer.G();
        return state;
    }

    public static ResolvedColor resolveColor(long color, ProvidableLocal local) {
        return local.provide(new ColorValue(color));
    }

    /**
     * Runs ComposerUpdater.update and then composer.j on composer, but the returned wrapper wraps
     * target, which may be a different instance.
     */
    public static ComposerWrapper createAndBind(androidx.compose.runtime.b composer, FontFamilyResolver resolver, TwoArgFunction block, androidx.compose.runtime.b target) {
        ComposerUpdater.update(composer, resolver, block);
        composer.j();
        return new ComposerWrapper<>(target);
    }

    /**
     * Appends the text from ShapeTokens.dpToString first, then suffix; nothing is returned, so
     * callers read the builder.
     */
    public static void appendDpAndString(float value, String suffix, StringBuilder builder) {
        builder.append((Object) ShapeTokens.dpToString(value));
        builder.append(suffix);
    }

    /**
     * Wraps value in a new ShapeTokens before passing it to the emitter under key.
     */
    public static void emitDp(float value, ComposeEmitter emitter, String key) {
        emitter.emit(new ShapeTokens(value), key);
    }

    /**
     * Left to subclasses; none of the static helpers here calls it.
     */
    public abstract void dispatch();
}
