/*
 * Builds a collapsing top bar in Compose, plus the helpers that drive it. topBarContent puts the
 * bar above the screen content and sends nested scroll events to a CollapsingState. topBarLayout
 * reads that state's collapsedFraction on each composition and uses it to interpolate the bar
 * height, the title position and the title scale between the expanded and collapsed heights.
 * Action items are composed with layout ids; actionItemsPolicy measures them, decides which ones
 * fit, and writes the rest into a shared TopBarActionScope state that overflowMenu reads to fill
 * its dropdown. The remaining functions remember scroll behaviours, action items, scrollability
 * flags and an animated elevation taken from list or scroll state.
 */
package app.ui3

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlin.math.roundToInt

import com.teldevo.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import bridge.TypedBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import app.ui.material.IconDrawables
import theme.HtgTheme as AppTheme
import theme.stringResource
import androidx.compose.ui.text.TextStyle
import theme.subdued
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.dpToPx
import app.ui.pxToDp
import app.ui.icon.AppIcon
import app.theme4.IconSize
import app.ui.icon.IconTint
import layout.HtgBox as AppBox
import layout.AppColumn
import layout.HtgColumnScope as AppColumnScope
import app.ui.layout.AppDropdownMenu
import components.HtgText as AppText
import components.HtgSpacer as AppSpacer
import components.TextModifier
import layout.AppRow
import layout.HtgRowScope as AppRowScope
import layout.BoxModifier
import layout.ColumnModifier
import layout.RowModifier
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.zIndex
import app.ui.material.ExpandableStates
import app.ui.material.topBarTonalColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.shadow

/**
 * The modifier parameter, with its status bar padding default, is applied to the bar only. The
 * outer column fills the screen, paints backgroundColor and passes nested scroll events from
 * content to scrollBehavior.
 */
