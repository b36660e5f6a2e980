package obfuscated

interface Marker15
