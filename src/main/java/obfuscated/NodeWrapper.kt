/*
 * Presents a single W54 node through pk3: b returns an array holding only that node, a returns the
 * shared R56.a array, and d always fails with an error.
 */
package obfuscated

class NodeWrapper(@JvmField val node: W54) : pk3<Any> {
    override fun d(): Np7 {
        error("unsupported")
    }

    override fun a(): Array<W54> {
        return R56.a
    }

    override fun b(): Array<W54> {
        return arrayOf(node)
    }
}