@Composable
fun topBarContent(
    elevation: Dp,
    modifier: ColumnModifier = ColumnModifier.statusBarsPadding(),
    title: String? = null,
    subtitle: String? = null,
    scrollBehavior: CollapsingState = rememberPinnedTopBarBehavior(),
    navigationButton: ButtonContent? = null,
    actionItems: ImmutableList<TopBarActionItem> = persistentListOf(),
    bottomContent: (@Composable () -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.background.primary,
    content: @Composable AppColumnScope.() -> Unit,
) {
    AppColumn(
        modifier = ColumnModifier
            .fillMaxSize()
            .background(backgroundColor)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        topBarWithTitle(
            modifier,
            title,
            subtitle,
            scrollBehavior,
            navigationButton,
            actionItems,
            bottomContent,
            elevation,
        )
        // Content is composed after the bar, so it sits below the bar in the column and is a
        // sibling of it.
        content()
    }
}

/**
 * Adapts plain title and subtitle strings and a ButtonContent to the slot lambdas that
 * topBarLayout expects. The title slot receives the current collapsed fraction so the text can
 * scale with it.
 */
@Composable
fun topBarWithTitle(
    modifier: ColumnModifier = ColumnModifier,
    title: String? = null,
    subtitle: String? = null,
    scrollBehaviour: CollapsingState,
    navigationButton: ButtonContent? = null,
    actionItems: ImmutableList<TopBarActionItem> = persistentListOf(),
    bottomContent: (@Composable () -> Unit)? = null,
    elevation: Dp = Dp.Unspecified,
) {
    topBarLayout(
        title = { collapsedFraction ->
            titleContent(
                title,
                subtitle,
                collapsedFraction,
            )
        },
        modifier = modifier,
        scrollBehaviour = scrollBehaviour,
        navigationIcon = navigationButton?.content,
        actions = {
            renderActionItems(actionItems)
        },
        bottomContent = bottomContent,
        titleBottomPadding = DimensionTokens.titleBottomPadding(),
        titleCollapsedStartPadding = DimensionTokens.titleCollapsedStartPadding(),
        elevation = elevation,
    )
}

@Composable
private fun titleContent(
    title: String?,
    subtitle: String?,
    collapsedFraction: Float,
    titleStyle: TextStyle = DimensionTokens.titleTextStyle(),
) {
    AppColumn(modifier = ColumnModifier.padding(vertical = AppTheme.spacing.small)) {
        if (title != null) {
            // Scale runs from 2 when fully expanded (fraction 0) down to 1 when collapsed
            // (fraction 1); at fraction 0.5 the title is drawn at 1.5 times its size. Scaling
            // happens only at draw time, so layout still reserves the unscaled size.
            val scale = remember(collapsedFraction) { 2 - collapsedFraction }
            AppText(
                title,
                modifier = TextModifier.graphicsLayer {
                    // graphicsLayer scales around the centre by default, so the text is shifted
                    // right by width*(scale-1)/2. For a 100 px wide title at scale 2, that shift
                    // is 50 px.
                    scaleX = scale
                    scaleY = scale
                    // keeps the start edge in place while the title is scaled
                    translationX = size.width * scale / 2 - size.width / 2
                },
                style = titleStyle,
                maxLines = 1,
            )
        }
        if (subtitle != null) {
            AppText(
                subtitle,
                style = AppTheme.typography.caption.subdued(),
            )
        }
    }
}

@Composable
private fun topBarLayout(
    title: @Composable (Float) -> Unit,
    modifier: ColumnModifier = ColumnModifier,
    scrollBehaviour: CollapsingState,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable AppRowScope.() -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    titleExpandedStartPadding: Dp = DimensionTokens.titleExpandedStartPadding(),
    titleBottomPadding: Dp = DimensionTokens.titleBottomPadding(),
    titleCollapsedStartPadding: Dp = DimensionTokens.titleCollapsedStartPadding(),
    elevation: Dp = Dp.Unspecified,
) {
    val expandedHeight = scrollBehaviour.maxHeight
    val collapsedHeight = scrollBehaviour.minHeight
    val collapsedFraction = scrollBehaviour.collapsedFraction
    // Heights are in pixels. For expanded 300, collapsed 150 and fraction 0.4, the bar is 300*0.6
    // + 150*0.4 = 240 px tall.
    val currentHeight = lerpFloat(expandedHeight, collapsedHeight, collapsedFraction)
    val elevatedModifier = ColumnModifier.graphicsLayer {
        // an unspecified elevation draws no shadow
        shadowElevation = if (elevation == Dp.Unspecified) 0.0f else elevation.toPx()
    }
    val tintedModifier = if (AppTheme.colors.useTonalTopBar) {
        elevatedModifier.background(topBarTonalColor())
    } else {
        elevatedModifier
    }
    // Two shadow sources can stack. The graphicsLayer elevation is always set, while the shadow
    // modifier is added only when the theme reports shadows.
    val shadowedModifier = if (AppTheme.colors.hasShadows()) tintedModifier.shadow(elevation) else tintedModifier
    // The maximum zIndex draws the bar and its shadow over later siblings, such as the content in
    // topBarContent. The caller's modifier is chained after the bar's own modifiers.
    AppColumn(modifier = shadowedModifier.zIndex(Float.MAX_VALUE).then(modifier)) {
        // The policy is rebuilt whenever a height, a padding or the fraction changes, so each
        // scroll step that moves the fraction creates a new policy and triggers a new measurement.
        val measurePolicy = remember(
            collapsedHeight,
            titleCollapsedStartPadding,
            titleBottomPadding,
            collapsedFraction,
            titleExpandedStartPadding,
            expandedHeight,
            currentHeight,
        ) {
            // places the navigation icon and the actions in the collapsed row and
            // moves the title between its expanded and collapsed position
            MeasurePolicy { measurables, constraints ->
                val remaining = measurables.toMutableList()
                // Minimum sizes are dropped so that a small icon or title is not stretched to the
                // full bar width.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // removeByLayoutId takes each part out of the list, so each child is measured at
                // most once. A missing part yields null and counts as zero width.
                val navigationPlaceable = remaining
                    .removeByLayoutId(DialogPart.DismissButton)
                    ?.measure(looseConstraints)
                val actionsPlaceable = remaining
                    .removeByLayoutId(DialogPart.ActionButtons)
                    ?.measure(looseConstraints)
                val navigationWidth = navigationPlaceable?.width ?: 0
                val actionsWidth = actionsPlaceable?.width ?: 0
                // The title start moves from the expanded padding to the larger of the navigation
                // width and the collapsed padding. With expanded padding 16 px, a 56 px navigation
                // box, collapsed padding 16 px and fraction 0.5, titleStart is 36.
                val titleStart = lerpFloat(
                    titleExpandedStartPadding.toPx(),
                    maxOf(navigationWidth.toFloat(), titleCollapsedStartPadding.toPx()),
                    collapsedFraction,
                ).roundToInt()
                // At fraction 0 titleEnd is 0, so the expanded title may reach the end edge. As
                // the bar collapses, the title gives up the width of the actions; 96 px of actions
                // at fraction 0.5 take 48 px.
                val titleEnd = (actionsWidth * collapsedFraction).roundToInt()
                // The title width is clamped to zero. For maxWidth 400, start 36 and end 48, the
                // title may be at most 316 px wide; a crowded bar gets 0 rather than a negative
                // value.
                val titlePlaceable = remaining
                    .removeByLayoutId(DialogPart.Title)
                    ?.measure(
                        looseConstraints.copy(
                            maxWidth = (constraints.maxWidth - titleStart - titleEnd).coerceAtLeast(0),
                        ),
                    )
                layout(constraints.maxWidth, currentHeight.roundToInt()) {
                    navigationPlaceable?.let {
                        // The navigation icon is centred within the collapsed height, not the
                        // current height, so it stays in the top row.
                        it.place(0, (collapsedHeight.roundToInt() - it.height) / 2)
                    }
                    // Actions are right-aligned at the top. Their row is given the collapsed
                    // height, which centres the buttons within that row.
                    actionsPlaceable?.place(constraints.maxWidth - actionsWidth, 0)
                    if (titlePlaceable != null) {
                        // When expanded, the title's bottom sits titleBottomPadding above the
                        // bar's bottom; when collapsed, the title is centred in the collapsed row.
                        // For expandedHeight 300, title 40 and padding 20, expandedY is 240; with
                        // collapsedHeight 150, collapsedY is 55; at fraction 0.5 the title is
                        // placed at 147.5, which rounds to 148.
                        val expandedY = expandedHeight - titlePlaceable.height - titleBottomPadding.toPx()
                        val collapsedY = (collapsedHeight - titlePlaceable.height) / 2
                        titlePlaceable.place(
                            titleStart,
                            lerpFloat(expandedY, collapsedY, collapsedFraction).roundToInt(),
                        )
                    }
                }
            }
        }
        Layout(
            content = {
                if (navigationIcon != null) {
                    // These layout ids tie each child to the part that the policy looks up with
                    // removeByLayoutId.
                    AppBox(
                        modifier = BoxModifier
                            .layoutId(DialogPart.DismissButton)
                            .padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.large),
                    ) {
                        // navigation button
                        navigationIcon()
                    }
                }
                if (actions != null) {
                    AppRow(
                        modifier = RowModifier
                            .height(collapsedHeight.pxToDp())
                            .layoutId(DialogPart.ActionButtons),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        actions()
                    }
                }
                AppBox(modifier = BoxModifier.layoutId(DialogPart.Title)) {
                    // The title lambda receives the same fraction the policy uses, so its scale
                    // matches its position.
                    title(collapsedFraction)
                }
            },
            measurePolicy = measurePolicy,
        )
        // bottomContent sits under the measured bar in the column and does not take part in the
        // collapsing measurement.
        if (bottomContent != null) {
            AppBox(modifier = BoxModifier.fillMaxWidth()) {
                bottomContent()
            }
        }
    }
}

