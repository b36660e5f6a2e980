/*
 * Parses a JSON object into a video content model and fails with ParseException when required data
 * is missing or has an unsupported type. Shared item data and description data are built first
 * from the whole object. The required 'url', 'media_type' and 'media_fit' strings are read next,
 * and the last two are converted through MediaType.from and MediaFit.from. Each field goes through
 * the same chain: an expected type token is compared with a fixed list of supported types, and the
 * matching branch picks the accessor. The optional 'position' and 'video' objects come last and
 * get defaults for anything missing, while the interface getters delegate to baseInfo and
 * descriptionData.
 */
package obfuscated

@GeneratedMarker
class VideoContent @Throws(ParseException::class) constructor(json: JsonObject) : ContentBase(0), ViewProperties, AccessibleContent {
    /**
     * Parsed from the same JSON; the type, visibility, parameter, source, return type and
     * declaration getters all read from it.
     */
    val baseInfo: MediaItemCore
    /**
     * Parsed from the whole JSON object; it supplies the description reference and the content
     * description getters.
     */
    val descriptionData: DescriptionData
    /**
     * Required: construction fails when the 'url' key is absent.
     */
    val url: String
    /**
     * Stored as the result of MediaType.from, not as the raw 'media_type' string.
     */
    val mediaType: MediaType
    /**
     * Stored as the result of MediaFit.from applied to the required 'media_fit' string.
     */
    val mediaFit: MediaFit
    /**
     * Taken from the optional 'position' object, or PairAlignment.DEFAULT when that object is
     * absent or PairAlignment.parse returns null.
     */
    val position: PairAlignment
    /**
     * Null when the JSON has no 'video' object; otherwise it holds playback settings with defaults
     * filled in for missing keys.
     */
    val video: VideoSettings?

