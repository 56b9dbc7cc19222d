/*
 * Defines a closed set of singleton flag objects, each bound at construction to one CountSource
 * made by wrapping a resource id in an IntTag variant. The base class stores that value privately
 * and returns it unchanged through getSettings, its implementation of SettingsProvider. No flag
 * holds mutable state, and nothing here reads or resolves the resource ids. All further behaviour
 * lives in the CountSource and SettingsProvider types. Because the hierarchy is sealed, a Kotlin
 * when over FeatureFlag can be exhaustive, so adding an object makes such expressions fail to
 * compile until they handle the new case.
 */
package app.debugutil

import app.resources.IntegerRes
import app.resources.MiscRes
import app.resources.StringResourceIds

/**
 * The constructor parameter is both the only input and the only state. Each IntTag variant passed
 * below compiles as this CountSource argument, so every variant used must be a subtype of
 * CountSource. The value is private, so getSettings is the single way to reach it.
 */
sealed class FeatureFlag(private val key: CountSource) : SettingsProvider {
    /**
     * Returns the same reference given at construction, with no lookup, fallback or copy, so
     * repeated calls on one flag give identical results. Each object is created once, so its key
     * stays fixed for the life of the process.
     */
    override fun getSettings(): CountSource = key

    /**
     * As a data object, each entry gets a generated toString equal to its simple name. Its equals
     * matches only the same object, so two flags never compare equal even if they were given the
     * same resource id. Every MiscRes id in this list is wrapped in IntTagOne.
     */
    data object AccountDeletion : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1643626439263))
    data object AiDescriptions : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1698671658960))
    /**
     * Entries run in ASCII order of their names, with an uppercase letter sorting before any
     * lowercase one. That is why AppThemeDefault comes before AppearanceConfiguration. Declaration
     * order has no effect on the key any object returns.
     */
    data object AlternativeSearch : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1638779765108))
    /**
     * This is the first IntTagFour entry. Like IntTagThree further down, it takes an id from
     * StringResourceIds. For these string-backed flags, the variant, not the resource group, is
     * what tells them apart.
     */
    data object AppThemeDefault : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1642527955409))
    data object AppearanceConfiguration : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1716207784884))
    data object AppiumOverrideCurrency : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1723118866271))
    data object AppiumOverrideLanguage : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1723115928649))
    data object AppiumOverrideMarket : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1723028248050))
    data object AppsFlyer : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1682495516565))
    /**
     * This is the first IntTagTwo entry. In this list IntTagTwo is paired only with IntegerRes
     * ids. That pairing is kept by convention here; the compiler checks only that the argument
     * type fits the variant's constructor.
     */
    data object AutocompleterNearbySearchRadius : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1661150556101))
    data object BookingCancellation : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1625227940419))
    data object BookingCustomerSupport : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1579521353458))
    data object BookingDetailsWeather : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1680263201701))
    data object BookingSharing : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1679515132866))
    data object BookingTermsAndConditions : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1625227950372))
    data object BrandCsMessageInLorroRix : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1691569915848))
    data object BrandCustomerSupport : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1579607437604))
    data object Braze : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1612508441199))
    data object CalendarDotsRemoval : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1574684285415))
    data object CheckoutPaymentCustomTab : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1713274731751))
    data object Comparison : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1661762770283))
    data object ContactForm : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1642014397708))
    data object ConversationAi : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1683812312519))
    data object ConversationAiSandbox : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1684495624333))
    data object CsatCampaignId : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1720440976034))
    /**
     * Neighbouring entries often share a name prefix but use different variants and groups, for
     * example IntTagOne with MiscRes next to IntTagTwo with IntegerRes. Each object's kind comes
     * from its constructor argument alone. Renaming an entry changes its toString but not its key.
     */
    data object CsatMinRatingForInfluence : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1720440700839))
    data object CsatOnBookingDetails : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1720517174728))
    data object CsatOnBookingDetailsProbability : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1720517129414))
    data object CsatOnDetails : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1720517153556))
    data object CsatOnDetailsProbability : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1720517093884))
    data object CsatOnSERP : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1720517186476))
    data object CsatOnSERPProbability : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1720517140507))
    data object CsatOnThankYou : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1720517160499))
    data object CsatSilentDaysCount : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1720440909917))
    data object DeepLinkMarketSwitch : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1675434148914))
    data object DeprecatedBuildNumber : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1545314440174))
    data object DetailsCancellationTimeFrames : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1652443765384))
    data object DetailsOwner : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1629212598295))
    data object DevicesBlackList : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1546873429054))
    data object DiscountsFilter : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1646832042244))
    /**
     * This is the first IntTagThree entry, and it wraps a StringResourceIds id, the same group
     * IntTagFour uses. Switching it to the other variant keeps the resource but changes the
     * concrete CountSource type that getSettings hands back.
     */
    data object EarthWeekPromotionUrl : FeatureFlag(IntTag.IntTagThree(StringResourceIds.app_1649768381133))
    data object EmailSignIn : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1566997720504))
    data object FacebookSignIn : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1566997695600))
    data object FakeAccountDeletion : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1711648047947))
    data object FdStoryId : FeatureFlag(IntTag.IntTagThree(StringResourceIds.app_1665750770842))
    data object FdTopLocation : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1669036281958))
    data object FlexibleDates : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1595229743139))
    data object FortuneBanner : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1716907672245))
    data object FortuneBannerNewUsersEnrollment : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1716912269412))
    data object FortuneBannerNoLaunchCountLimit : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1716924993785))
    data object FortuneLottery : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1707999451109))
    data object FreeTextFilter : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1722951602516))
    data object GoogleSignIn : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1566997581965))
    data object Help: FeatureFlag(IntTag.IntTagOne(MiscRes.app_1631187277086))
    data object HostLogin : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1646735851190))
    /**
     * This entry shows the split between variants. HostLogin above wraps a MiscRes id in
     * IntTagOne, while this one wraps a StringResourceIds id in IntTagFour. The two are separate
     * objects with separate keys, so neither reads the other's value.
     */
    data object HostLoginUrl : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1646736112998))
    data object HtgBrowserUserAgent : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1572007463189))
    data object HtgLogoShadow : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1628665365937))
    data object ImageCachePerfPerScreenTracking : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1546869360642))
    data object ImageCachePerfPerSessionTracking : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1546869253403))
    data object InAppReviewJmConfirmation : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1627904692039))
    data object IncompleteStories : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1612945421230))
    data object InlineFilters : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1545314453774))
    data object Insurance : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1694599073877))
    data object JmBookingRevShare : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1601455291652))
    data object JmClickOutToForm : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1636714122464))
    data object JmDiscountsEnabled : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1554732522923))
    data object JmUnitsLimit : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1648624348253))
    data object JmWebModalOverride : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1568035757366))
    data object KomootVoucher : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1706708336777))
    data object LanguageSettings : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1624870924501))
    data object LypLink : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1624865279755))
    data object MarketSettings : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1624870931700))
    data object MinSupportedOsVersion : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1545314446944))
    data object Mobility : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1680094914944))
    data object MostPopularProperties : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1548400280149))
    data object NativeCheckout : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1678717587416))
    data object NullOfferDebugTracking : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1688469851680))
    data object OfferDeepLinkToDetails : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1676288797808))
    data object OfferDetailsExclTaxesDisclaimer : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1719414222336))
    data object OfferDetailsInclTaxesAndFeesDisclaimer : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1719414225774))
    data object OfferSharing : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1552988050336))
    data object OnSiteInquiry : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1545314390475))
    data object OwnerLegal : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1661772429399))
    data object PopularOffersCount : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1654589969074))
    data object PostBooking : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1558520548400))
    data object PostBookingStory : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1677515665449))
    data object PriceDetailsTaxFlag: FeatureFlag(IntTag.IntTagOne(MiscRes.app_1721644481681))
    data object PromotionCardSignUp : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1546873037921))
    data object PromotionCardUpdate : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1546873184429))
    data object PropertyAddress : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1661772442934))
    data object PropertyReview : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1581502247405))
    data object ProviderCustomerSupport : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1579607431788))
    data object RecentWishlist : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1647525532307))
    data object ReportAbuse : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1707136023985))
    data object ReviewsRevamp : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1701686040799))
    data object ReviewsSummary : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1704205594063))
    /**
     * This is another IntTagThree entry. Together with the two earlier ones, these are the only
     * places where IntTagThree appears. Code that branches on the returned variant must keep
     * handling this case while any of them remain.
     */
    data object RewardInviteLinkImages : FeatureFlag(IntTag.IntTagThree(StringResourceIds.app_1716568508198))
    data object Rewards : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1691158527627))
    data object SdkSearch : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1705402374052))
    data object SendAppToken : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1555504691511))
    data object SerpAutoHideHeader : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1719498351735))
    data object SignIn : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1567064748836))
    data object SmartLockSignIn : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1571745550917))
    data object SortBy : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1580213783021))
    data object StoryContentOnFd : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1669036374839))
    data object StoryFeedLimit : FeatureFlag(IntTag.IntTagTwo(IntegerRes.app_1660806011093))
    /**
     * This is IntTagFour with a string id. StoryFeedLimit just above uses IntTagTwo with an
     * integer id, so the two sibling flags return CountSource values of different variants from
     * the same inherited getSettings.
     */
    data object StoryFeedStrategy : FeatureFlag(IntTag.IntTagFour(StringResourceIds.app_1660806005645))
    data object SupportChat : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1720770383194))
    data object TopLocationGridLayout : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1583754789215))
    data object WishList : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1552987960024))
    /**
     * Adding a flag needs only another data object line with its wrapped resource id. getSettings
     * is inherited, and this class keeps no separate list of its objects to update.
     */
    data object WishListSharing : FeatureFlag(IntTag.IntTagOne(MiscRes.app_1552988190812))
}