@Composable
private fun renderActionItems(actionItems: ImmutableList<TopBarActionItem>) {
    // The policy writes the hidden items into this state during measurement, and overflowMenu
    // reads them. Because the write is a state change, the menu recomposes with the new dropdown
    // list after a layout pass.
    val actionScope = remember { mutableStateOf(TopBarActionScope()) }
    // The overflow button is composed first, but the policy finds it by its layout id, not by its
    // position.
    Layout(
        content = {
            overflowMenu(actionScope.value)
            // action items
            actionItemList(actionItems)
        },
        modifier = Modifier,
        measurePolicy = actionItemsPolicy(actionScope),
    )
    AppSpacer(width = AppTheme.spacing.small)
}

@Composable
private fun overflowMenu(scope: TopBarActionScope) {
    val expandedState = ExpandableStates.rememberExpandableState(false, currentComposer, 0, 1)
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(bounded = false, radius = AppTheme.spacing.medium)
    // The menu starts closed; tapping the icon toggles it.
    val onClick = { expandedState.isExpanded = !expandedState.isExpanded }
    // The policy uses TopBarState.Empty to find this button. It must appear exactly once among the
    // children, or the policy throws. fillMaxHeight makes the full bar height tappable.
    AppBox(
        modifier = BoxModifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick,
            )
            .fillMaxHeight()
            .padding(horizontal = AppTheme.spacing.small)
            .layoutId(TopBarState.Empty),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(
            IconDrawables.of(R.drawable.ic_more_vert_dark_24dp),
            IconSize.Medium,
            IconTint.Default,
            null,
        )
        // The menu is anchored to this box and shifted left and down by the small spacing.
        AppDropdownMenu(
            expandedState = expandedState,
            onDismissRequest = { expandedState.isExpanded = false },
            offset = DpOffset(-AppTheme.spacing.small, AppTheme.spacing.small),
            shape = AppTheme.shapes.small,
        ) {
            // items that did not fit into the top bar
            for (actionItem in scope.dropdownItems) {
                // The menu is closed before the item's own action runs.
                AppButton(
                    onClick = {
                        expandedState.isExpanded = false
                        actionItem.onClick()
                    },
                    text = actionItem.title,
                    style = ButtonStyle.Text,
                )
            }
        }
    }
}

