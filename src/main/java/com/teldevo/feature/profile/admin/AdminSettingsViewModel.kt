/*
 * Backs an admin settings screen that lists feature-flag overrides and a few testing and info
 * actions as searchable tabs. Every change follows one path: a UI event reaches onEventReceived, a
 * handler writes to localConfigStorage or to stateFlow, and then the matching tab is rebuilt from
 * scratch into uiState. The tab builders read searchInput, sorting, powerUserId, the toggle flags
 * and the token from the published state, so handlers must store those fields before asking for a
 * rebuild. The init block starts the token collection and then builds both tabs, and the token
 * collection rebuilds the Misc tab each time a value arrives.
 */
package com.teldevo.feature.profile.admin

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.AdminSettingsSubcomponent
import app.config.ConfigChain
import app.config.LocalConfigProvider
import app.config.RemoteConfigStorage
import app.di.UrlTransformer
import kotlinx.coroutines.flow.asStateFlow
import app.di.AnalyticsSink
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import app.ui3.ControlEvent
import offerprice.PriceFlowProvider
import app.debugutil.SettingsProvider as ConfigId
import app.debugutil.FeatureFlag
import app.debugutil.IntTag
import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import app.errors2.HtgErrorSubCategoryDelegate
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import navigation.routes.ShareUrlRoute

