package image.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import math.floatToInt
import request.ImageRequest
import size.Dimension
import size.Scale
import size.SizeResolver

/**
 * isZero holds for these, so toSizeResolver returns null for them.
 */
internal val ZERO_CONSTRAINTS = Constraints.fixed(0, 0)

/**
 * Shared across all calls; ContentScale.None loads at Size.ORIGINAL.
 */
private val DEFAULT_SIZE_RESOLVER = SizeResolver(size.Size.ORIGINAL)

/**
 * With minHeight 0 and maxHeight 100, clampHeight(150f) gives 100f. An unbounded maxHeight becomes
 * a very large float, not infinity.
 */
internal inline fun Constraints.clampHeight(height: Float) = height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())

internal inline fun Constraints.clampWidth(width: Float) = width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

/** Set the content description and the image role if [description] is not null. */
internal inline fun Modifier.withContentDescription(description: String?) = if (description != null) {
  semantics {
    this.contentDescription = description
    this.role = Role.Image
  }
} else {
  this
}

/** Return 'true' if both dimensions of this [Size] are at least 0.5. */
internal val Size.hasVisibleSize get() = width >= 0.5f && height >= 0.5f

/** Return the dimensions of this [Size] as [IntSize]. */
internal inline fun Size.toIntSize() = IntSize(floatToInt(width), floatToInt(height))

/** Create and return a new [ImageRequest.Builder] if [this] is not an [ImageRequest]. */
@Composable
internal fun Any.rememberRequest(): ImageRequest {
  // An existing request is returned as is, with nothing remembered.
  if (this is ImageRequest) return this

  val context = LocalContext.current
  // Keyed on context and data, so a change to either builds a new request.
  return remember(context, this) {
    ImageRequest.Builder(context).data(this).build()
  }
}

/**
 * Create and return a new [ImageRequest] with an appropriately configured [SizeResolver].
 */
@Composable
internal fun Any.rememberRequestWithSizeResolver(scale: ContentScale): ImageRequest {
  // Use the request as it is if it already defines a size resolver.
  if (this is ImageRequest && defined.sizeResolver != null) return this

  // Create and remember the size resolver for this content scale.
  val sizeResolver = if (scale == ContentScale.None) DEFAULT_SIZE_RESOLVER else remember { ScaleSizeResolver() }

  // Build and return the request.
  return if (this is ImageRequest) {
    // The request is also a key, so a new request or resolver rebuilds it; the resolver set here
    // overrides any request size.
    remember(this, sizeResolver) {
      newBuilder().size(sizeResolver).build()
    }
  } else {
    val context = LocalContext.current
    // Keyed on context, data and resolver, like rememberRequest plus the resolver.
    remember(context, this, sizeResolver) {
      ImageRequest.Builder(context).data(this).size(sizeResolver).build()
    }
  }
}

/** Convert this [ContentScale] to an [Scale]. */
internal inline fun ContentScale.toScale() = when (this) {
  // Only Fit and Inside map to FIT; Crop, FillBounds and every other scale map to FILL.
  ContentScale.Fit, ContentScale.Inside -> Scale.FIT
  else -> Scale.FILL
}

/**
 * Convert these constraints to a size, with undefined dimensions where they are unbounded.
 *
 * @return null if the [Constraints] are zero.
 */
internal fun Constraints.toSizeResolver(): size.Size? {
  return when {
    // Zero constraints give no size.
    this.isZero -> null
    else -> {
      // An unbounded side becomes Undefined: maxWidth 300 with unbounded height gives Size(300,
      // Undefined).
      val width = if (hasBoundedWidth) Dimension(maxWidth) else Dimension.Undefined
      val height = if (hasBoundedHeight) Dimension(maxHeight) else Dimension.Undefined
      size.Size(width, height)
    }
  }
}
