/*
 * Declares a processing operation from a ResourceHolder2 of androidx.camera.core.o values to that
 * type, with no body of its own.
 */
package obfuscated;

public class ImageProxyTransform implements ProcessingOperation<ResourceHolder2<androidx.camera.core.o>, androidx.camera.core.o> {
}
