/*
 * Provider contract that loads an Android Typeface for a given weight and style.
 */
package obfuscated

import android.graphics.Typeface

interface TypefaceProvider : BaseProvider {
    fun loadTypeface(weight: TypefaceWeight, style: Int): Typeface
}
