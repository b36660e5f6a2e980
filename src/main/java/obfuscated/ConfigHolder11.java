/*
 * Plain mutable holder grouping a config cache callback, an executor, a set of observers and a
 * state.
 */
package obfuscated;

import java.util.Set;
import java.util.concurrent.Executor;

public class ConfigHolder11 {
    public ConfigCache callback;
    public Executor executor;
    public Set observers;
    public ConfigState state;
}
