package obfuscated

import android.content.ClipData
import obfuscated.DataClassAnnotation

/** Plain holder of a [ClipData]. */
@DataClassAnnotation
class ClipDataHolder constructor(val clipData: ClipData)
