/*
 * Fixed button defaults: OnSurface content color, Primary accent and fully rounded corners, all
 * taken from theme roles.
 */
package obfuscated

@Extent
@DataClassAnnotation
public object ButtonDefaults2 {

    public val contentColor: ColorRole = ColorRole.OnSurface

    public val accentColor: ColorRole = ColorRole.Primary

    public val shape: CornerSize = CornerSize.CornerFull
}
