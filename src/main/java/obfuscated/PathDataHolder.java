/*
 * Holds a TypeEvaluator that animates between two path-data node arrays by blending each node's
 * parameters linearly.
 */
package obfuscated;

import android.animation.TypeEvaluator;

@AnnotationE
public class PathDataHolder {
   private PathDataHolder() {
   }

   public static class PathDataEvaluator implements TypeEvaluator<PathDataUtils.PathNode[]> {
      /**
       * Reused output buffer. The same array object is refilled and returned on every evaluate
       * call.
       */
      public PathDataUtils.PathNode[] values;

      @Override
      public final PathDataUtils.PathNode[] evaluate(float fraction, PathDataUtils.PathNode[] startArray, PathDataUtils.PathNode[] endArray) {
         // Start and end must pass canInterpolate; otherwise evaluate throws
         // IllegalArgumentException.
         if (!PathDataUtils.canInterpolate(startArray, endArray)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
         } else {
            // The buffer is rebuilt as a deep copy of the start only when canInterpolate rejects
            // it against the start. Otherwise it is refilled in place.
            if (!PathDataUtils.canInterpolate(this.values, startArray)) {
               this.values = PathDataUtils.deepCopyNodes(startArray);
            }

            for (int i = 0; i < startArray.length; ++i) {
               PathDataUtils.PathNode target = this.values[i];
               PathDataUtils.PathNode start = startArray[i];
               PathDataUtils.PathNode end = endArray[i];
               target.type = start.type;
               for (int j = 0; j < start.params.length; j++) {
                  // Linear blend per parameter. With fraction 0.25, start 10 and end 30, the
                  // result is 0.75 × 10 + 0.25 × 30 = 15.
                  float startPart = (1.0F - fraction) * start.params[j];
                  target.params[j] = end.params[j] * fraction + startPart;
               }
            }

            return this.values;
         }
      }
   }
}
