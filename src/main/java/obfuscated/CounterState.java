/*
 * A BaseState that adds one mutable int count, starting at zero.
 */
package obfuscated;

final class CounterState extends BaseState {
    public int count;

    public CounterState() {
    }
}
