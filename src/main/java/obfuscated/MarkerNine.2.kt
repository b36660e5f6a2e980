package obfuscated

class MarkerNine
