package com.mapbox.maps.extension.style.sources.generated

/**
 * Tile coordinate scheme of a source.
 */
class Scheme private constructor(val value: String) {

  /**
   * Equality and hash depend only on the string value.
   */
  override fun equals(other: Any?): Boolean = other is Scheme && value == other.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "Scheme(value=$value)"

  /**
   * valueOf matches the upper-case names "XYZ" and "TMS", not the lower-case value strings, so
   * valueOf(XYZ.value) throws.
   */
  companion object {
    /**
     * Tile Y origin on top
     */
    @JvmField
    public val XYZ = Scheme("xyz")

    /**
     * The Y is flipped, origin at bottom
     */
    @JvmField
    public val TMS = Scheme("tms")

    /**
     * Constructs a [Scheme] object with the given String value
     * @throws RuntimeException which indicates that the given String is not supported
     */
    @JvmStatic
    public fun valueOf(value: String): Scheme = when (value) {
      "XYZ" -> XYZ
      "TMS" -> TMS
      else -> throw RuntimeException("Scheme.valueOf does not support [$value]")
    }
  }
}
