/*
 * Collects static helpers that stand in for repeated inline sequences: string concatenation,
 * hash-combining arithmetic, reading parcels or measuring items into a list, and a few Compose and
 * map steps. The methods share no state. Each works only on its arguments, and the StringBuilder
 * variants modify the builder they are given.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ParcelUtil implements UtilityMarker {

   public static int sumWithHash ( int a, int b, int c ) {
      return IntHasher.hashInt(a) + b + c;
   }


   public static String concatThree ( String a, String b, String c ) {
      return new StringBuilder(a).append(b).append(c).toString();
   }


   /**
    * Maps a value into another range: subtract the origin b, scale by c, then add the offset d.
    * Example: a 5, b 3, c 2 and d 1 give 5.
    */
   public static float scaleOffset ( float a, float b, float c, float d ) {
      return (a - b) * c + d;
   }


   /**
    * One step of a combined hash: add the value's hash to the running hash, then multiply.
    * Chaining calls folds several fields into one int, which wraps on overflow.
    */
   public static int hashFloatMix ( int hash, int multiplier, float value ) {
      return (Float.hashCode(value) + hash) * multiplier;
   }


   /**
    * Integer.hashCode returns the int itself, so this computes (a + b) * c; for example 2, 3 and
    * 31 give 155.
    */
   public static int hashIntMix ( int a, int b, int c ) {
      return (Integer.hashCode(a) + b) * c;
   }


   public static int sumHash4 ( int a, int b, int c, int d ) {
      return IntHasher.hashIntSecond(a) + b + c + d;
   }


   /**
    * Reads one object from the parcel into sink and returns the next index, so a loop can advance
    * by step per item.
    */
   public static int readParcelable ( Parcelable.Creator creator, Parcel parcel, ArrayList sink, int index, int step ) {
      sink.add(creator.createFromParcel(parcel));
      return index + step;
   }


   /**
    * Follows the same pattern as readParcelable but stores the result of measuring each item under
    * the given constraints.
    */
   public static int readItem ( Measurable measurable, long constraints, ArrayList sink, int index, int step ) {
      sink.add(measurable.measure(constraints));
      return index + step;
   }


   public static Modifier tagModifier ( String a, String b, int id, Modifier base ) {
      return androidx.compose.ui.platform.y0.a(base, a + b + id);
   }


   public static String buildString ( int value, String prefix, String suffix ) {
      return new StringBuilder(prefix).append(value).append(suffix).toString();
   }


   /**
    * Appends to the caller's builder, so the returned string includes whatever the builder already
    * held, and the builder stays modified.
    */
   public static String appendIntAndString ( int a, String suffix, StringBuilder builder ) {
      builder.append(a);
      builder.append(suffix);
      return builder.toString();
   }


   public static String longString ( long value, String prefix ) {
      return new StringBuilder(prefix).append(value).toString();
   }


   /**
    * A null exception message is appended as the text null.
    */
   public static String appendErrorMessage ( Exception e, StringBuilder builder ) {
      builder.append(e.getMessage());
      return builder.toString();
   }


   public static String newUuid ( String label ) {
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, label);
      return uuid;
   }


   public static String concatFragment ( String a, androidx.fragment.app.p b, String c ) {
      return new StringBuilder(a).append(b).append(c).toString();
   }


   public static String concatTwo ( String a, String b ) {
      return new StringBuilder(a).append(b).toString();
   }


   public static String concatThreeParts ( String a, String b, String c ) {
      return a + b + c;
   }


   public static String appendLongChar ( StringBuilder builder, long value, char c ) {
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }


   public static String appendObjectChar ( StringBuilder builder, Object value, char c ) {
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }


   public static String appendBooleanChar ( StringBuilder builder, boolean value, char c ) {
      builder.append(value);
      builder.append(c);
      return builder.toString();
   }


   /**
    * Only context is checked. The lowering itself uses locale, so the two may differ.
    */
   public static String toLowerLocalized ( Locale context, String label, String source, Locale locale, String resultLabel ) {
      Intrinsics.checkNotNullExpressionValue(context, label);
      String lowered = source.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowered, resultLabel);
      return lowered;
   }


   public static StringBuilder newBuilderPair ( String a, String b ) {
      return new StringBuilder().append(a).append(b);
   }


   public static StringBuilder concatFive ( String a, String b, String c, String d, String e ) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }


   /**
    * Runs the update on composer before composer.j(), then wraps outerComposer, which may be a
    * different composer.
    */
   public static ComposerWrapper createHolder ( Composer composer, FontFamilyResolver resolver, TwoArgFunction content, Composer outerComposer ) {
      ComposerUpdater.update(composer, resolver, content);
      composer.j();
      return new ComposerWrapper<>(outerComposer);
   }


   /**
    * The checks run in argument order, a through e.
    */
   public static void validateInts ( int a, int b, int c, int d, int e ) {
      IntChecks.check(a);
      IntChecks.check(b);
      IntChecks.check(c);
      IntChecks.check(d);
      IntChecks.check(e);
   }


   /**
    * ConcurrentHashMap rejects null keys, so a null keyA or keyB throws NullPointerException. When
    * keyA equals keyB, b overwrites a.
    */
   public static void putPair ( int a, ConcurrentHashMap target, String keyA, int b, String keyB ) {
      target.put(keyA, a);
      target.put(keyB, b);
   }


   /**
    * composer.g(b) runs only after compose returns; an exception from compose skips it.
    */
   public static void invokeAndRelease ( int a, ComposeLayout composeLayout, ComposerWrapper composerWrapper, Composer composer, int b ) {
      composeLayout.compose(composerWrapper, composer, a);
      composer.g(b);
   }


   /**
    * Stores a new ColorSpace built from value, so the state receives a fresh object on each call.
    */
   public static void setLongValue ( long value, MutableState state ) {
      state.setValue(new ColorSpace(value));
   }
}