    init {
        // Both helpers run before any field of this class is read, so anything they throw stops
        // construction before 'url' is checked.
        this.baseInfo = MediaItemCore(json);
        this.descriptionData = DescriptionData(json);
        // A null from opt is reported as a missing required field, with error offset 0.
        val urlValue = json.opt("url");
        if (urlValue == null) {
            throw ParseException("Missing required field: 'url'", 0);
        }
        // Each field value is read according to the type the field is expected to have
        val reflection: ReflectionFactory = Reflections.instance;
        // The expected token is taken for String and then compared against each supported type in
        // turn.
        val urlType: ClassToken = reflection.classToken(String::class.java);
        val parsedUrl: String
        // The first equal token wins, so String is tested before CharSequence even though both
        // read through getString().
        if (urlType == reflection.classToken(String::class.java))
        parsedUrl = urlValue.getString()
        else if (urlType == reflection.classToken(CharSequence::class.java))
        parsedUrl = urlValue.getString()
        else if (urlType == reflection.classToken(java.lang.Boolean.TYPE))
        // The primitive Boolean, Long, Double and Float branches call the matching accessor with a
        // false or zero default and cast the result.
        parsedUrl = urlValue.getBoolean(false) as String
        else if (urlType == reflection.classToken(java.lang.Long.TYPE))
        parsedUrl = urlValue.getLong(0L) as String
        else if (urlType == reflection.classToken(LongValue::class.java))
        // The LongValue and IntValue branches wrap the number they read in that type before the
        // cast.
        parsedUrl = LongValue(urlValue.getLong(0L)) as String
        else if (urlType == reflection.classToken(java.lang.Double.TYPE))
        parsedUrl = urlValue.getDouble(0.0) as String
        else if (urlType == reflection.classToken(java.lang.Float.TYPE))
        parsedUrl = urlValue.getFloat(0.0f) as String
        else if (urlType == reflection.classToken(java.lang.Integer::class.java))
        parsedUrl = urlValue.getInt(0) as String
        else if (urlType == reflection.classToken(IntValue::class.java))
        parsedUrl = IntValue(urlValue.getInt(0)) as String
        else if (urlType == reflection.classToken(JsonText::class.java))
        // The JsonText and JsonObject branches use the opt accessors, which take no default
        // argument.
        parsedUrl = urlValue.optJsonText() as String
        else if (urlType == reflection.classToken(JsonObject::class.java))
        parsedUrl = urlValue.optJsonObject() as String
        else if (urlType == reflection.classToken(FieldValue::class.java))
        // The FieldValue branch casts the raw value itself instead of reading it through an
        // accessor.
        parsedUrl = urlValue as String
        else {
            // A token that matches no listed type aborts construction, and the message names both
            // the field and the expected type.
            throw ParseException("Invalid type 'String' for field 'url'", 0);
        }
        this.url = parsedUrl;

        // 'media_type' goes through the same required-key check and type chain as 'url'.
        val mediaTypeValue = json.opt("media_type");
        if (mediaTypeValue == null) {
            throw ParseException("Missing required field: 'media_type'", 0);
        }
        val mediaTypeType: ClassToken = reflection.classToken(String::class.java);
        val parsedMediaType: String
        if (mediaTypeType == reflection.classToken(String::class.java))
        parsedMediaType = mediaTypeValue.getString()
        else if (mediaTypeType == reflection.classToken(CharSequence::class.java))
        parsedMediaType = mediaTypeValue.getString()
        else if (mediaTypeType == reflection.classToken(java.lang.Boolean.TYPE))
        parsedMediaType = mediaTypeValue.getBoolean(false) as String
        else if (mediaTypeType == reflection.classToken(java.lang.Long.TYPE))
        parsedMediaType = mediaTypeValue.getLong(0L) as String
        else if (mediaTypeType == reflection.classToken(LongValue::class.java))
        parsedMediaType = LongValue(mediaTypeValue.getLong(0L)) as String
        else if (mediaTypeType == reflection.classToken(java.lang.Double.TYPE))
        parsedMediaType = mediaTypeValue.getDouble(0.0) as String
        else if (mediaTypeType == reflection.classToken(java.lang.Float.TYPE))
        parsedMediaType = mediaTypeValue.getFloat(0.0f) as String
        else if (mediaTypeType == reflection.classToken(java.lang.Integer::class.java))
        parsedMediaType = mediaTypeValue.getInt(0) as String
        else if (mediaTypeType == reflection.classToken(IntValue::class.java))
        parsedMediaType = IntValue(mediaTypeValue.getInt(0)) as String
        else if (mediaTypeType == reflection.classToken(JsonText::class.java))
        parsedMediaType = mediaTypeValue.optJsonText() as String
        else if (mediaTypeType == reflection.classToken(JsonObject::class.java))
        parsedMediaType = mediaTypeValue.optJsonObject() as String
        else if (mediaTypeType == reflection.classToken(FieldValue::class.java))
        parsedMediaType = mediaTypeValue as String
        else {
            throw ParseException("Invalid type 'String' for field 'media_type'", 0);
        }
        // Only the converted value is kept; the parsed string is not stored.
        this.mediaType = MediaType.from(parsedMediaType);

        // 'media_fit' is parsed the same way and converted by MediaFit.from.
        val mediaFitValue = json.opt("media_fit");
        if (mediaFitValue == null) {
            throw ParseException("Missing required field: 'media_fit'", 0);
        }
        val mediaFitType: ClassToken = reflection.classToken(String::class.java);
        val parsedMediaFit: String
        if (mediaFitType == reflection.classToken(String::class.java))
        parsedMediaFit = mediaFitValue.getString()
        else if (mediaFitType == reflection.classToken(CharSequence::class.java))
        parsedMediaFit = mediaFitValue.getString()
        else if (mediaFitType == reflection.classToken(java.lang.Boolean.TYPE))
        parsedMediaFit = mediaFitValue.getBoolean(false) as String
        else if (mediaFitType == reflection.classToken(java.lang.Long.TYPE))
        parsedMediaFit = mediaFitValue.getLong(0L) as String
        else if (mediaFitType == reflection.classToken(LongValue::class.java))
        parsedMediaFit = LongValue(mediaFitValue.getLong(0L)) as String
        else if (mediaFitType == reflection.classToken(java.lang.Double.TYPE))
        parsedMediaFit = mediaFitValue.getDouble(0.0) as String
        else if (mediaFitType == reflection.classToken(java.lang.Float.TYPE))
        parsedMediaFit = mediaFitValue.getFloat(0.0f) as String
        else if (mediaFitType == reflection.classToken(java.lang.Integer::class.java))
        parsedMediaFit = mediaFitValue.getInt(0) as String
        else if (mediaFitType == reflection.classToken(IntValue::class.java))
        parsedMediaFit = IntValue(mediaFitValue.getInt(0)) as String
        else if (mediaFitType == reflection.classToken(JsonText::class.java))
        parsedMediaFit = mediaFitValue.optJsonText() as String
        else if (mediaFitType == reflection.classToken(JsonObject::class.java))
        parsedMediaFit = mediaFitValue.optJsonObject() as String
        else if (mediaFitType == reflection.classToken(FieldValue::class.java))
        parsedMediaFit = mediaFitValue as String
        else {
            throw ParseException("Invalid type 'String' for field 'media_fit'", 0);
        }
        this.mediaFit = MediaFit.from(parsedMediaFit);

        // Position is optional: a null from optObject skips parsing and leads to the default
        // below.
        val positionJson: JsonObject? = FieldLookup.optObject("position", json);
        var parsedPosition: PairAlignment?
        if (positionJson != null) {
            parsedPosition = PairAlignment.parse(positionJson);
        } else {
            parsedPosition = null;
        }

        // Covers both a missing 'position' object and PairAlignment.parse returning null, so
        // position never ends up null.
        if (parsedPosition == null) {
            parsedPosition = PairAlignment.DEFAULT;
        }

        this.position = parsedPosition;
        // The 'video' object is optional, and each setting inside it is optional too, with its own
        // fallback.
        val videoJson: JsonObject? = FieldLookup.optObject("video", json);
        val videoSettings: VideoSettings?
        if (videoJson != null) {
            // aspect_ratio has no fallback value, so a missing key passes null through to
            // VideoSettings.
            val aspectRatioValue: FieldValue? = videoJson.opt("aspect_ratio");
            var aspectRatio: Double?
            if (aspectRatioValue == null) {
                aspectRatio = null;
            } else {
                // The expected token here comes from the boxed Double class, and it is run through
                // the same list of type branches.
                val aspectRatioType: ClassToken = reflection.classToken(java.lang.Double::class.java);
                if (aspectRatioType == reflection.classToken(String::class.java)) {
                    aspectRatio = aspectRatioValue.getString() as Double;
                } else if (aspectRatioType == reflection.classToken(CharSequence::class.java)) {
                    aspectRatio = aspectRatioValue.getString() as Double;
                } else if (aspectRatioType == reflection.classToken(java.lang.Boolean.TYPE)) {
                    aspectRatio = aspectRatioValue.getBoolean(false) as Double;
                } else if (aspectRatioType == reflection.classToken(java.lang.Long.TYPE)) {
                    aspectRatio = aspectRatioValue.getLong(0L) as Double;
                } else if (aspectRatioType == reflection.classToken(LongValue::class.java)) {
                    aspectRatio = LongValue(aspectRatioValue.getLong(0L)) as Double;
                } else if (aspectRatioType == reflection.classToken(java.lang.Double.TYPE)) {
                    // This branch reads through getDouble and assigns the value without a cast.
                    aspectRatio = aspectRatioValue.getDouble(0.0);
                } else if (aspectRatioType == reflection.classToken(java.lang.Float.TYPE)) {
                    aspectRatio = aspectRatioValue.getFloat(0.0f) as Double;
                } else if (aspectRatioType == reflection.classToken(java.lang.Integer::class.java)) {
                    aspectRatio = aspectRatioValue.getInt(0) as Double;
                } else if (aspectRatioType == reflection.classToken(IntValue::class.java)) {
                    aspectRatio = IntValue(aspectRatioValue.getInt(0)) as Double;
                } else if (aspectRatioType == reflection.classToken(JsonText::class.java)) {
                    aspectRatio = aspectRatioValue.optJsonText() as Double;
                } else if (aspectRatioType == reflection.classToken(JsonObject::class.java)) {
                    aspectRatio = aspectRatioValue.optJsonObject() as Double;
                } else if (aspectRatioType == reflection.classToken(FieldValue::class.java)) {
                    aspectRatio = aspectRatioValue as Double;
                } else {
                    // An unmatched token makes the whole object fail, not just this one setting.
                    throw ParseException("Invalid type 'Double' for field 'aspect_ratio'", 0);
                }
            }

            // show_controls is the one flag that falls back to true when absent; autoplay, muted
            // and loop fall back to false.
            val showControlsValue: FieldValue? = videoJson.opt("show_controls");
            var parsedShowControls: Boolean?
            if (showControlsValue == null) {
                parsedShowControls = null;
            } else {
                // In this chain the FieldValue test sits inside the final else, so the
                // ParseException is thrown before any cast when no token matches.
                val showControlsType: ClassToken = reflection.classToken(java.lang.Boolean::class.java);
                if (showControlsType == reflection.classToken(String::class.java)) {
                    parsedShowControls = showControlsValue.getString() as Boolean;
                } else if (showControlsType == reflection.classToken(CharSequence::class.java)) {
                    parsedShowControls = showControlsValue.getString() as Boolean;
                } else if (showControlsType == reflection.classToken(java.lang.Boolean.TYPE)) {
                    // This branch reads through getBoolean and assigns the value without a cast.
                    parsedShowControls = showControlsValue.getBoolean(false);
                } else if (showControlsType == reflection.classToken(java.lang.Long.TYPE)) {
                    parsedShowControls = showControlsValue.getLong(0L) as Boolean;
                } else if (showControlsType == reflection.classToken(LongValue::class.java)) {
                    parsedShowControls = LongValue(showControlsValue.getLong(0L)) as Boolean;
                } else if (showControlsType == reflection.classToken(java.lang.Double.TYPE)) {
                    parsedShowControls = showControlsValue.getDouble(0.0) as Boolean;
                } else if (showControlsType == reflection.classToken(java.lang.Float.TYPE)) {
                    parsedShowControls = showControlsValue.getFloat(0.0f) as Boolean;
                } else if (showControlsType == reflection.classToken(java.lang.Integer::class.java)) {
                    parsedShowControls = showControlsValue.getInt(0) as Boolean;
                } else if (showControlsType == reflection.classToken(IntValue::class.java)) {
                    parsedShowControls = IntValue(showControlsValue.getInt(0)) as Boolean;
                } else if (showControlsType == reflection.classToken(JsonText::class.java)) {
                    parsedShowControls = showControlsValue.optJsonText() as Boolean;
                } else if (showControlsType == reflection.classToken(JsonObject::class.java)) {
                    parsedShowControls = showControlsValue.optJsonObject() as Boolean;
                } else {
                    if (showControlsType != reflection.classToken(FieldValue::class.java)) {
                        throw ParseException("Invalid type 'Boolean' for field 'show_controls'", 0);
                    }

                    parsedShowControls = showControlsValue as Boolean;
                }
            }

            // An explicit false in the JSON is kept; only a missing key falls back to true.
            val showControls: Boolean;
            if (parsedShowControls != null) {
                showControls = parsedShowControls;
            } else {
                showControls = true;
            }

            // autoplay follows the same parse-then-fallback steps as show_controls, but falls back
            // to false.
            val autoplayValue: FieldValue? = videoJson.opt("autoplay");
            var parsedAutoplay: Boolean?
            if (autoplayValue == null) {
                parsedAutoplay = null;
            } else {
                val autoplayType: ClassToken = reflection.classToken(java.lang.Boolean::class.java);
                if (autoplayType == reflection.classToken(String::class.java)) {
                    parsedAutoplay = autoplayValue.getString() as Boolean;
                } else if (autoplayType == reflection.classToken(CharSequence::class.java)) {
                    parsedAutoplay = autoplayValue.getString() as Boolean;
                } else if (autoplayType == reflection.classToken(java.lang.Boolean.TYPE)) {
                    parsedAutoplay = autoplayValue.getBoolean(false);
                } else if (autoplayType == reflection.classToken(java.lang.Long.TYPE)) {
                    parsedAutoplay = autoplayValue.getLong(0L) as Boolean;
                } else if (autoplayType == reflection.classToken(LongValue::class.java)) {
                    parsedAutoplay = LongValue(autoplayValue.getLong(0L)) as Boolean;
                } else if (autoplayType == reflection.classToken(java.lang.Double.TYPE)) {
                    parsedAutoplay = autoplayValue.getDouble(0.0) as Boolean;
                } else if (autoplayType == reflection.classToken(java.lang.Float.TYPE)) {
                    parsedAutoplay = autoplayValue.getFloat(0.0f) as Boolean;
                } else if (autoplayType == reflection.classToken(java.lang.Integer::class.java)) {
                    parsedAutoplay = autoplayValue.getInt(0) as Boolean;
                } else if (autoplayType == reflection.classToken(IntValue::class.java)) {
                    parsedAutoplay = IntValue(autoplayValue.getInt(0)) as Boolean;
                } else if (autoplayType == reflection.classToken(JsonText::class.java)) {
                    parsedAutoplay = autoplayValue.optJsonText() as Boolean;
                } else if (autoplayType == reflection.classToken(JsonObject::class.java)) {
                    parsedAutoplay = autoplayValue.optJsonObject() as Boolean;
                } else {
                    if (autoplayType != reflection.classToken(FieldValue::class.java)) {
                        throw ParseException("Invalid type 'Boolean' for field 'autoplay'", 0);
                    }

                    parsedAutoplay = autoplayValue as Boolean;
                }
            }

            val autoplay: Boolean;
            if (parsedAutoplay != null) {
                autoplay = parsedAutoplay;
            } else {
                autoplay = false;
            }

            // muted is parsed the same way and falls back to false when the key is missing.
            val mutedValue: FieldValue? = videoJson.opt("muted");
            var parsedMuted: Boolean?
            if (mutedValue == null) {
                parsedMuted = null;
            } else {
                val mutedType: ClassToken = reflection.classToken(java.lang.Boolean::class.java);
                if (mutedType == reflection.classToken(String::class.java)) {
                    parsedMuted = mutedValue.getString() as Boolean;
                } else if (mutedType == reflection.classToken(CharSequence::class.java)) {
                    parsedMuted = mutedValue.getString() as Boolean;
                } else if (mutedType == reflection.classToken(java.lang.Boolean.TYPE)) {
                    parsedMuted = mutedValue.getBoolean(false);
                } else if (mutedType == reflection.classToken(java.lang.Long.TYPE)) {
                    parsedMuted = mutedValue.getLong(0L) as Boolean;
                } else if (mutedType == reflection.classToken(LongValue::class.java)) {
                    parsedMuted = LongValue(mutedValue.getLong(0L)) as Boolean;
                } else if (mutedType == reflection.classToken(java.lang.Double.TYPE)) {
                    parsedMuted = mutedValue.getDouble(0.0) as Boolean;
                } else if (mutedType == reflection.classToken(java.lang.Float.TYPE)) {
                    parsedMuted = mutedValue.getFloat(0.0f) as Boolean;
                } else if (mutedType == reflection.classToken(java.lang.Integer::class.java)) {
                    parsedMuted = mutedValue.getInt(0) as Boolean;
                } else if (mutedType == reflection.classToken(IntValue::class.java)) {
                    parsedMuted = IntValue(mutedValue.getInt(0)) as Boolean;
                } else if (mutedType == reflection.classToken(JsonText::class.java)) {
                    parsedMuted = mutedValue.optJsonText() as Boolean;
                } else if (mutedType == reflection.classToken(JsonObject::class.java)) {
                    parsedMuted = mutedValue.optJsonObject() as Boolean;
                } else {
                    if (mutedType != reflection.classToken(FieldValue::class.java)) {
                        throw ParseException("Invalid type 'Boolean' for field 'muted'", 0);
                    }

                    parsedMuted = mutedValue as Boolean;
                }
            }

            val muted: Boolean;
            if (parsedMuted != null) {
                muted = parsedMuted;
            } else {
                muted = false;
            }

            // loop is the last setting read before VideoSettings is built, and it falls back to
            // false.
            val loopValue: FieldValue? = videoJson.opt("loop");
            var parsedLoop: Boolean?
            if (loopValue == null) {
                parsedLoop = null;
            } else {
                val loopType: ClassToken = reflection.classToken(java.lang.Boolean::class.java);
                if (loopType == reflection.classToken(String::class.java)) {
                    parsedLoop = loopValue.getString() as Boolean;
                } else if (loopType == reflection.classToken(CharSequence::class.java)) {
                    parsedLoop = loopValue.getString() as Boolean;
                } else if (loopType == reflection.classToken(java.lang.Boolean.TYPE)) {
                    parsedLoop = loopValue.getBoolean(false);
                } else if (loopType == reflection.classToken(java.lang.Long.TYPE)) {
                    parsedLoop = loopValue.getLong(0L) as Boolean;
                } else if (loopType == reflection.classToken(LongValue::class.java)) {
                    parsedLoop = LongValue(loopValue.getLong(0L)) as Boolean;
                } else if (loopType == reflection.classToken(java.lang.Double.TYPE)) {
                    parsedLoop = loopValue.getDouble(0.0) as Boolean;
                } else if (loopType == reflection.classToken(java.lang.Float.TYPE)) {
                    parsedLoop = loopValue.getFloat(0.0f) as Boolean;
                } else if (loopType == reflection.classToken(java.lang.Integer::class.java)) {
                    parsedLoop = loopValue.getInt(0) as Boolean;
                } else if (loopType == reflection.classToken(IntValue::class.java)) {
                    parsedLoop = IntValue(loopValue.getInt(0)) as Boolean;
                } else if (loopType == reflection.classToken(JsonText::class.java)) {
                    parsedLoop = loopValue.optJsonText() as Boolean;
                } else if (loopType == reflection.classToken(JsonObject::class.java)) {
                    parsedLoop = loopValue.optJsonObject() as Boolean;
                } else {
                    if (loopType != reflection.classToken(FieldValue::class.java)) {
                        throw ParseException("Invalid type 'Boolean' for field 'loop'", 0);
                    }

                    parsedLoop = loopValue as Boolean;
                }
            }

            val loop: Boolean;
            if (parsedLoop != null) {
                loop = parsedLoop;
            } else {
                loop = false;
            }

            // Arguments go in the order aspect ratio, show controls, autoplay, muted, loop; for
            // example an empty video object gives VideoSettings(null, true, false, false, false).
            videoSettings = VideoSettings(aspectRatio, showControls, autoplay, muted, loop);
        } else {
            // Without a 'video' key, video stays null rather than holding a settings object with
            // all defaults.
            videoSettings = null;
        }

        this.video = videoSettings;
    }

    /**
     * Each getter below returns a property of baseInfo or descriptionData, so its value is
     * whatever those objects parsed from the same JSON.
     */
    public override fun getTypeParameters(): List<*> {
        return this.baseInfo.typeParameters;
    }

    /**
     * The two description getters read descriptionData, and the remaining getters read baseInfo.
     */
    public override fun getDescriptionReference(): DescriptionReference {
        return this.descriptionData.descriptionReference;
    }

    public override fun getContainingSource(): SourceInfo {
        return this.baseInfo.containingSource;
    }

    public override fun getContentDescription(): String {
        return this.descriptionData.contentDescription;
    }

    public override fun getType(): ViewType {
        return this.baseInfo.type;
    }

    public override fun getVisibility(): VisibilityInfo {
        return this.baseInfo.visibility;
    }

    public override fun getValueParameters(): List<*> {
        return this.baseInfo.valueParameters;
    }

    /**
     * The return type is declared as BackgroundBorderParser and is returned as baseInfo holds it.
     */
    public override fun getReturnType(): BackgroundBorderParser {
        return this.baseInfo.returnType;
    }

    public override fun getOriginalDeclaration(): DeclarationInfo {
        return this.baseInfo.originalDeclaration;
    }
}