@Suppress("LongParameterList")
class AdminSettingsViewModel(
    private val playgroundNavigationManager: AdminSettingsHelperFactory,
    private val startFloatingServiceRouteFactory: AdminSettingsSubcomponent<Unit>,
    private val configProviders: ConfigChain,
    private val localConfigProvider: LocalConfigProvider,
    private val localConfigStorage: RemoteConfigStorage,
    private val remoteConfigNameResolver: UrlTransformer,
    private val environmentSettings: AnalyticsSink,
    private val firebaseTokenProvider: PriceFlowProvider,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    /**
     * The anonymous ErrorCategory exists only to give the delegate a category whose value is
     * "admin_settings"; the resulting adminSettings sub-category is what logger returns.
     */
    private val errorSubCategory = object : ErrorCategory {
        override val value: String = "admin_settings"
        val adminSettings by HtgErrorSubCategoryDelegate()
    }.adminSettings
    private val screenTracking = TrackingScreen.PROFILE_ADMIN_SETTINGS.remember()

    /**
     * The initial power user ID and both switch flags come from localConfigStorage, so the screen
     * opens with the stored values; tabs start empty and are filled by refreshTabs in init.
     */
    private val stateFlow = MutableStateFlow(
        State(
            powerUserId = localConfigStorage.powerUserId,
            isBookingConfirmationEnabled = localConfigStorage.isBookingConfirmationEnabled,
            isSignOutUserEnabled = localConfigStorage.isSignOutUserEnabled
        )
    ).restoreStateFlow("admin_settings_state")

    val uiState: StateFlow<State> = stateFlow.asStateFlow()

    init {
        collectFcmToken()
        refreshTabs()
    }

    /**
     * A blank ID clears the stored value instead of saving whitespace, but the state still keeps
     * the raw input, and the Misc subtitle shows "Not set" for any blank value.
     */
    private fun updatePowerUserId(userId: String) {
        if (userId.isBlank()) localConfigStorage.clearPowerUserId() else localConfigStorage.powerUserId = userId
        stateFlow.update { it.copy(powerUserId = userId) }
        updateMiscTab()
    }

    /**
     * Remote Config is built before Misc, so on an empty tab list the result is [Remote Config,
     * Misc].
     */
    private fun refreshTabs() {
        updateRemoteConfigTab()
        updateMiscTab()
    }

    /**
     * Replaces only the sections of the tab titled REMOTE_CONFIG_TAB_TITLE and keeps the other
     * tabs in place; if no such tab exists yet, one is appended. For example, tabs [] become
     * [Remote Config], and tabs [Remote Config, Misc] keep that order with new Remote Config
     * sections.
     */
    private fun updateRemoteConfigTab() {
        stateFlow.update { state ->
            val updatedTabs = state.tabs.map { tab ->
                if (tab.title == REMOTE_CONFIG_TAB_TITLE) {
                    // buildTabs also reads sorting from uiState, so both values come from the
                    // published state, not from the state passed to this lambda.
                    tab.copy(sections = buildTabs(stateFlow.value.searchInput))
                } else {
                    tab
                }
            }

            val remoteConfigTabExists = state.tabs.any { it.title == REMOTE_CONFIG_TAB_TITLE }
            val finalTabs = if (remoteConfigTabExists) {
                updatedTabs
            } else {
                updatedTabs + State.Tab(
                    title = REMOTE_CONFIG_TAB_TITLE,
                    sections = buildTabs(stateFlow.value.searchInput)
                )
            }

            state.copy(tabs = finalTabs)
        }
    }

    /**
     * Same replace-or-append rule as the Remote Config tab, applied to the tab titled
     * MISC_TAB_TITLE.
     */
    private fun updateMiscTab() {
        stateFlow.update { state ->
            val updatedTabs = state.tabs.map { tab ->
                if (tab.title == MISC_TAB_TITLE) {
                    tab.copy(sections = buildMiscTabs(stateFlow.value.searchInput))
                } else {
                    tab
                }
            }

            val miscTabExists = state.tabs.any { it.title == MISC_TAB_TITLE }
            val finalTabs = if (miscTabExists) {
                updatedTabs
            } else {
                updatedTabs + State.Tab(title = MISC_TAB_TITLE, sections = buildMiscTabs(stateFlow.value.searchInput))
            }

            state.copy(tabs = finalTabs)
        }
    }

    /**
     * After storage clears its keys, the rebuild re-reads every flag, so each current value comes
     * from localConfigProvider again, or falls back to its default.
     */
    private fun resetRemoteConfigs() {
        localConfigStorage.clearAppKeys()
        updateRemoteConfigTab()
    }

    /**
     * ByDate orders items by resourceName in descending order, for example "a", "c", "b" become
     * "c", "b", "a". ByName returns the list unchanged, in the order buildTabs produced it.
     */
    private fun sortItems(
        items: List<State.Item.RemoteConfigItem>,
        sorting: State.Sorting
    ): List<State.Item.RemoteConfigItem> {
        return when (sorting) {
            State.Sorting.ByDate -> items.sortedWith { first, second -> second.resourceName.compareTo(first.resourceName) }
            State.Sorting.ByName -> items
        }
    }

    /**
     * Each FeatureFlag subclass must be an object, because objectInstance is force-unwrapped here.
     * Both values are resolved per flag, so the Modified section can compare them.
     */
    private fun createRemoteConfigItem(remoteConfigId: KClass<out FeatureFlag>): State.Item.RemoteConfigItem {
        val configItem = remoteConfigId.objectInstance!!

        val defaultValue = resolveDefaultValue(configItem)
        val currentValue = resolveCurrentValue(configItem)

        return State.Item.RemoteConfigItem(
            remoteConfigId = configItem,
            resourceName = remoteConfigNameResolver.transform(configItem),
            defaultValue = defaultValue,
            currentValue = currentValue
        )
    }

    /**
     * Reads the local override with the reader that matches the flag's IntTag kind. If that reader
     * returns null, the value falls back to resolveDefaultValue. getSettings must return an
     * IntTag, or the cast throws.
     */
    private fun resolveCurrentValue(remoteConfigId: FeatureFlag): Any =
        when (remoteConfigId.getSettings() as IntTag) {
            is IntTag.IntTagOne -> localConfigProvider.readBoolean(remoteConfigId)
            is IntTag.IntTagTwo -> localConfigProvider.readInteger(remoteConfigId)
            is IntTag.IntTagThree -> localConfigProvider.readMap(remoteConfigId)
            is IntTag.IntTagFour -> localConfigProvider.readString(remoteConfigId)
        } ?: resolveDefaultValue(remoteConfigId)

    /**
     * The default comes from the ConfigChain getter that matches the IntTag kind, with no local
     * override involved.
     */
    private fun resolveDefaultValue(remoteConfigId: FeatureFlag): Any =
        when (remoteConfigId.getSettings() as IntTag) {
            is IntTag.IntTagOne -> configProviders.getBoolean(remoteConfigId)
            is IntTag.IntTagTwo -> configProviders.getInt(remoteConfigId)
            is IntTag.IntTagThree -> configProviders.getMap(remoteConfigId)
            is IntTag.IntTagFour -> configProviders.getString(remoteConfigId)
        }

    /**
     * Builds one item for every sealed subclass of FeatureFlag on each call, so tabs always
     * reflect the current storage. A non-blank search keeps only items whose configTypeName
     * contains it, ignoring case.
     */
    private fun buildTabs(searchInput: String): List<State.Section> {
        val items = FeatureFlag::class.sealedSubclasses.map { createRemoteConfigItem(it) }.let { current ->
            if (searchInput.isNotBlank()) {
                current.filter { it.configTypeName().contains(searchInput, ignoreCase = true) }
            } else {
                current
            }
        }

        // The Modified section appears only without a search. It holds items whose current value
        // is not equal to the default, and those items also appear in their type section. For
        // example, with search "pay" this section is null and listOfNotNull drops it.
        val modifiedItems = if (searchInput.isBlank()) {
            State.Section(
                isModifiedSection = true,
                title = "Modified",
                items = sortItems(
                    items.filter { it.currentValue != it.defaultValue },
                    uiState.value.sorting
                )
            )
        } else {
            null
        }

        // Each type section takes the items of one IntTag kind: IntTagOne under Booleans,
        // IntTagFour under Strings, IntTagTwo under Integers and IntTagThree under Maps.
        val booleansItems = State.Section(
            title = "Booleans",
            items = sortItems(
                items.filter { it.remoteConfigId.getSettings() is IntTag.IntTagOne },
                uiState.value.sorting
            )
        )

        val stringItems = State.Section(
            title = "Strings",
            items = sortItems(
                items.filter { it.remoteConfigId.getSettings() is IntTag.IntTagFour },
                uiState.value.sorting
            )
        )

        val integerItems = State.Section(
            title = "Integers",
            items = sortItems(
                items.filter { it.remoteConfigId.getSettings() is IntTag.IntTagTwo },
                uiState.value.sorting
            )
        )

        val mapsItems = State.Section(
            title = "Maps",
            items = sortItems(
                items.filter { it.remoteConfigId.getSettings() is IntTag.IntTagThree },
                uiState.value.sorting
            )
        )


        // Sections left with no items, after the search filter or because no flag was changed, are
        // dropped, so an empty search result gives the tab no sections.
        return listOfNotNull(modifiedItems, booleansItems, stringItems, integerItems, mapsItems)
            .filter { it.items.isNotEmpty() }
    }

    /**
     * Action items get their uniqueItemId from their title by default, so handleItemClick matches
     * on these exact strings. Renaming a title here requires the same change there.
     */
    private fun buildMiscTabs(searchInput: String): List<State.Section> {
        val appKeysGroup = State.Section(
            title = "Testing",
            items = listOf(
                State.Item.ActionItem(
                    title = "Open Design System playground",
                    type = ControlEvent.Navigation,
                ),
                State.Item.ActionItem(
                    title = "Start floating logs",
                    type = ControlEvent.Navigation,
                ),
                State.Item.ActionItem(
                    title = "Power User ID",
                    type = ControlEvent.Navigation,
                    subtitle = uiState.value.powerUserId.ifBlank { "Not set" },
                )
            )
        )

        val infoGroup = State.Section(
            title = "Info",
            items = listOfNotNull(
                State.Item.ActionItem(
                    title = "API A/B variations",
                    type = ControlEvent.Navigation,
                    subtitle = environmentSettings.name().ifBlank { "Empty" },
                ),

                uiState.value.fcmRegistrationToken?.let { token ->
                    State.Item.ActionItem(
                        title = "FCM Registration token",
                        type = ControlEvent.Navigation,
                        subtitle = token
                    )
                }
            )
        )

        val bookingConfirmationGroup = State.Section(
            title = "Booking confirmation",
            items = listOf(
                State.Item.ActionItem(
                    title = "Enable booking confirmation on long click",
                    type = ControlEvent.Switch(uiState.value.isBookingConfirmationEnabled),
                    subtitle = "Opens booking confirmation screen when long clicking on a booking item"
                ),
                State.Item.ActionItem(
                    title = "Sign out user",
                    type = ControlEvent.Switch(uiState.value.isSignOutUserEnabled),
                    subtitle = "User will be signed out when booking confirmation screen is opened"
                )
            )
        )

        // The search keeps items whose title contains the input, ignoring case, and drops sections
        // left empty. For example, "token" with a stored token leaves only the Info section
        // holding the FCM item.
        return listOf(appKeysGroup, infoGroup, bookingConfirmationGroup)
            .map { group ->
                group.copy(
                    items = group.items.let { items ->
                        if (searchInput.isNotBlank()) {
                            items.filter { it is State.Item.ActionItem && it.title.contains(searchInput, ignoreCase = true) }
                        } else {
                            items
                        }
                    }
                )
            }.filter { it.items.isNotEmpty() }
    }

    /**
     * Each emitted token is stored and then the Misc tab is rebuilt, so its subtitle tracks the
     * latest value. If the flow fails, the catch emits a fixed message, and that message is stored
     * and shown in place of a token.
     */
    private fun collectFcmToken() {
        launch {
            firebaseTokenProvider.getTokenFlow()
                .catch<String?> {
                    emit("Unable to retrieve a valid FCM token.")
                }
                .collect {
                    stateFlow.update { state ->
                        state.copy(fcmRegistrationToken = it)
                    }
                    updateMiscTab()
                }
        }
    }

    private fun navigateToApiAbVariations() {
        emitRoute(
            ShareUrlRoute(
                ShareUrlRoute.Arguments(url = environmentSettings.name())
            )
        )
    }

    /**
     * A null token becomes an empty string for the route argument.
     */
    private fun navigateToFcmToken() {
        emitRoute(
            ShareUrlRoute(
                ShareUrlRoute.Arguments(url = uiState.value.fcmRegistrationToken.orEmpty())
            )
        )
    }

    /**
     * The flag is flipped in storage, then read back from storage into the state, so the switch
     * shows what was stored. Misc is rebuilt last, because the switch reads that state.
     */
    private fun toggleBookingConfirmation() {
        localConfigStorage.isBookingConfirmationEnabled = !localConfigStorage.isBookingConfirmationEnabled
        stateFlow.update { it.copy(isBookingConfirmationEnabled = localConfigStorage.isBookingConfirmationEnabled) }
        updateMiscTab()
    }

    /**
     * The value is written with its type through setConfigValueTyped. The rebuild then re-reads
     * it, so the item's current value and its place in the Modified section update.
     */
    private fun updateRemoteConfig(id: ConfigId, value: Any) {
        localConfigStorage.setConfigValueTyped(id, value)
        updateRemoteConfigTab()
    }

    /**
     * Matches on uniqueItemId, which is the title for action items. Titles not listed, such as
     * "Power User ID", and remote config item IDs fall through with no action; the power user ID
     * changes through OnUserPowerIdChange instead.
     */
    private fun handleItemClick(uniqueItemId: String) {
        when (uniqueItemId) {
            "Open Design System playground" -> emitRoute(playgroundNavigationManager.createSettings())
            "Start floating logs" -> emitRoute(startFloatingServiceRouteFactory.create(Unit))
            "FCM Registration token" -> navigateToFcmToken()
            "API A/B variations" -> navigateToApiAbVariations()
            "Enable booking confirmation on long click" -> toggleBookingConfirmation()
            "Sign out user" -> toggleSignOutUser()
        }
    }

    /**
     * The input is stored first because both tab builders read it from the published state.
     */
    private fun updateSearchInput(searchInput: String) {
        stateFlow.update { it.copy(searchInput = searchInput) }
        refreshTabs()
    }

    private fun toggleSignOutUser() {
        localConfigStorage.isSignOutUserEnabled = !localConfigStorage.isSignOutUserEnabled
        stateFlow.update { it.copy(isSignOutUserEnabled = localConfigStorage.isSignOutUserEnabled) }
        updateMiscTab()
    }

    /**
     * Only the Remote Config tab is rebuilt, since sorting affects no other tab.
     */
    private fun updateSorting(sorting: State.Sorting) {
        stateFlow.update { it.copy(sorting = sorting) }
        updateRemoteConfigTab()
    }

    override val logger: HtgErrorSubCategory get() = errorSubCategory

    /**
     * Events that are not this screen's Event type are ignored.
     */
    override fun onEventReceived(event: BaseEvent) {
        if (event is Event) {
            when (event) {
                is Event.OnSearchInputChange -> updateSearchInput(event.searchInput)
                is Event.OnConfigItemChange -> updateRemoteConfig(event.remoteConfigId, event.newValue)
                is Event.OnItemClick -> handleItemClick(event.uniqueItemId)
                is Event.OnUserPowerIdChange -> updatePowerUserId(event.newValue)
                Event.ResetRemoteConfigs -> resetRemoteConfigs()
                is Event.OnSortingClick -> updateSorting(event.sorting)
            }
        }
    }

    override val trackingState: ScreenTracking get() = screenTracking

    sealed class Event : BaseEvent() {
        data class OnSearchInputChange(val searchInput: String) : Event()
        data class OnSortingClick(val sorting: State.Sorting) : Event()
        data class OnConfigItemChange(val remoteConfigId: ConfigId, val newValue: Any) : Event()
        data class OnItemClick(val uniqueItemId: String) : Event()
        data class OnUserPowerIdChange(val newValue: String) : Event()
        data object ResetRemoteConfigs : Event()
    }

    /**
     * The state is Parcelable so it can be restored under the "admin_settings_state" key, and
     * sorting defaults to ByDate.
     */
    @Parcelize
    data class State(
        val tabs: List<Tab> = emptyList(),
        val searchInput: String = "",
        val fcmRegistrationToken: String? = null,
        val powerUserId: String = "",
        val isBookingConfirmationEnabled: Boolean = false,
        val isSignOutUserEnabled: Boolean = false,
        val sorting: Sorting = Sorting.ByDate,
    ) : Parcelable {

        enum class Sorting {
            ByDate, ByName
        }

        @Parcelize
        data class Tab(
            val title: String,
            val sections: List<Section>,
        ) : Parcelable

        @Parcelize
        data class Section(
            val title: String,
            @IgnoredOnParcel
            val items: List<Item> = emptyList(),
            val isModifiedSection: Boolean = false,
        ) : Parcelable

        /**
         * Item is not Parcelable. Its uniqueItemId is the title for ActionItem and the
         * resourceName for RemoteConfigItem.
         */
        sealed class Item(open val uniqueItemId: String) {
            data class ActionItem(
                val title: String,
                val subtitle: String? = null,
                val type: ControlEvent,
                override val uniqueItemId: String = title
            ) : Item(uniqueItemId)

            data class RemoteConfigItem(
                val remoteConfigId: FeatureFlag,
                val resourceName: String,
                val defaultValue: Any,
                val currentValue: Any
            ) : Item(resourceName)
        }
    }

    companion object {
        /**
         * These titles both label the tabs and act as the keys that the tab update methods use to
         * find them, so two tabs must not share a title.
         */
        private const val REMOTE_CONFIG_TAB_TITLE = "Remote Config"
        private const val MISC_TAB_TITLE = "Misc"
    }
}
