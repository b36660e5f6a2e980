package obfuscated

class MarkerEleven
