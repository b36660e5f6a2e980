/*
 * Action whose run always fails by throwing NullPointerException.
 */
package obfuscated

@AnnotationD
class StubCallback : Action {

    override fun run() {
        throw NullPointerException()
    }

}
