/*
 * Builds Android Typeface objects from an optional family name, a weight and a style. Both loader
 * methods delegate to createTypeface, one with no family and one with the family's name.
 */
package obfuscated

import android.graphics.Typeface

@SingletonAnnotation
@TypefaceAnnotation
internal class TypefaceFactory : TypefaceLoader {

    companion object {
        @JvmStatic
        fun createTypeface(fontFamily: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // Style 0 is the upright style
            return if (fontStyle == 0 && fontWeight == FontWeight.NORMAL &&
                (fontFamily == null || fontFamily.isEmpty())
            ) {
                // A normal-weight upright request with no family returns the shared default
                // typeface without creating a new one.
                Typeface.DEFAULT
            } else {
                // The weight and italic flag are applied on top of the base family. An empty name
                // that reaches this point is still passed to create by name.
                Typeface.create(
                    if (fontFamily == null) Typeface.DEFAULT else Typeface.create(fontFamily, Typeface.NORMAL),
                    fontWeight.value,
                    fontStyle == FontStyle.ITALIC
                )
            }
        }
    }

    override fun loadTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun loadTypefaceFromFontFamily(fontFamily: NamedFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface {
        return createTypeface(fontFamily.name, fontWeight, fontStyle)
    }
}
