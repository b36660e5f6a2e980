package obfuscated

class MarkerFive