@Composable
private fun actionItemList(actionItems: ImmutableList<TopBarActionItem>) {
    for (actionItem in actionItems) {
        // TopBarState.Regular wraps the item itself, so the policy recovers the TopBarActionItem
        // from a child's layout id. The horizontal padding counts toward the measured width used
        // for fitting.
        AppBox(
            modifier = BoxModifier
                .padding(horizontal = AppTheme.spacing.small)
                .layoutId(TopBarState.Regular(actionItem)),
        ) {
            // The type changes only what is drawn; visibility and click handling are the same for
            // all three types.
            when (actionItem.type) {
                TopBarActionItem.ActionType.IconOnly -> AppBox(
                    modifier = BoxModifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = AppTheme.spacing.medium),
                        onClick = actionItem.onClick,
                    ),
                ) {
                    AppIcon(actionItem.icon, IconSize.Medium, IconTint.Default, null)
                }
                TopBarActionItem.ActionType.TextOnly -> AppButton(
                    onClick = actionItem.onClick,
                    text = actionItem.title,
                    style = ButtonStyle.Text,
                )
                TopBarActionItem.ActionType.IconAndText -> AppButton(
                    onClick = actionItem.onClick,
                    text = actionItem.title,
                    style = ButtonStyle.Text,
                    icon = actionItem.icon,
                )
            }
        }
    }
}

@Composable
internal fun backButtonContent(
    icon: TypedBridge,
    onClick: () -> Unit,
) {
    // The button fills the bar height so the tap target spans the row. Its content description
    // comes from a string resource.
    AppIconButton(
        onClick = onClick,
        modifier = IconButtonModifier.fillMaxHeight(),
        size = IconSize.Medium,
        icon = icon,
        tint = IconTint.Default,
        contentDescription = stringResource(R.string.app_back_default),
    )
}

/**
 * Fits the action items into the available width and reports the hidden ones. It drops Never
 * items, trims to two when more than three remain, measures, then drops items until they fit.
 * Non-Always items are removed from the end before any Always item is dropped from the front.
 */
