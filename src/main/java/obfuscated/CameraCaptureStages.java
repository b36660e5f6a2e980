/*
 * Groups a camera capture pipeline with stage classes that share the StageMarker type.
 * CapturePipeline implements CaptureRequestHandler. Its takePicture hands the work to
 * CaptureFutures.submit as a CaptureAction and returns the resulting future. Some stage classes
 * compute timeout values in nanoseconds in static initializers.
 */
package obfuscated;

import java.util.concurrent.TimeUnit;

class CameraCaptureStages {

    public static class CapturePipeline implements CaptureRequestHandler {
        @Override
        public CaptureFuture preCapture() {
            CameraLog.d("Camera2CapturePipeline", "invokePreCapture");
            throw null;
        }

        @Override
        public CaptureFuture takePicture() {
            // The pipeline passes itself into the CaptureAction along with the int 1, and the
            // caller receives the future that submit returns.
            return CaptureFutures.submit(new CaptureAction(1, this));
        }
    }

    @StaticInitAnnotation
    public static class StageA implements StageMarker {
        static {
            // TimeUnit turns whole seconds into nanoseconds, so 1 s is 1,000,000,000 ns and 5 s is
            // 5,000,000,000 ns, which needs a long.
            long TIMEOUT_NS_PRECAPTURE_3A = TimeUnit.SECONDS.toNanos(1);
            long TIMEOUT_NS_SMOOTH_TRANSIT = TimeUnit.SECONDS.toNanos(5);
        }
    }

    public static class StageB implements CameraCaptureStages.StageMarker {
    }

    public static class StageG implements CameraCaptureStages.StageMarker {
        static {
            long TIMEOUT_NS_WAIT_FOR_FLASH_AUTO = TimeUnit.SECONDS.toNanos(2);
        }
    }

    public static class StageH implements CameraCaptureStages.StageMarker {
        static {
            long TIMEOUT_NS_WAIT_FOR_FLASH_AE_CONVERGED_CAPTURE = TimeUnit.SECONDS.toNanos(2);
        }
    }

    public static class BasicStage implements CameraCaptureStages.StageMarker {
    }

    /**
     * This interface has no methods; stage classes implement it so they can be handled under one
     * common type.
     */
    public interface StageMarker {
    }

    public static class StageF implements CaptureControl.Callback {
        public interface StageFMarker {
        }
    }
}
