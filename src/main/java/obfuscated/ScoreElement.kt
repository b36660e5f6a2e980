/*
 * Builds a score element from a JsonMap. The identity, description, accessibility and shared view
 * properties come from helper parsers, and the interface getters read from them. The init block
 * then requires a "style" map with a "type" and picks the score configuration from it. Any missing
 * or unrecognised field ends construction with an exception.
 */
package obfuscated

@GeneratedMarker
class ScoreElement(r: JsonMap) : ContentBase(0), ClassifierDescriptor, Described, ModelInfo, AccessibilityAware {
   override fun getId(): String = identity.id

   override fun getType(): ViewType = baseProperties.type

   override fun getOriginalDeclaration(): ViewBackground = baseProperties.viewBackground

   override fun getContainingSource(): ViewAction = baseProperties.viewAction

   override fun getVisibility(): ViewVisibility = baseProperties.visibility

   override fun getTypeParameters(): List<*> = baseProperties.typeParameters

   override fun getValueParameters(): List<*> = baseProperties.valueParameters

   override fun getReturnType(): BackgroundBorderParser = baseProperties.borderParser

   override fun getBackground(): ReferenceFallbackParser = descriptionData.referenceFallback

   override fun getContentDescription(): String = descriptionData.contentDescription

   /**
    * These initializers run in declaration order before the init block, so parsing of the shared
    * fields happens, and can fail, before the style is examined.
    */
   val baseProperties: MediaItemCore = MediaItemCore(r)
   val identity: Identity = ScoreFactory.identityFromJson(r)
   val descriptionData: DescriptionData = DescriptionData(r)
   val accessibility: Accessibility = ScoreFactory.accessibilityFromJson(r)
   val scoreConfig: ScoreConfig
   val metadata: Metadata

   init {
      val styleField = r.d("style") ?: throw ParseException("Missing required field: 'style'", 0)
      val style = styleField.optMap() as JsonMap
      val typeField = style.d("type") ?: throw ParseException("Missing required field: 'type'", 0)
      val scoreTypeValue = typeField.o()
      // Only the JSON value is lowercased, so "First" and "FIRST" both match an entry whose value
      // is "first". A value that matches no entry throws a ParseException that quotes the raw
      // text.
      val scoreType = ScoreType.entries.firstOrNull { it.value == scoreTypeValue.lowercase() }
         ?: throw ParseException("Unknown ScoreType value: $scoreTypeValue", 0)

      // Only ScoreType.FIRST is handled. Every other matched type falls to the else branch and
      // throws NoWhenBranchMatchedException.
      scoreConfig = when (scoreType) {
         ScoreType.FIRST -> {
            // A "wrapping" object in the style selects the configuration that carries it.
            val optionalWrappingField = style.d("wrapping")
            val optionalWrappingJson = if (optionalWrappingField == null) null else optionalWrappingField.optMap() as JsonMap
            val wrap = if (optionalWrappingJson != null) ScoreConfig.Spacing.Wrap.fromJson(optionalWrappingJson) else null
            // If "wrapping" is present, the result is Spacing with the extra Wrap part. If it is
            // absent, the result is Dense, built from the same start, end, spacing and bindings
            // fields.
            if (wrap != null) {
               val start = style.k("start").f(0)
               val end = style.k("end").f(10)
               val spacing = style.k("spacing").f(0)
               val bindings = ScoreConfig.Bindings.fromJson(style.k("bindings").optMap())
               val wrappingField = style.d("wrapping") ?: throw ParseException("Missing required field: 'wrapping'", 0)
               ScoreConfig.Spacing(
                  start,
                  end,
                  spacing,
                  bindings,
                  ScoreConfig.Spacing.Wrap.fromJson(wrappingField.optMap() as JsonMap)
               )
            } else {
               ScoreConfig.Dense(
                  style.k("start").f(0),
                  style.k("end").f(10),
                  style.k("spacing").f(0),
                  ScoreConfig.Bindings.fromJson(style.k("bindings").optMap())
               )
            }
         }

         else -> throw NoWhenBranchMatchedException()
      }
      // Metadata is read from the root map r, not from the style map.
      metadata = Metadata.fromJson(r)
   }
}
