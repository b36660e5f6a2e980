package obfuscated

@TrackingOverlay
class PlaceholderDune
