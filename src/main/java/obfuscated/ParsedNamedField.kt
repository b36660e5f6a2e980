/*
 * Builds a named field from a JSON object r14. FieldCollection parses the shared parts, and the
 * seven getter overrides return its members.
 */
package obfuscated

@GeneratedMarker
public class ParsedNamedField @Throws(j14::class) constructor(json: r14) : FieldBase(0), FieldValue {
    @JvmField
    public val base: FieldCollection = FieldCollection(json)

    @JvmField
    public val name: String

    @JvmField
    public val properties: r14

    init {
        // A missing 'name' key throws j14; a present value is read with o().
        val nameValue = json.d("name") ?: throw j14("Missing required field: 'name'", 0)
        this.name = nameValue.o()
        val propertiesValue = json.d("properties")
        // An absent 'properties' key, or n() returning null, falls back to l14.b().
        this.properties = if (propertiesValue == null) l14.b() else propertiesValue.n() ?: l14.b()
    }

    override fun d(): List<*> = this.base.f
    override fun g(): jf0 = this.base.c
    override fun getType(): Pi9 = this.base.a
    override fun getVisibility(): Qj9 = this.base.d
    override fun h(): List<*> = this.base.e
    override fun i(): BackgroundBorderParser = this.base.g
    override fun j(): bY0 = this.base.b
}
