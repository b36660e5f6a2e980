/*
 * Static helpers shared across the program: seeded hash combining, string concatenation shortcuts,
 * a from-the-end list lookup, and small call-then-follow-up wrappers around composer and state
 * objects. The hash helpers can be chained by feeding one result in as the next seed.
 */
package obfuscated;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

public abstract class HashUtil2 {
    /**
     * Each combine method computes (value hash + seed) * multiplier in int arithmetic, so overflow
     * wraps silently; e.g. combineBooleanHash(1, 31, true) gives (1231 + 1) * 31 = 38192. Null
     * String, Hz8 or List values throw NullPointerException.
     */
    public static int combineDoubleHash(double value, int seed, int multiplier) {
        return (Double.hashCode(value) + seed) * multiplier;
    }
    public static int combineLongHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }
    public static int combineStringHash(int seed, int multiplier, String value) {
        return (value.hashCode() + seed) * multiplier;
    }
    public static int combineObjectHash(int seed, int multiplier, Hz8 value) {
        return (value.hashCode() + seed) * multiplier;
    }
    public static int combineBooleanHash(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    public static int combineListHash(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * Offset counts from the end, so 1 returns the last element; 0 or an offset above the size
     * gives an out-of-range index and throws.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Appends the char after the suffix, not between base and suffix: ('/', "a", "b") yields
     * "ab/".
     */
    public static String concatWithSuffixChar(char separator, String base, String suffix) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(suffix);
        sb.append(separator);
        return sb.toString();
    }

    public static String appendUri(Uri uri, String base) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(uri);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the added part; the
     * append helpers below do the same.
     */
    public static String appendSimpleName(Class clazz, StringBuilder base, String suffix) {
        base.append(clazz.getSimpleName());
        base.append(suffix);
        return base.toString();
    }

    public static String concatObject(Object obj, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        return sb.toString().toString();
    }

    public static String concatIntPair(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendObjectAndChar(StringBuilder sb, FieldValue obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; (5, "x", "y") builds
     * "x5y".
     */
    public static StringBuilder buildIntAndStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }


    public static boolean placeholderFlag() {
        throw null;
    }

    /**
     * Packs owner, name, descriptor and kind into a PropertyReferenceSpec and returns whatever the
     * provider resolves for it.
     */
    public static PropertyRef2 lookupFromProvider(Class owner, String name, String descriptor, int kind, TypeReflector provider) {
        return provider.property(new PropertyReferenceSpec(owner, name, descriptor, kind));
    }


    /**
     * Runs the block first and calls M on the composer only after it returns;
     * invokeComposableWithFlag follows the same order with Y(flag).
     */
    public static void invokeComposable(int changed, Composer composer, oi3 block) {
        block.invoke(composer, changed);
        composer.M();
    }

    public static void invokeComposableWithFlag(int changed, oi3 block, androidx.compose.runtime.b composer, boolean flag) {
        block.invoke(composer, changed);
        composer.Y(flag);
    }

    public static void appendLongThenString(long value, String text, StringBuilder sb) {
        sb.append((Object) aY0.i(value));
        sb.append(text);
    }

    /**
     * Each call wraps the value in a new NoopBudget, so the state receives a fresh object every
     * time.
     */
    public static void setStateValue(long value, MutableValueState state) {
        state.setValue(new NoopBudget(value));
    }

    /**
     * Passes the flags to Y one by one in argument order.
     */
    public static void setFourFlags(androidx.compose.runtime.b composer, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        composer.Y(flag1);
        composer.Y(flag2);
        composer.Y(flag3);
        composer.Y(flag4);
    }

    /**
     * Resets the entry's parent before updating the entry itself.
     */
    public static void clearAndSetLong(ValueTracker.Entry pair, long value) {
        pair.parent().reset();
        pair.update(value);
    }
}
