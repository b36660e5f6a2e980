package obfuscated

// Marker annotations that the first commit's files put on their declarations but that no file defines; they carry no members.

annotation class CompiledMarker

annotation class FunctionalMarker

annotation class TargetMarker
