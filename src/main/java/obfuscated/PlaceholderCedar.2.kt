package obfuscated

@TrackingOverlay
class PlaceholderCedar
