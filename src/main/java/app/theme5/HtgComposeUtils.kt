package app.theme5

import C.G_2
import C.i_2
import C.z_2
import G.h_2
import G.p_2
import Gf.a_2
import I.e
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme2.HtgTheme

/**
 * Returns the [Offer2.Dotties] animation.
 */
internal fun LottieDefaults.getDotties() = Offer2.Dotties

/**
 * Lottie animation that represents an empty state for profile screen.
 */
internal fun LottieDefaults.getProfileHouseEmptyState() = Offer2.ProfileHouseEmptyState

/**
 * Drives the progress of this animation from the state returned by [animationState].
 */
@Composable
internal fun LottieAnimation.rememberAnimatedProgress(
    animationState: @Composable (i_2?) -> h_2,
): LottieAnimation {
    // The state is read inside the returned lambda, not when it is remembered, so progress follows
    // later changes to that state. The lambda is rebuilt only when a different state object is
    // returned.
    return withProgress { composition ->
        val animState = animationState(composition)
        remember(animState) { { animState.value.toFloat() } }
    }
}

/**
 * Creates a [LottieAnimation] with a custom progress calculation.
 *
 * @param progressCalculation A composable function that takes an [i_2] and returns a function that
 * calculates the progress value for that composition.
 * @return A new [LottieAnimation] instance with the custom progress calculation.
 */
@Composable
internal fun LottieAnimation.withProgress(
    progressCalculation: @Composable (i_2?) -> ( ) -> Float,
): LottieAnimation {
    val composition = resolve()
    val previous = remember(composition) { composition }
    // This is keyed on previous only, so the first progressCalculation is kept. A new lambda
    // passed on a later recomposition is ignored until the resolved composition changes.
    val updated = remember(previous) { progressCalculation }
    // The calculation runs on every recomposition and can receive a null composition, so it has to
    // cope with one being absent.
    return previous.copy(progress = updated(previous.composition))
}

/**
 * Retrieves a [Map] of named color tokens for the library.
 *
 * @return A [Map] where keys are color token names (String) and values are the corresponding [Color] resources.
 */
@Composable
internal fun colorTokens(): Map<String, Color> {
    // Rebuilt on every call from the current HtgTheme, so values follow theme changes. Keys follow
    // "htg/<group>/<shade>", and only gray adds extraDark and white, giving 32 entries. A lookup
    // of an unknown name returns null.
    return mapOf(
        "htg/primary/dark" to HtgTheme.primitives.primary.dark,
        "htg/primary/normal" to HtgTheme.primitives.primary.normal,
        "htg/primary/light" to HtgTheme.primitives.primary.light,
        "htg/primary/extraLight" to HtgTheme.primitives.primary.extraLight,
        "htg/primary/superLight" to HtgTheme.primitives.primary.superLight,

        "htg/accent/dark" to HtgTheme.primitives.accent.dark,
        "htg/accent/normal" to HtgTheme.primitives.accent.normal,
        "htg/accent/light" to HtgTheme.primitives.accent.light,
        "htg/accent/extraLight" to HtgTheme.primitives.accent.extraLight,
        "htg/accent/superLight" to HtgTheme.primitives.accent.superLight,

        "htg/success/dark" to HtgTheme.primitives.success.dark,
        "htg/success/normal" to HtgTheme.primitives.success.normal,
        "htg/success/light" to HtgTheme.primitives.success.light,
        "htg/success/extraLight" to HtgTheme.primitives.success.extraLight,
        "htg/success/superLight" to HtgTheme.primitives.success.superLight,

        "htg/warning/dark" to HtgTheme.primitives.warning.dark,
        "htg/warning/normal" to HtgTheme.primitives.warning.normal,
        "htg/warning/light" to HtgTheme.primitives.warning.light,
        "htg/warning/extraLight" to HtgTheme.primitives.warning.extraLight,
        "htg/warning/superLight" to HtgTheme.primitives.warning.superLight,

        "htg/error/dark" to HtgTheme.primitives.error.dark,
        "htg/error/normal" to HtgTheme.primitives.error.normal,
        "htg/error/light" to HtgTheme.primitives.error.light,
        "htg/error/extraLight" to HtgTheme.primitives.error.extraLight,
        "htg/error/superLight" to HtgTheme.primitives.error.superLight,

        "htg/gray/dark" to HtgTheme.primitives.gray.dark,
        "htg/gray/normal" to HtgTheme.primitives.gray.normal,
        "htg/gray/light" to HtgTheme.primitives.gray.light,
        "htg/gray/extraLight" to HtgTheme.primitives.gray.extraLight,
        "htg/gray/superLight" to HtgTheme.primitives.gray.superLight,
        "htg/gray/extraDark" to HtgTheme.primitives.gray.extraDark,
        "htg/gray/white" to HtgTheme.primitives.gray.white,
    )
}

internal fun csatSize(size: Int) = CsatRow(size)

internal fun lottieAnimation(
    res: Int,
    vararg effects: p_2,
    animationSpeed: Int = 1,
) = CustomHtgLottieAnimation(
    resId = res,
    dynamicProperties = a_2.d(effects.toList()),
    iterations = animationSpeed,
)

/**
 * With filterInnerShape true, "**" is appended as the last segment, e.g. ("Bg", "Fill") becomes
 * ("Bg", "Fill", "**"). With no paths the only segment is "**". The color is passed as an ARGB
 * Int.
 */
internal fun colorFilterSingle(
    color: Color,
    vararg paths: String,
    filterInnerShape: Boolean = true,
): p_2 = p_2(
    z_2.K,
    e(
        *paths.toList()
            .run { if (filterInnerShape) plus("**") else this }
            .toTypedArray()
    ),
    G_2(color.toArgb()),
)

/**
 * Uses the same path rule as colorFilterSingle. Colors are converted to ARGB Ints in list order,
 * and an empty list gives an empty array.
 */
internal fun colorFilterMulti(
    colors: List<Color>,
    vararg paths: String,
    filterInnerShape: Boolean = true,
): p_2 {
    return p_2(
        z_2.L,
        e(
            *paths.toList()
                .run { if (filterInnerShape) plus("**") else this }
                .toTypedArray()
        ),
        colors.map { it.toArgb() }.toTypedArray(),
    )
}