private fun actionItemsPolicy(actionScope: MutableState<TopBarActionScope>) =
    MeasurePolicy { measurables, constraints ->

        // Overflow menu button
        val overflowButton = measurables
            .first {
                it.layoutId is TopBarState.Empty
            }
        // first throws NoSuchElementException when no child has the Empty id. The overflow button
        // is measured here even when it ends up not placed.
        val navigationButton = overflowButton.measure(constraints)

        // read all items
        val realItems: List<Measurable> = measurables
            .filter {
                it.layoutId is TopBarState.Regular
            }
        // Every child must be either the single overflow button or a regular item. Any other id,
        // or a second Empty child, makes the counts differ and throws.
        if (measurables.size != realItems.plus(overflowButton).size) {
            throw IllegalStateException()
        }

        // process visibility
        var availableActionItems: List<Measurable> = realItems
            .filter { actionItem ->
                actionItem.actionItem.visibility != TopBarActionItem.Visibility.Never
            }
        // Trimming starts only above three items and then goes down to two: with five IfRoom
        // items, the last three are removed. It stops early when only Always items remain, so four
        // Always items all stay.
        if (availableActionItems.size > 3) {
            var finished = false

            // remove items that might be visible if there is space
            while (availableActionItems.size > 2 && !finished) {
                val removableItem = availableActionItems.lastOrNull { actionItem ->
                    actionItem.actionItem.visibility != TopBarActionItem.Visibility.Always
                }
                if (removableItem != null) {
                    availableActionItems -= removableItem
                } else {
                    finished = true
                }
            }
        }

        // measure items
        var visibleItems = availableActionItems
            .map { it.measure(constraints) }
        var width = visibleItems
            .sumOf { it.measuredWidth }
        // Room for the overflow button is reserved when some items are already hidden by Never or
        // by trimming.
        if (realItems.size > availableActionItems.size) {
            width += navigationButton.measuredWidth
        }

        // check if we need to remove them
        while (width > navigationButton.width && width > constraints.maxWidth) {
            val removableItem = visibleItems.lastOrNull {
                it.actionItem.visibility != TopBarActionItem.Visibility.Always
            }
            visibleItems = if (removableItem != null) {
                // remove item with visibility if able
                visibleItems - removableItem
            } else {
                // otherwise remove first visible
                visibleItems.drop(1)
            }

            // update sum width
            width = visibleItems
                .map { actionItem ->
                    actionItem.measuredWidth
                }
                .sum() + navigationButton.measuredWidth
        }

        // find items that are not visible
        val invisibleItems = realItems.filter { measurable ->
            // if measurable's layout id is not used in renderable items
            visibleItems.any {
                // Hidden items are matched by layout id equality. Never items, trimmed items and
                // items dropped for width therefore all go to the dropdown, kept in their original
                // order.
                it.layoutId == measurable.layoutId
            }.not()
        }

        // update the hidden items of the action scope
        actionScope.value = actionScope.value.withDropdownItems(
            invisibleItems.map { measurable -> measurable.actionItem }.toImmutableList(),
        )

        // add overflow placeable to items to be placed if necessary
        val reversedItems = visibleItems.reversed()
        // The overflow button is placed only when something is hidden. Otherwise it is measured
        // but not placed, so it is not drawn.
        val placeableItems = if (invisibleItems.isNotEmpty()) {
            listOf(navigationButton) + reversedItems
        } else {
            reversedItems
        }

        // Items are placed right to left from the right edge, each centred vertically. The
        // overflow button, listed first, takes the rightmost slot; the visible items follow in
        // reverse, so they read left to right in their original order.
        return@MeasurePolicy layout(width, constraints.maxHeight) {
            var xPosition = width
            placeableItems.forEach { placeable ->
                // place items next to
                placeable.place(
                    x = xPosition - placeable.width,
                    y = constraints.maxHeight / 2 - placeable.height / 2,
                )

                // update current to the left
                xPosition -= placeable.width
            }
        }
    }

/**
 * Removes only the first match and changes the receiver, so later lookups on the same list no
 * longer see that child.
 */
private fun MutableList<Measurable>.removeByLayoutId(id: DialogPart): Measurable? {
    val measurable = firstOrNull { it.layoutId == id }
    if (measurable != null) {
        remove(measurable)
    }
    return measurable
}

/**
 * Reads the id from LayoutIdParentData, which the layoutId modifier sets; any other parent data
 * gives null.
 */
private val Placeable.layoutId: Any?
    get() = (parentData as? LayoutIdParentData)?.layoutId

/**
 * Both actionItem getters cast without a check, so they throw ClassCastException on a child whose
 * id is not TopBarState.Regular. The policy calls them only on children taken from the Regular
 * filter.
 */
private val Measurable.actionItem: TopBarActionItem
    get() = (layoutId as TopBarState.Regular).data

private val Placeable.actionItem: TopBarActionItem
    get() = (layoutId as TopBarState.Regular).data

/**
 * At t = 0 this returns a, and at t = 1 it returns b; for a 16, b 56 and t 0.5 it returns 36. The
 * maths runs in Double and is narrowed to Float, and a t outside 0..1 extrapolates.
 */
private fun lerpFloat(a: Float, b: Float, t: Float): Float {
    return (a * (1.0 - t) + b * t).toFloat()
}

fun ScrollState.rememberIsScrollable(): Boolean {
    // maxValue is how far the content can scroll, so 0 means the content fits the viewport.
    return maxValue > 0
}

// Function for LazyListState
private fun canScroll(state: LazyListState): Boolean {
    // The list counts as scrollable unless it is empty, or at the very top with its last item
    // already visible. Three items all on screen at offset 0 give false. The count check matters:
    // for an empty list, the last-item test compares null with -1, which would otherwise report
    // scrollable.
    val isFirstItemVisible = state.firstVisibleItemIndex == 0
    val isNotScrolled = state.firstVisibleItemScrollOffset == 0

    val isLastItemVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index == state.layoutInfo.totalItemsCount - 1

    return !(isFirstItemVisible && isNotScrolled && isLastItemVisible) && state.layoutInfo.totalItemsCount > 0
}

@Composable
fun LazyListState.rememberIsScrollable(): Boolean {
    // derivedStateOf reads layoutInfo on each layout but notifies readers only when the Boolean
    // flips, so scrolling does not recompose callers every frame.
    return remember { derivedStateOf { canScroll(this) } }.value
}

