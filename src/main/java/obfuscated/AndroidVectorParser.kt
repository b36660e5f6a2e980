/*
 * Wraps an XML resource parser while attributes are read and collects the changing-configuration
 * flags of every typed array passed to getFloat into config. The state object is held alongside
 * but is not used in equality or hashing, which cover only the parser and config.
 */
package obfuscated

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

@StableModel
public class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
) {
    public val state: VectorParserState = VectorParserState()

    /**
     * Bitmask merged by bitwise OR, so it only gains bits. It starts at 0.
     */
    public var config: Int = 0

    public fun getFloat(
        typedArray: TypedArray,
        attrName: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        // When XmlParserUtils.hasAttribute reports the attribute missing, the array is not read.
        // For example, a missing attribute with default 1f returns 1f.
        val result =
            if (XmlParserUtils.hasAttribute(xmlParser, attrName)) {
                typedArray.getFloat(index, defaultValue)
            } else {
                defaultValue
            }
        // The array's flags are merged even when the default value is returned.
        addChangingConfigurations(typedArray.changingConfigurations)
        return result
    }

    public fun addChangingConfigurations(configs: Int) {
        config = config or configs
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = result * 31 + config.hashCode()
        return result
    }

    public override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
