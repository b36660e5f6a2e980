/*
 * Shape factory that ignores size, layout direction and density, and on each call wraps a freshly
 * created PathProvider path in a path-based outline.
 */
package obfuscated

class PathProviderShape(val path: PathProvider) : AnimationFactory {
    override fun create(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
        ShapeOutline.PathBased(path.createPath())
}
