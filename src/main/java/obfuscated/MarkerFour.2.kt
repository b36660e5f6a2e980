package obfuscated

class MarkerFour
