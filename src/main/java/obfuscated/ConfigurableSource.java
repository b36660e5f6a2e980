/*
 * Function descriptor that also reports activity, bounds and a renderer, and returns a
 * ConfigurableSource for a given filter.
 */
package obfuscated;

public interface ConfigurableSource extends FunctionDescriptor {

	public boolean isActive();

	public BoundsInfo getBounds();

	public ConfigurableSource withFilter(ResultFilter filter);

	public ClassDescriptor getRenderer();

}
