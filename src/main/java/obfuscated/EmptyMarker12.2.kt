package obfuscated

interface EmptyMarker12
