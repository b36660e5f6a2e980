package obfuscated

class MarkerSeven
