/*
 * Tick listener whose start and end callbacks both ignore the tick id and do nothing.
 */
package obfuscated;

public class NoOpListener implements TickListener {
    @Override // obfuscated.TickListener
    public void onTickEnd(long tickId) {
    }

    @Override // obfuscated.TickListener
    public void onTickStart(long tickId) {
    }
}
