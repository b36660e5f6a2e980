package obfuscated

@TrackingOverlay
class PlaceholderQuartz
