/*
 * Stage class with no members that only implements CameraCaptureStages.StageMarker.
 */
package obfuscated;

class TimedStage implements CameraCaptureStages.StageMarker {
}