@Composable
fun rememberTopBarScrollBehavior(
    isScrollable: Boolean,
    expandedHeight: Dp = DimensionTokens.largeHeight(),
    collapsedHeight: Dp = DimensionTokens.smallHeight(),
): CollapsingState {
    val expandedHeightPx = expandedHeight.dpToPx()
    val collapsedHeightPx = collapsedHeight.dpToPx()

    // The state is keyed on pixel heights, so a change of height or density creates a new state,
    // and the saver restores it across configuration changes. setScrollable runs on every
    // composition, so a restored state still receives the current flag.
    return rememberSaveable(expandedHeightPx, collapsedHeightPx, saver = CollapsingToolbarState.saver) {
        CollapsingToolbarState(expandedHeightPx, collapsedHeightPx, isScrollable)
    }.apply { setScrollable(isScrollable) }
}

@Composable
fun rememberPinnedTopBarBehavior(
    pinnedHeight: Dp = DimensionTokens.largeHeight(),
): CollapsingState {
    // The state is keyed on the pixel height, so a different height or density yields a new state.
    val pinnedHeightPx = pinnedHeight.dpToPx()
    return rememberSaveable(pinnedHeightPx, saver = CollapsingNestedScrollState.Saver) {
        // in px, as CollapsingState's heights are (CollapsingToolbarState)
        CollapsingNestedScrollState(Dp(pinnedHeightPx))
    }
}

@Composable
fun topBarActionItem(
    icon: TypedBridge,
    title: String,
    visibility: TopBarActionItem.Visibility = TopBarActionItem.Visibility.IfRoom,
    actionType: TopBarActionItem.ActionType = TopBarActionItem.ActionType.IconAndText,
    onClick: () -> Unit,
): TopBarActionItem = remember(icon, title, visibility, actionType, onClick) {
    // remember compares keys by equality. Equal arguments return the same item, while a new
    // onClick lambda instance creates a new item.
    TopBarActionItem(
        icon,
        title,
        visibility,
        actionType,
        onClick,
    )
}

/**
 * Remembers the height that [fractionMapper] maps the current [CollapsingState.collapsedFraction] to.
 *
 * The height is recalculated whenever the collapsed fraction changes.
 */
@Composable
fun CollapsingState.rememberFractionHeight(
    fractionMapper: FractionMapper = DimensionTokens.fractionMapper(),
): Dp {
    // The mapped value is wrapped directly as Dp, so whatever fractionMapper returns is treated as
    // dp.
    val fractionHeightState = remember(collapsedFraction) {
        mutableStateOf(Dp(fractionMapper.map(collapsedFraction)))
    }

    return fractionHeightState.value
}

@Composable
fun ScrollState.topBarElevation(
    notScrolledElevation: Dp = DimensionTokens.notScrolledElevation(),
    scrolledElevation: Dp = DimensionTokens.scrolledElevation(),
): Dp {
    // value is the scroll offset in pixels. Only 0, the very top, uses the not-scrolled elevation,
    // and a change between the two values is animated rather than applied at once.
    val elevation = animateDpAsState(
        if (value == 0) notScrolledElevation else scrolledElevation,
        label = "ScrollTopBarElevation",
    )
    return elevation.value
}

@Composable
fun LazyListState.topBarElevation(
    notScrolledElevation: Dp = DimensionTokens.notScrolledElevation(),
    scrolledElevation: Dp = DimensionTokens.scrolledElevation(),
): Dp {
    // Only changes when crossing the "is at first item" threshold.
    val isAtFirstItem by remember {
        derivedStateOf { firstVisibleItemIndex == 0 }
    }

    // While the first item is showing, its offset decides the result. Once the list is past it,
    // the result is fixed at true and the offset is no longer read, so further scrolling causes no
    // recomposition here. Keying on isAtFirstItem swaps between the two states when the threshold
    // is crossed.
    val isScrolledPastFirstItem by remember(isAtFirstItem) {
        if (isAtFirstItem) {
            derivedStateOf { firstVisibleItemScrollOffset > 0 }
        } else {
            mutableStateOf(true)
        }
    }

    // The elevation starts animating to scrolledElevation as soon as the first item's offset rises
    // above zero.
    val elevation = animateDpAsState(
        if (isScrolledPastFirstItem) scrolledElevation else notScrolledElevation,
        label = "LazyListTopBarElevation",
    )

    return elevation.value
}
