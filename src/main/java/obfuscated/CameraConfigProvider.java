/*
 * Processing node typed with ConfigSpec as input and Void as output, nesting two value-class
 * specs: one pairs two stream edges with a width and height.
 */
package obfuscated;

public class CameraConfigProvider implements ProcessingNode<CameraConfigProvider.ConfigSpec, Void> {

  @ValueClass
  public abstract static class ConfigSpec {
    /** The streamConfig. */
    public abstract StreamEdge getStreamConfig();

    /** The surface. */
    public abstract StreamEdge getSurface();

    /** The width */
    public abstract int getWidth();

    /** The height */
    public abstract int getHeight();
  }

  /**
   * The second spec pairs a camera object with the output configuration it should produce.
   */
  @ValueClass
  public abstract static class ProcessorSpec {
    /** The camera */
    public abstract androidx.camera.core.o getCamera();

    /** The outputConfig */
    public abstract OutputSpec getOutputConfig();
  }
}
