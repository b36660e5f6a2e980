/*
 * Empty CameraStates.StateListener implementation with an empty nested ListenerKey class.
 */
package obfuscated;

class ListenerHolder implements CameraStates.StateListener {

    public static class ListenerKey {
    }

    ListenerHolder() {
    }

}
