/*
 * Gives ImageRequest field-by-field equality and hashing, so two separately built requests with
 * the same settings compare and hash alike. equals and hashCode cover the same twenty fields in
 * the same order, which keeps equal requests hashing equally. A field added to one must therefore
 * be added to the other. Values that are not ImageRequest fall back to their own equals and
 * hashCode.
 */
package image.request

import request.ImageRequest

/**
 * Compares instances of [ImageRequest] field by field and provides a matching [hashCode] method.
 */
internal val comparator = object : EqualityComparator {
  override fun equals(a: Any?, b: Any?): Boolean {
    // The identity shortcut also covers the case where both values are null.
    if (a === b) {
      return true
    }
    if (a is ImageRequest && b is ImageRequest) {
      return a.context == b.context &&
        a.data == b.data &&
        a.memoryCacheKey == b.memoryCacheKey &&
        a.diskCacheKey == b.diskCacheKey &&
        a.fileName == b.fileName &&
        a.precision == b.precision &&
        a.colorSpace == b.colorSpace &&
        a.transformations == b.transformations &&
        a.parameters == b.parameters &&
        a.allowConversionToBitmap == b.allowConversionToBitmap &&
        a.allowHardware == b.allowHardware &&
        a.allowRgb565 == b.allowRgb565 &&
        a.premultipliedAlpha == b.premultipliedAlpha &&
        a.memoryCachePolicy == b.memoryCachePolicy &&
        a.diskCachePolicy == b.diskCachePolicy &&
        a.networkCachePolicy == b.networkCachePolicy &&
        a.placeholder == b.placeholder &&
        a.resizeStart == b.resizeStart &&
        a.defaults == b.defaults &&
        a.error == b.error
    }
    // This is reached when either side is not an ImageRequest, and it defers to the ordinary
    // equality of a.
    return a == b
  }

  override fun hashCode(a: Any?): Int {
    if (a !is ImageRequest) {
      // For null, the nullable hashCode extension yields 0.
      return a.hashCode()
    }
    var result = a.context.hashCode()
    // This is a standard fold with a multiplier of 31. Nullable fields contribute 0 when null, and
    // integer overflow simply wraps.
    result = 31 * result + a.data.hashCode()
    result = 31 * result + (a.memoryCacheKey?.hashCode() ?: 0)
    result = 31 * result + (a.diskCacheKey?.hashCode() ?: 0)
    result = 31 * result + (a.fileName?.hashCode() ?: 0)
    result = 31 * result + a.precision.hashCode()
    result = 31 * result + (a.colorSpace?.hashCode() ?: 0)
    result = 31 * result + a.transformations.hashCode()
    result = 31 * result + a.parameters.hashCode()
    result = 31 * result + a.allowConversionToBitmap.hashCode()
    result = 31 * result + a.allowHardware.hashCode()
    result = 31 * result + a.allowRgb565.hashCode()
    result = 31 * result + a.premultipliedAlpha.hashCode()
    result = 31 * result + a.memoryCachePolicy.hashCode()
    result = 31 * result + a.diskCachePolicy.hashCode()
    result = 31 * result + a.networkCachePolicy.hashCode()
    result = 31 * result + a.placeholder.hashCode()
    result = 31 * result + a.resizeStart.hashCode()
    result = 31 * result + a.defaults.hashCode()
    result = 31 * result + a.error.hashCode()
    return result
  }
}
