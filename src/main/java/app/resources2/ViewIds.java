/*
 * Holds one public static int per name, each a distinct value, with no methods, constructors or
 * other logic. The values rise strictly from top to bottom. Apart from page_indicator, the names
 * run in character-code order, so value order and name order agree. Since no field is final, none
 * is a compile-time constant: every read fetches the current static value at run time, no field
 * can stand as a switch case label, and an assignment anywhere in the process changes what every
 * later reader sees.
 */
package app.resources2;

/**
 * Abstract with no abstract members, so new ViewIds() does not compile. The implicit no-argument
 * constructor still lets a subclass be created, and a subclass shares these same static fields
 * instead of getting its own.
 */
public abstract class ViewIds {

    /**
     * Lowest value in the table. It comes first because uppercase 'A' (code 65) sorts before every
     * lowercase letter and '_' in character-code order. The next field, adfBack, sits 78 higher at
     * 2131296335, leaving 77 values unused between them.
     */
    public static int AVLoadingIndicatorView = 2131296257;

    /**
     * adfBack through adfTitle take the consecutive values 2131296335 to 2131296342, eight fields
     * with no gap. A new adf name placed in order among them would force renumbering to keep the
     * values ascending.
     */
    public static int adfBack = 2131296335;

    public static int adfBullet1 = 2131296336;

    public static int adfBullet2 = 2131296337;

    /**
     * Sorts after adfBullet2 because "But" follows "Bul". Its value, 2131296338, is one above
     * adfBullet2's 2131296337, matching that order.
     */
    public static int adfButtonDeleteAccount = 2131296338;

    public static int adfButtonDeleteAccountLayout = 2131296339;

    public static int adfButtonLoader = 2131296340;

    public static int adfLoadingButton = 2131296341;

    public static int adfTitle = 2131296342;

    /**
     * The adrf run starts at 2131296345, three above adfTitle's 2131296342, so 2131296343 and
     * 2131296344 do not appear in the table.
     */
    public static int adrfBack = 2131296345;

    public static int adrfButtonClose = 2131296346;

    public static int adrfTip = 2131296347;

    public static int adrfTitle = 2131296348;

    /**
     * adsfBack through adsiRadioButton run from 2131296349 to 2131296355 without a gap, continuing
     * directly from adrfTitle's 2131296348.
     */
    public static int adsfBack = 2131296349;

    public static int adsfButtonNext = 2131296350;

    public static int adsfButtonNextLayout = 2131296351;

    public static int adsfReasonInputField = 2131296352;

    public static int adsfRecycler = 2131296353;

    public static int adsfTitle = 2131296354;

    public static int adsiRadioButton = 2131296355;

    /**
     * Jumps to 2131296369, 14 above adsiRadioButton, so the 13 values from 2131296356 to
     * 2131296368 are unused.
     */
    public static int appbar = 2131296369;

    /**
     * b_add precedes backdrop because '_' (code 95) sorts before lowercase 'a' (97). The b_ run
     * fills 2131296378 to 2131296428 with one value per field: 51 fields across 51 consecutive
     * numbers.
     */
    public static int b_add = 2131296378;

    public static int b_add_action = 2131296379;

    public static int b_alternative_search_action = 2131296380;

    public static int b_apply = 2131296381;

    public static int b_booking_receipt = 2131296382;

    public static int b_card_info_choose_dates = 2131296383;

    public static int b_change_dates = 2131296384;

    public static int b_choose_dates = 2131296385;

    public static int b_close = 2131296386;

    public static int b_continue = 2131296387;

    public static int b_continue_book = 2131296388;

    /**
     * Sorts before b_costs because '_' comes before 's' right after the shared "cost". Its value,
     * 2131296389, is one below b_costs' 2131296390.
     */
    public static int b_cost_breakdown_details = 2131296389;

    public static int b_costs = 2131296390;

    public static int b_cta = 2131296391;

    public static int b_cta_first = 2131296392;

    public static int b_cta_second = 2131296393;

    public static int b_customer_support = 2131296394;

    public static int b_decrement_action = 2131296395;

    public static int b_destination = 2131296396;

    public static int b_details = 2131296397;

    public static int b_email = 2131296398;

    public static int b_feedback_negative = 2131296399;

    public static int b_feedback_positive = 2131296400;

    public static int b_get_new_link = 2131296401;

    public static int b_increment_action = 2131296402;

    public static int b_main_search = 2131296403;

    public static int b_open_email_client = 2131296404;

    public static int b_open_settings = 2131296405;

    public static int b_optional_extras_more = 2131296406;

    public static int b_property_review = 2131296407;

    public static int b_remove_filters = 2131296408;

    public static int b_retry = 2131296409;

    public static int b_save = 2131296410;

    public static int b_send_link = 2131296411;

    public static int b_show_all_reviews = 2131296412;

    public static int b_show_more = 2131296413;

    public static int b_show_more_offer_details = 2131296414;

    public static int b_show_more_properties = 2131296415;

    public static int b_show_more_rooms = 2131296416;

    public static int b_show_more_types = 2131296417;

    public static int b_sign_in = 2131296418;

    public static int b_sign_up = 2131296419;

    public static int b_sign_up_facebook = 2131296420;

    public static int b_sign_up_google = 2131296421;

    public static int b_specific_reason = 2131296422;

    public static int b_start_search = 2131296423;

    public static int b_submit = 2131296424;

    public static int b_submit_form = 2131296425;

    public static int b_submit_message = 2131296426;

    public static int b_view_bookings = 2131296427;

    public static int b_wishlist_action = 2131296428;

    /**
     * Takes 2131296429, directly after b_wishlist_action's 2131296428. barrier_share then skips
     * 2131296430 and lands on 2131296431.
     */
    public static int backdrop = 2131296429;

    public static int barrier_share = 2131296431;

    public static int barrier_top_info = 2131296432;

    /**
     * bni fields hold 2131296438 to 2131296440. The five values from 2131296433 to 2131296437,
     * after barrier_top_info, are absent.
     */
    public static int bniLottieImage = 2131296438;

    public static int bniNotification = 2131296439;

    public static int bniTitle = 2131296440;

    /**
     * br_location (2131296447), button_request_permission (2131296457) and calendar (2131296459)
     * are separated from bniTitle and from each other by gaps of 7, 10 and 2.
     */
    public static int br_location = 2131296447;

    public static int button_request_permission = 2131296457;

    public static int calendar = 2131296459;

    /**
     * cb_, cci and cdi fields fill 2131296466 through 2131296474 as one unbroken run of nine
     * values, even though they span three name prefixes.
     */
    public static int cb_deals = 2131296466;

    public static int cb_item = 2131296467;

    public static int cb_state = 2131296468;

    public static int cciContent = 2131296469;

    public static int cciShowMoreButton = 2131296470;

    public static int cdiDate = 2131296471;

    public static int cdiRefund = 2131296472;

    public static int cdiStepCircle = 2131296473;

    public static int cdiStepLine = 2131296474;

    /**
     * cfContainer, cfDialog and cfList are 2131296480 to 2131296482, but cfToolbar is 2131296484,
     * so 2131296483 is skipped inside this group of names.
     */
    public static int cfContainer = 2131296480;

    public static int cfDialog = 2131296481;

    public static int cfList = 2131296482;

    public static int cfToolbar = 2131296484;

    /**
     * Sits at 2131296506, 22 above cfToolbar. The next field, container, leaps to 2131296640, 134
     * higher, which is the widest gap anywhere in the table.
     */
    public static int cl_container = 2131296506;

    /**
     * The container names hold 2131296640 to 2131296659. The only missing value is 2131296644,
     * between container_cost_breakdown_total and container_edit.
     */
    public static int container = 2131296640;

    public static int container_bottom_button = 2131296641;

    public static int container_content = 2131296642;

    public static int container_cost_breakdown_total = 2131296643;

    public static int container_edit = 2131296645;

    public static int container_filters = 2131296646;

    public static int container_form = 2131296647;

    public static int container_free_cancellation = 2131296648;

    public static int container_house_rules = 2131296649;

    public static int container_info_item = 2131296650;

    public static int container_map = 2131296651;

    public static int container_payment_option = 2131296652;

    public static int container_price = 2131296653;

    public static int container_price_range = 2131296654;

    public static int container_rating = 2131296655;

    public static int container_reasons = 2131296656;

    public static int container_sales_type = 2131296657;

    public static int container_selection = 2131296658;

    public static int container_steps = 2131296659;

    /**
     * Sorts after container_steps because 'e' follows 'a' after the shared "cont".
     * content_recycler then skips 2131296661.
     */
    public static int content = 2131296660;

    public static int content_recycler = 2131296662;

    /**
     * cpi fields take 2131296668 to 2131296670, and the cti, ctpi and ctwpi fields follow at
     * 2131296678 to 2131296686. ctpi precedes ctwpi because 'p' sorts before 'w'.
     */
    public static int cpiContainer = 2131296668;

    public static int cpiLabel = 2131296669;

    public static int cpiPrice = 2131296670;

    public static int ctiInfo = 2131296678;

    public static int ctiLabel = 2131296679;

    public static int ctpiDescription = 2131296680;

    public static int ctpiLabel = 2131296681;

    public static int ctpiPrice = 2131296682;

    public static int ctwpiContainer = 2131296683;

    public static int ctwpiInfo = 2131296684;

    public static int ctwpiLabel = 2131296685;

    public static int ctwpiPrice = 2131296686;

    /**
     * cv_ fields take 2131296691 to 2131296693, five above ctwpiPrice's 2131296686.
     */
    public static int cv_image = 2131296691;

    public static int cv_location_image = 2131296692;

    public static int cv_offer = 2131296693;

    /**
     * ddv fields run 2131296698 to 2131296702. details_item_guests follows at 2131296715, 13
     * higher.
     */
    public static int ddvContent = 2131296698;

    public static int ddvContentPlaceholder = 2131296699;

    public static int ddvLoadingDots = 2131296700;

    public static int ddvShowMore = 2131296701;

    public static int ddvTitle = 2131296702;

    public static int details_item_guests = 2131296715;

    /**
     * dfcv fields run 2131296716 to 2131296719, and the dha names continue unbroken from
     * 2131296720.
     */
    public static int dfcvContainer = 2131296716;

    public static int dfcvContent = 2131296717;

    public static int dfcvRecycler = 2131296718;

    public static int dfcvShowMoreButton = 2131296719;

    public static int dhaAppbar = 2131296720;

    public static int dhaContainer = 2131296721;

    public static int dhaContainerBottom = 2131296722;

    public static int dhaContainerList = 2131296723;

    public static int dhaHelpCenter = 2131296724;

    public static int dhaLoadingContainer = 2131296725;

    public static int dhaLoadingIndicator = 2131296726;

    public static int dhaNoAnswer = 2131296727;

    /**
     * Set to 2131296729, so 2131296728, after dhaNoAnswer's 2131296727, is unused. dhaToolbar at
     * 2131296731 is followed by dhiaAppbar at 2131296733, so 2131296732 is also unused.
     */
    public static int dhaRecycler = 2131296729;

    public static int dhaTitle = 2131296730;

    public static int dhaToolbar = 2131296731;

    public static int dhiaAppbar = 2131296733;

    public static int dhiaContainer = 2131296734;

    public static int dhiaContainerList = 2131296735;

    public static int dhiaRecycler = 2131296736;

    public static int dhiaTitle = 2131296737;

    public static int dhiaToolbar = 2131296738;

    /**
     * Sorts after dhiaToolbar because 'i' follows 'a' at the fourth character. dhqiTitle comes
     * after it because 'q' follows 'i'.
     */
    public static int dhiiText = 2131296739;

    public static int dhqiTitle = 2131296740;

    /**
     * diagContainer at 2131296741 precedes dibrContainer at 2131296743. The value between them,
     * 2131296742, does not appear.
     */
    public static int diagContainer = 2131296741;

    public static int dibrContainer = 2131296743;

    /**
     * Sorts ahead of dibv_booking_indicator because uppercase 'P' (80) comes before '_' (95). The
     * values 2131296744 to 2131296747 follow that same order.
     */
    public static int dibvPrice = 2131296744;

    public static int dibv_booking_indicator = 2131296745;

    public static int dibv_button_guideline = 2131296746;

    public static int dibv_footer_label = 2131296747;

    /**
     * didDivider through diliSectionTitle take the consecutive values 2131296748 to 2131296753.
     * dioeContainer then skips 2131296754.
     */
    public static int didDivider = 2131296748;

    public static int dihrContainer = 2131296749;

    public static int diisContainer = 2131296750;

    public static int diliContainer = 2131296751;

    public static int diliDescriptionsList = 2131296752;

    public static int diliSectionTitle = 2131296753;

    public static int dioeContainer = 2131296755;

    /**
     * dioi fields run 2131296756 to 2131296765. dioiContacts precedes dioiContent because 'a'
     * sorts before 'e' after "Cont".
     */
    public static int dioiAvatarImage = 2131296756;

    public static int dioiContacts = 2131296757;

    public static int dioiContent = 2131296758;

    public static int dioiLanguages = 2131296759;

    public static int dioiMessage = 2131296760;

    public static int dioiPhone = 2131296761;

    public static int dioiRegistrationDate = 2131296762;

    public static int dioiResponseRate = 2131296763;

    public static int dioiResponseTime = 2131296764;

    public static int dioiTitle = 2131296765;

    /**
     * dipa and dipi fields are 2131296766 to 2131296768. dirvContainer then skips 2131296769, and
     * disvAiCredit jumps to 2131296778.
     */
    public static int dipaAddress = 2131296766;

    public static int dipaAddressLabel = 2131296767;

    public static int dipiContainer = 2131296768;

    public static int dirvContainer = 2131296770;

    /**
     * disv, ditac, diu and divider names fill 2131296778 through 2131296798 without a gap: 21
     * fields over 21 values.
     */
    public static int disvAiCredit = 2131296778;

    public static int disvAiCreditPlaceholder = 2131296779;

    public static int disvInfoText = 2131296780;

    public static int disvInfoTextPlaceHolder = 2131296781;

    public static int disvLoadingDots = 2131296782;

    public static int disvSpacing = 2131296783;

    public static int ditacContainer = 2131296784;

    public static int diuContainer = 2131296785;

    public static int diuSectionTitle = 2131296786;

    public static int diuUnitTitle = 2131296787;

    public static int diuUnitsLabel = 2131296788;

    public static int diuUnitsList = 2131296789;

    public static int divider1 = 2131296790;

    public static int divider2 = 2131296791;

    public static int divider3 = 2131296792;

    public static int divider4 = 2131296793;

    public static int divider5 = 2131296794;

    public static int divider6 = 2131296795;

    public static int divider7 = 2131296796;

    public static int divider8 = 2131296797;

    /**
     * Sorts after divider8 because '_' (95) comes after the digit '8' (56). Its value, 2131296798,
     * is one above divider8's.
     */
    public static int divider_translation_button = 2131296798;

    /**
     * The dli fields run unbroken from 2131296799 to 2131296859, 61 values for 61 fields, so each
     * dli value sits exactly one above the one before it.
     */
    public static int dliAlternativeResults = 2131296799;

    public static int dliAvailabilityDivider = 2131296800;

    public static int dliAvailabilityGuests = 2131296801;

    public static int dliBookingRating = 2131296802;

    public static int dliBookingView = 2131296803;

    public static int dliCancellationPolicy = 2131296804;

    public static int dliContainerDetails = 2131296805;

    public static int dliContainerMain = 2131296806;

    public static int dliContainerPaymentOptions = 2131296807;

    public static int dliCostBreakdown = 2131296808;

    public static int dliCostBreakdownDivider = 2131296809;

    public static int dliCsat = 2131296810;

    public static int dliCsatDivider = 2131296811;

    public static int dliDescription = 2131296812;

    public static int dliDescriptionDivider = 2131296813;

    public static int dliGallery = 2131296814;

    public static int dliGroupReasonsToBook = 2131296815;

    public static int dliGuidelineSidebar = 2131296816;

    public static int dliHouseRules = 2131296817;

    public static int dliIncludedServices = 2131296818;

    public static int dliInfoGroupActivities = 2131296819;

    public static int dliInfoGroupAmenities = 2131296820;

    public static int dliInfoGroupEquipment = 2131296821;

    public static int dliInfoGroupHouseInfo = 2131296822;

    public static int dliInfoGroupOutside = 2131296823;

    public static int dliInfoGroupOverview = 2131296824;

    public static int dliInfoGroupRoomsComposition = 2131296825;

    public static int dliInfoGroupSafetyMeasures = 2131296826;

    public static int dliInfoGroupSurroundings = 2131296827;

    /**
     * Sorts after dliInfoGroupSurroundings because lowercase 's' (115) follows uppercase 'S' (83).
     * The two values, 2131296827 and 2131296828, keep that order.
     */
    public static int dliInfoGroupsContainer = 2131296828;

    public static int dliItemError = 2131296829;

    public static int dliLegalInfoDivider = 2131296830;

    public static int dliLegalInfoView = 2131296831;

    public static int dliMap = 2131296832;

    public static int dliMetaReviewsRecycler = 2131296833;

    public static int dliNeedHelp = 2131296834;

    public static int dliNeedHelpDivider = 2131296835;

    public static int dliNoRatings = 2131296836;

    public static int dliOfferInfo = 2131296837;

    public static int dliOptionalExtras = 2131296838;

    public static int dliOwnerInfo = 2131296839;

    public static int dliOwnerInfoDivider = 2131296840;

    public static int dliPaymentOptionsDivider = 2131296841;

    public static int dliPaymentOptionsTitle = 2131296842;

    public static int dliPolicies = 2131296843;

    public static int dliPropertyAddress = 2131296844;

    public static int dliPropertyDescription = 2131296845;

    public static int dliPropertyDescriptionDivider = 2131296846;

    public static int dliPropertyId = 2131296847;

    public static int dliPropertyIdDivider = 2131296848;

    public static int dliRating = 2131296849;

    public static int dliReportAbuse = 2131296850;

    public static int dliReportAbuseDivider = 2131296851;

    public static int dliRewardsEligibility = 2131296852;

    public static int dliRewardsEligibilityComposition = 2131296853;

    public static int dliRooms = 2131296854;

    public static int dliSidebar = 2131296855;

    public static int dliSidebarContainer = 2131296856;

    public static int dliUnitsView = 2131296857;

    public static int dliUnitsViewDivider = 2131296858;

    public static int dliWrittenReviewCount = 2131296859;

    /**
     * dnfi fields take 2131296860 and 2131296861. eonsvGraphic follows 25 values later at
     * 2131296886.
     */
    public static int dnfiImage = 2131296860;

    public static int dnfiTitle = 2131296861;

    /**
     * eonsv fields run 2131296886 to 2131296891. et_email then jumps to 2131296900, leaving eight
     * values unused.
     */
    public static int eonsvGraphic = 2131296886;

    public static int eonsvLoginButton = 2131296887;

    public static int eonsvLoginDescription = 2131296888;

    public static int eonsvLoginTitle = 2131296889;

    public static int eonsvOwnerLoginLayout = 2131296890;

    public static int eonsvOwnerLoginLayoutSpacing = 2131296891;

    public static int et_email = 2131296900;

    public static int et_message = 2131296901;

    public static int et_name = 2131296902;

    public static int et_title = 2131296903;

    /**
     * faDiscountsFilter through faSortTitle are 2131296907 to 2131296911. fdfFortuneBanner skips
     * 2131296912 and opens a run of seven fdf values ending at 2131296919.
     */
    public static int faDiscountsFilter = 2131296907;

    public static int faSortDivider = 2131296908;

    public static int faSortLayout = 2131296909;

    public static int faSortRecycler = 2131296910;

    public static int faSortTitle = 2131296911;

    public static int fdfFortuneBanner = 2131296913;

    public static int fdfKomootBanner = 2131296914;

    public static int fdfRecentWishlistOffers = 2131296915;

    public static int fdfRecentWishlistTitle = 2131296916;

    public static int fdfSingleStoryContent = 2131296917;

    public static int fdfStoryContent = 2131296918;

    public static int fdfStoryContentPosition = 2131296919;

    /**
     * Sorts after the fdf names because 'f' follows 'd'. Its value is 2131296920, and
     * fl_icons_container then leaps to 2131296931.
     */
    public static int ffFreeTextFilter = 2131296920;

    public static int fl_icons_container = 2131296931;

    public static int fragment_container = 2131296939;

    /**
     * g_ fields take the consecutive values 2131296943 to 2131296950. They precede
     * gaFilterSelectors (2131296951) because '_' sorts before 'a'.
     */
    public static int g_horizontal = 2131296943;

    public static int g_house_rules_vertical = 2131296944;

    public static int g_left = 2131296945;

    public static int g_right = 2131296946;

    public static int g_sidebar = 2131296947;

    public static int g_vertical = 2131296948;

    public static int g_vertical_center = 2131296949;

    public static int g_vertical_guideline = 2131296950;

    public static int gaFilterSelectors = 2131296951;

    public static int gaPetsAllowed = 2131296952;

    /**
     * gl_center (2131296956) and gl_info_list (2131296958) are two apart, so 2131296957 is unused
     * between them.
     */
    public static int gl_center = 2131296956;

    public static int gl_info_list = 2131296958;

    /**
     * goii fields are 2131296962 to 2131296964. hiIcon and hiTitle follow at 2131296973 and
     * 2131296974.
     */
    public static int goiiContainer = 2131296962;

    public static int goiiImage = 2131296963;

    public static int goiiImageContainer = 2131296964;

    public static int hiIcon = 2131296973;

    public static int hiTitle = 2131296974;

    public static int hqsfHelpCenter = 2131296983;

    /**
     * i_ fields, 2131296985 to 2131296992, precede the ib_ fields (2131296993 to 2131296996)
     * because '_' sorts before 'b'.
     */
    public static int i_email_input_view = 2131296985;

    public static int i_email_sent_view = 2131296986;

    public static int i_empty = 2131296987;

    public static int i_filters_selectors = 2131296988;

    public static int i_free_cancellation = 2131296989;

    public static int i_predefined_email_view = 2131296990;

    public static int i_status = 2131296991;

    public static int i_status_badge = 2131296992;

    public static int ib_back = 2131296993;

    public static int ib_decrement = 2131296994;

    public static int ib_increment = 2131296995;

    public static int ib_share = 2131296996;

    /**
     * Sorts ahead of every iv_ name because 'P' (80) precedes '_' (95). Its value, 2131297016, is
     * below iv_booking_number's 2131297018, and 2131297017 is skipped.
     */
    public static int ivPartnerLogo = 2131297016;

    /**
     * The iv_ fields occupy 2131297018 through 2131297046, one value per field. The only missing
     * value is 2131297022, between iv_content_gradient and iv_email.
     */
    public static int iv_booking_number = 2131297018;

    public static int iv_checkbox = 2131297019;

    public static int iv_chevron = 2131297020;

    public static int iv_content_gradient = 2131297021;

    public static int iv_email = 2131297023;

    public static int iv_error_graphic = 2131297024;

    public static int iv_first_name = 2131297025;

    public static int iv_graphic = 2131297026;

    public static int iv_icon = 2131297027;

    public static int iv_image = 2131297028;

    /**
     * iv_img_1 to iv_img_3 sort after iv_image because 'g' follows 'a' after "im". Their values,
     * 2131297029 to 2131297031, rise with the digit.
     */
    public static int iv_img_1 = 2131297029;

    public static int iv_img_2 = 2131297030;

    public static int iv_img_3 = 2131297031;

    public static int iv_info = 2131297032;

    public static int iv_inspiration_image = 2131297033;

    public static int iv_inspiration_image_logo = 2131297034;

    public static int iv_last_name = 2131297035;

    public static int iv_location_icon = 2131297036;

    public static int iv_location_image = 2131297037;

    public static int iv_marker = 2131297038;

    public static int iv_one_image = 2131297039;

    public static int iv_photo = 2131297040;

    public static int iv_repeated_email = 2131297041;

    public static int iv_reviews_bookingcom_check = 2131297042;

    public static int iv_reviews_bookingcom_logo = 2131297043;

    public static int iv_reviews_logo = 2131297044;

    public static int iv_three_images = 2131297045;

    public static int iv_wrong_email = 2131297046;

    /**
     * lidiDescription, list, liv_indicator and ll_content take 2131297055, 2131297060, 2131297063
     * and 2131297064: gaps of 5 and 3, then none.
     */
    public static int lidiDescription = 2131297055;

    public static int list = 2131297060;

    public static int liv_indicator = 2131297063;

    public static int ll_content = 2131297064;

    /**
     * maFullScreenContainer (2131297069) and menu_filter_reset (2131297105) are 36 apart.
     */
    public static int maFullScreenContainer = 2131297069;

    public static int menu_filter_reset = 2131297105;

    /**
     * mf fields run 2131297114 to 2131297127 with no gap: 14 fields for 14 values.
     */
    public static int mfBack = 2131297114;

    public static int mfContainerMap = 2131297115;

    public static int mfFilters = 2131297116;

    public static int mfList = 2131297117;

    public static int mfLoading = 2131297118;

    public static int mfLoadingHolder = 2131297119;

    public static int mfMap = 2131297120;

    public static int mfMapHide = 2131297121;

    public static int mfMapReset = 2131297122;

    public static int mfMapSearch = 2131297123;

    public static int mfNavigationContainer = 2131297124;

    public static int mfOffersList = 2131297125;

    public static int mfToolbar = 2131297126;

    public static int mfTopStatusBar = 2131297127;

    /**
     * mpAltSearchMessage is 2131297137. mv_map and mv_minimap follow at 2131297167 and 2131297168,
     * 30 values later.
     */
    public static int mpAltSearchMessage = 2131297137;

    public static int mv_map = 2131297167;

    public static int mv_minimap = 2131297168;

    /**
     * nli fields are 2131297181 to 2131297185. The nsv group spans 2131297197 to 2131297200, with
     * nsv_filters last because '_' follows uppercase letters.
     */
    public static int nliContainer = 2131297181;

    public static int nliDescription = 2131297182;

    public static int nliExample = 2131297183;

    public static int nliName = 2131297184;

    public static int nliStatus = 2131297185;

    public static int nsvCard = 2131297197;

    public static int nsvIcon = 2131297198;

    public static int nsvTitle = 2131297199;

    public static int nsv_filters = 2131297200;

    /**
     * occ fields run 2131297209 to 2131297234, 26 values for 26 fields. occWishlistButton precedes
     * occ_highlightItem1 because 'W' (87) sorts before '_' (95).
     */
    public static int occBathrooms = 2131297209;

    public static int occBathroomsHeader = 2131297210;

    public static int occBedrooms = 2131297211;

    public static int occBedroomsHeader = 2131297212;

    public static int occBookedOutLabel = 2131297213;

    public static int occDelete = 2131297214;

    public static int occDetails = 2131297215;

    public static int occDistance = 2131297216;

    public static int occGuests = 2131297217;

    public static int occGuestsHeader = 2131297218;

    public static int occHighlightsHeader = 2131297219;

    public static int occImage = 2131297220;

    public static int occLocation = 2131297221;

    public static int occLocationHeader = 2131297222;

    public static int occNoReviews = 2131297223;

    public static int occPrice = 2131297224;

    public static int occPriceHeader = 2131297225;

    public static int occRatings = 2131297226;

    public static int occRatingsHeader = 2131297227;

    public static int occSize = 2131297228;

    public static int occSizeHeader = 2131297229;

    public static int occTitle = 2131297230;

    public static int occWishlistButton = 2131297231;

    public static int occ_highlightItem1 = 2131297232;

    public static int occ_highlightItem2 = 2131297233;

    public static int occ_highlightItem3 = 2131297234;

    /**
     * ocidvPrice, ocisvCheckboxCompare and ocivPrice (2131297235 to 2131297237) come after every
     * occ name because 'i' follows 'c' at the third character. Among themselves, 'd' < 's' < 'v'
     * sets the order.
     */
    public static int ocidvPrice = 2131297235;

    public static int ocisvCheckboxCompare = 2131297236;

    public static int ocivPrice = 2131297237;

    /**
     * of fields fill 2131297238 to 2131297254. Each Separator or Divider name sits one above the
     * name it extends, for example ofCsat 2131297238 and ofCsatSeparator 2131297239.
     */
    public static int ofCsat = 2131297238;

    public static int ofCsatSeparator = 2131297239;

    public static int ofInsurance = 2131297240;

    public static int ofInsuranceSeparator = 2131297241;

    public static int ofLocation = 2131297242;

    public static int ofLocationDivider = 2131297243;

    public static int ofLocationTitle = 2131297244;

    public static int ofLocationTrail = 2131297245;

    public static int ofMap = 2131297246;

    public static int ofMobility = 2131297247;

    public static int ofMobilitySeparator = 2131297248;

    public static int ofNavigationButton = 2131297249;

    public static int ofSignInView = 2131297250;

    public static int ofSignInViewSeparator = 2131297251;

    public static int ofStoryContent = 2131297252;

    public static int ofWeather = 2131297253;

    public static int ofWeatherSeparator = 2131297254;

    /**
     * Set to 2131297256. The next value in the table, oucidvIcon, is 21 higher at 2131297277.
     */
    public static int ollLoginButton = 2131297256;

    /**
     * ouc fields take 2131297277 to 2131297281, ouli fields 2131297282 to 2131297286, and
     * oulliUnitLabel 2131297287: one unbroken run across three name groups.
     */
    public static int oucidvIcon = 2131297277;

    public static int oucidvLabel = 2131297278;

    public static int oucivItemsContainer = 2131297279;

    public static int oucivPrice = 2131297280;

    public static int oucivTitle = 2131297281;

    public static int ouliCard = 2131297282;

    public static int ouliCardContainer = 2131297283;

    public static int ouliCardInfo = 2131297284;

    public static int ouliCardMedia = 2131297285;

    public static int ouliContainer = 2131297286;

    public static int oulliUnitLabel = 2131297287;

    /**
     * pb_ fields (2131297301 and 2131297302) sit 14 above oulliUnitLabel. pfiFilterItem skips to
     * 2131297305 and poliIcon to 2131297307.
     */
    public static int pb_loading_indicator = 2131297301;

    public static int pb_rating_indicator = 2131297302;

    public static int pfiFilterItem = 2131297305;

    public static int poliIcon = 2131297307;

    public static int poliLabel = 2131297308;

    /**
     * Sorts after poliLabel because 'r' follows 'o'. pvwc fields then take 2131297321 to
     * 2131297323.
     */
    public static int pr_loading_indicator = 2131297312;

    public static int pvwcAmount = 2131297321;

    public static int pvwcImage = 2131297322;

    public static int pvwcLabel = 2131297323;

    /**
     * ra fields run 2131297324 to 2131297330, directly after pvwcLabel. rb_ fields continue at
     * 2131297333 after two values are skipped.
     */
    public static int raErrorView = 2131297324;

    public static int raLoaderLayout = 2131297325;

    public static int raReviewCountLayout = 2131297326;

    public static int raReviewsRecycler = 2131297327;

    public static int raStarRating = 2131297328;

    public static int raTranslateButton = 2131297329;

    public static int raTranslateContainerButton = 2131297330;

    public static int rb_price_range = 2131297333;

    public static int rb_rating = 2131297334;

    public static int rb_stars = 2131297335;

    public static int rb_state = 2131297336;

    /**
     * Sorts after rb_state because '_' sorts before 't'. rliBarrier then jumps 13 values to
     * 2131297350.
     */
    public static int rbtList = 2131297337;

    public static int rliBarrier = 2131297350;

    public static int rliContainer = 2131297351;

    public static int rliIndicatorContainer = 2131297352;

    public static int rliRating = 2131297353;

    public static int rliReviewLabel = 2131297354;

    public static int rliReviewedIcon = 2131297355;

    public static int rliReviewedLabel = 2131297356;

    public static int rliTranslateButton = 2131297357;

    public static int rliVerticalBarrier = 2131297358;

    /**
     * Precedes the rtbi names because 'T' (84) sorts before 'i' (105). The values 2131297372 to
     * 2131297375 follow the same order.
     */
    public static int rtbTitle = 2131297372;

    public static int rtbiImage = 2131297373;

    public static int rtbiSubtitle = 2131297374;

    public static int rtbiTitle = 2131297375;

    /**
     * rvAppbar through rvSearchList (2131297377 to 2131297380) precede all rv_ names because
     * uppercase letters sort before '_'.
     */
    public static int rvAppbar = 2131297377;

    public static int rvCollapsingToolbarLayout = 2131297378;

    public static int rvContainer = 2131297379;

    public static int rvSearchList = 2131297380;

    /**
     * rv_ fields run 2131297381 to 2131297411. The only unused value is 2131297402, between
     * rv_recent_searches and rv_rooms.
     */
    public static int rv_cancellation = 2131297381;

    public static int rv_costs = 2131297382;

    public static int rv_distance_to_center = 2131297383;

    public static int rv_distance_to_ski = 2131297384;

    public static int rv_distance_to_water = 2131297385;

    public static int rv_gallery_overview = 2131297386;

    public static int rv_house_rules = 2131297387;

    public static int rv_included_services = 2131297388;

    public static int rv_items = 2131297389;

    public static int rv_items_list = 2131297390;

    public static int rv_meta_reviews = 2131297391;

    public static int rv_offers_list = 2131297392;

    public static int rv_order_list = 2131297393;

    public static int rv_policies = 2131297394;

    public static int rv_popular_locations = 2131297395;

    public static int rv_promotions = 2131297396;

    public static int rv_properties = 2131297397;

    public static int rv_questions = 2131297398;

    public static int rv_ratings = 2131297399;

    public static int rv_reasons = 2131297400;

    public static int rv_recent_searches = 2131297401;

    public static int rv_rooms = 2131297403;

    public static int rv_sales_types = 2131297404;

    public static int rv_services = 2131297405;

    public static int rv_top_locations = 2131297406;

    public static int rv_top_offers = 2131297407;

    public static int rv_types = 2131297408;

    public static int rv_values = 2131297409;

    public static int rv_viewed_offers = 2131297410;

    public static int rv_wishlist = 2131297411;

    /**
     * s_ fields take 2131297414, 2131297422 and 2131297423. The seven values between s_price_type
     * and s_top_status_bar do not appear.
     */
    public static int s_price_type = 2131297414;

    public static int s_top_status_bar = 2131297422;

    public static int s_values = 2131297423;

    /**
     * sav names run 2131297425 to 2131297429. The sav_ fields come last because '_' follows 'L'
     * and every other uppercase letter.
     */
    public static int savIcon = 2131297425;

    public static int savInfoIcon = 2131297426;

    public static int savLabel = 2131297427;

    public static int sav_first_sales_argument = 2131297428;

    public static int sav_second_sales_argument = 2131297429;

    /**
     * scl fields are 2131297438 to 2131297441. The sf group starts 35 values higher, at
     * 2131297476.
     */
    public static int sclBack = 2131297438;

    public static int sclDatePicker = 2131297439;

    public static int sclGuests = 2131297440;

    public static int sclSearch = 2131297441;

    /**
     * sf fields run 2131297476 to 2131297493 without a gap. sfAppBar precedes sfAppearance because
     * uppercase 'B' sorts before lowercase 'e'.
     */
    public static int sfAccountLayoutGroup = 2131297476;

    public static int sfAppBar = 2131297477;

    public static int sfAppearance = 2131297478;

    public static int sfAppearanceSetting = 2131297479;

    public static int sfAppearanceTitle = 2131297480;

    public static int sfCountry = 2131297481;

    public static int sfCurrency = 2131297482;

    public static int sfDataPreferences = 2131297483;

    public static int sfDataPreferencesDivider = 2131297484;

    public static int sfDeleteAccount = 2131297485;

    public static int sfDeleteAccountArrowImage = 2131297486;

    public static int sfDeleteAccountSummary = 2131297487;

    public static int sfDeleteAccountTitle = 2131297488;

    public static int sfHeaderComposeView = 2131297489;

    public static int sfLanguage = 2131297490;

    public static int sfNotifications = 2131297491;

    public static int sfPreferencesTitle = 2131297492;

    public static int sfToolbar = 2131297493;

    /**
     * slciContent (2131297503), slnfiNotFoundImage (2131297505) and the sloi fields from
     * 2131297506 to 2131297511 leave 2131297504 as the only gap among them.
     */
    public static int slciContent = 2131297503;

    public static int slnfiNotFoundImage = 2131297505;

    public static int sloiContentContainer = 2131297506;

    public static int sloiGallery = 2131297507;

    public static int sloiOffer = 2131297508;

    public static int sloiOfferInfo = 2131297509;

    public static int sloiSelectionContainer = 2131297510;

    public static int sloiSelectionLabel = 2131297511;

    /**
     * space2 (2131297519) and spi_indicator (2131297525) are six apart. srl_ fields then sit at
     * 2131297537 and 2131297538, and sslmi fields follow at 2131297539 to 2131297542.
     */
    public static int space2 = 2131297519;

    public static int spi_indicator = 2131297525;

    public static int srl_container = 2131297537;

    public static int srl_wrapper = 2131297538;

    public static int sslmiDescription = 2131297539;

    public static int sslmiLabel = 2131297540;

    public static int sslmiLayout = 2131297541;

    public static int sslmiSelection = 2131297542;

    /**
     * Sorts before the swfPill names because 'v' precedes 'w'. Those four take 2131297557 to
     * 2131297560.
     */
    public static int sv_content = 2131297556;

    public static int swfPillCompare = 2131297557;

    public static int swfPillDates = 2131297558;

    public static int swfPillGuests = 2131297559;

    public static int swfPillMap = 2131297560;

    /**
     * tf fields run 2131297595 to 2131297599. tl_order_categories and toolbar follow at 2131297605
     * and 2131297607.
     */
    public static int tfBottomNavigation = 2131297595;

    public static int tfBottomNavigationContainer = 2131297596;

    public static int tfComposeView = 2131297597;

    public static int tfContainer = 2131297598;

    public static int tfTabContainer = 2131297599;

    public static int tl_order_categories = 2131297605;

    public static int toolbar = 2131297607;

    /**
     * tv_ fields span 2131297622 to 2131297745, a range of 124 numbers. Three values are missing
     * (2131297650, 2131297683 and 2131297692), so 121 fields fill it.
     */
    public static int tv_accommodations_label = 2131297622;

    public static int tv_action_name = 2131297623;

    public static int tv_alternative_search_divider = 2131297624;

    public static int tv_alternative_search_heading = 2131297625;

    public static int tv_alternative_search_subheading = 2131297626;

    public static int tv_alternative_space = 2131297627;

    public static int tv_amenities_label = 2131297628;

    public static int tv_amount = 2131297629;

    public static int tv_availability = 2131297630;

    public static int tv_body = 2131297631;

    public static int tv_booked_out_label = 2131297632;

    public static int tv_cancellation_content = 2131297633;

    public static int tv_cancellation_policy_message = 2131297634;

    public static int tv_cancellation_request_email_message = 2131297635;

    public static int tv_cancellation_request_message = 2131297636;

    public static int tv_cancellation_request_submitted_message = 2131297637;

    public static int tv_check_in_date = 2131297638;

    public static int tv_check_in_title = 2131297639;

    public static int tv_check_out_date = 2131297640;

    public static int tv_check_out_title = 2131297641;

    public static int tv_choose_dates_message = 2131297642;

    public static int tv_content = 2131297643;

    public static int tv_cost_breakdown_title = 2131297644;

    public static int tv_count = 2131297645;

    public static int tv_data_legal_info = 2131297646;

    public static int tv_date = 2131297647;

    public static int tv_date_range_label = 2131297648;

    public static int tv_dates = 2131297649;

    /**
     * Sorts after tv_dates because 'y' follows 't'. It takes 2131297651, skipping 2131297650.
     */
    public static int tv_days_until_trip = 2131297651;

    public static int tv_description = 2131297652;

    public static int tv_details = 2131297653;

    public static int tv_details_item_availability_status = 2131297654;

    public static int tv_details_item_dates = 2131297655;

    public static int tv_email = 2131297656;

    public static int tv_email_message = 2131297657;

    public static int tv_error = 2131297658;

    public static int tv_error_title = 2131297659;

    public static int tv_feedback_dislike = 2131297660;

    public static int tv_feedback_dislike_emoji = 2131297661;

    public static int tv_feedback_like = 2131297662;

    public static int tv_feedback_like_emoji = 2131297663;

    public static int tv_feedback_negative_text = 2131297664;

    public static int tv_feedback_positive_text = 2131297665;

    public static int tv_feedback_thank_you_message = 2131297666;

    public static int tv_feedback_title = 2131297667;

    public static int tv_filter_description = 2131297668;

    public static int tv_filter_name = 2131297669;

    public static int tv_first = 2131297670;

    public static int tv_guests = 2131297671;

    public static int tv_header = 2131297672;

    public static int tv_heading = 2131297673;

    public static int tv_house_rules_check_in_from = 2131297674;

    public static int tv_house_rules_check_in_label = 2131297675;

    public static int tv_house_rules_check_in_to = 2131297676;

    public static int tv_house_rules_check_out_from = 2131297677;

    public static int tv_house_rules_check_out_label = 2131297678;

    public static int tv_house_rules_check_out_to = 2131297679;

    public static int tv_house_rules_title = 2131297680;

    public static int tv_included_services = 2131297681;

    public static int tv_included_services_description = 2131297682;

    /**
     * Set to 2131297684, leaving 2131297683 unused after tv_included_services_description.
     */
    public static int tv_label = 2131297684;

    public static int tv_legal_info_message = 2131297685;

    public static int tv_location = 2131297686;

    public static int tv_map_title = 2131297687;

    public static int tv_map_type = 2131297688;

    public static int tv_message = 2131297689;

    public static int tv_message_title = 2131297690;

    public static int tv_more_reviews = 2131297691;

    /**
     * Set to 2131297693. The value 2131297692, after tv_more_reviews, is not used.
     */
    public static int tv_no_answer_label = 2131297693;

    public static int tv_no_booking_description = 2131297694;

    public static int tv_no_booking_title = 2131297695;

    public static int tv_no_confirmation_description = 2131297696;

    public static int tv_no_confirmation_title = 2131297697;

    /**
     * Sorts after tv_no_confirmation_title because '_' precedes 'n' after "no".
     */
    public static int tv_non_numeric_filters = 2131297698;

    public static int tv_numeric_filters = 2131297699;

    /**
     * Precedes tv_offer_status because "ofe" sorts before "off". The two values are 2131297700 and
     * 2131297701.
     */
    public static int tv_ofer_title = 2131297700;

    public static int tv_offer_status = 2131297701;

    public static int tv_optional_extras = 2131297702;

    public static int tv_position = 2131297703;

    public static int tv_powered_by_google = 2131297704;

    public static int tv_prefix = 2131297705;

    public static int tv_price = 2131297706;

    public static int tv_price_label = 2131297707;

    public static int tv_price_range = 2131297708;

    public static int tv_price_value = 2131297709;

    public static int tv_progress = 2131297710;

    public static int tv_property = 2131297711;

    public static int tv_questions_title = 2131297712;

    public static int tv_rating = 2131297713;

    public static int tv_rating_count = 2131297714;

    public static int tv_rating_label = 2131297715;

    public static int tv_reason = 2131297716;

    public static int tv_reason_title = 2131297717;

    public static int tv_recent_searches_title = 2131297718;

    public static int tv_review_cons = 2131297719;

    public static int tv_review_empty_subtitle = 2131297720;

    public static int tv_review_empty_title = 2131297721;

    public static int tv_review_pros = 2131297722;

    public static int tv_review_rating = 2131297723;

    public static int tv_review_rating_label = 2131297724;

    public static int tv_review_title = 2131297725;

    public static int tv_reviews_bookingcom_poweredby = 2131297726;

    public static int tv_reviews_bookingcom_subtitle = 2131297727;

    public static int tv_reviews_bookingcom_title = 2131297728;

    public static int tv_reviews_reviewed_label = 2131297729;

    public static int tv_second = 2131297730;

    public static int tv_short_summary = 2131297731;

    public static int tv_sleeping_capacity = 2131297732;

    public static int tv_subheading = 2131297733;

    public static int tv_subtitle = 2131297734;

    public static int tv_suffix = 2131297735;

    public static int tv_t_and_c_title = 2131297736;

    public static int tv_terms = 2131297737;

    public static int tv_title = 2131297738;

    public static int tv_top_locations_title = 2131297739;

    public static int tv_top_offers_title = 2131297740;

    public static int tv_total_price_description = 2131297741;

    public static int tv_total_price_label = 2131297742;

    public static int tv_total_price_value = 2131297743;

    public static int tv_viewed_offers_title = 2131297744;

    public static int tv_written_review_count = 2131297745;

    /**
     * v_ fields run 2131297752 to 2131297773, with 2131297768 and 2131297770 missing just before
     * v_ratings and v_sidebar.
     */
    public static int v_accommodation_divider = 2131297752;

    public static int v_amenities_divider = 2131297753;

    public static int v_divider_info = 2131297754;

    public static int v_divider_message = 2131297755;

    public static int v_divider_reason = 2131297756;

    public static int v_edge = 2131297757;

    public static int v_indicator = 2131297758;

    public static int v_inspiration_image_gradient = 2131297759;

    public static int v_logo_gradient = 2131297760;

    public static int v_offer_card_media = 2131297761;

    public static int v_offer_info = 2131297762;

    public static int v_order_card_image = 2131297763;

    public static int v_order_card_info = 2131297764;

    public static int v_price = 2131297765;

    public static int v_price_divider = 2131297766;

    public static int v_price_histogram = 2131297767;

    public static int v_ratings = 2131297769;

    public static int v_sidebar = 2131297771;

    public static int v_sign_up_buttons = 2131297772;

    public static int v_tooltip = 2131297773;

    /**
     * vgpiLoader (2131297776) and view (2131297777) come after the v_ names because '_' precedes
     * 'g' and 'i'.
     */
    public static int vgpiLoader = 2131297776;

    public static int view = 2131297777;

    public static int vp_content = 2131297787;

    public static int vp_gallery = 2131297788;

    /**
     * vs_ fields take 2131297789 to 2131297793. vsp_children takes 2131297794 and sorts after
     * vs_pets because '_' precedes 'p'.
     */
    public static int vs_adults = 2131297789;

    public static int vs_bathrooms = 2131297790;

    public static int vs_bedrooms = 2131297791;

    public static int vs_children = 2131297792;

    public static int vs_pets = 2131297793;

    public static int vsp_children = 2131297794;

    /**
     * w_ fields run 2131297795 to 2131297808 with no gap. window_close then starts at 2131297811.
     */
    public static int w_booking_rating = 2131297795;

    public static int w_check_in = 2131297796;

    public static int w_check_out = 2131297797;

    public static int w_dynamic_container = 2131297798;

    public static int w_feedback_flipper = 2131297799;

    public static int w_flipper = 2131297800;

    public static int w_form = 2131297801;

    public static int w_header_container = 2131297802;

    public static int w_house_rules_dates_container = 2131297803;

    public static int w_multi_wishlist = 2131297804;

    public static int w_price_loading = 2131297805;

    public static int w_sendng_indicator = 2131297806;

    public static int w_stars = 2131297807;

    public static int w_toolbar = 2131297808;

    public static int window_close = 2131297811;

    public static int window_content = 2131297812;

    public static int window_header = 2131297813;

    public static int window_title = 2131297814;

    /**
     * Follows window_title because 's' sorts after 'n'. wrapper_ fields then jump to 2131297824.
     */
    public static int wishlist_items = 2131297815;

    public static int wrapper_button = 2131297824;

    public static int wrapper_card = 2131297825;

    /**
     * wv_ fields are 2131297827 and 2131297828, the highest values before page_indicator.
     * page_indicator is 108 higher, at 2131297936, and is the only name out of character-code
     * order, so keeping it last keeps the values ascending.
     */
    public static int wv_browser = 2131297827;

    public static int wv_html_content = 2131297828;

    /** The gallery's "position/count" label (gallery_activity); pinned in public.xml. */
    public static int page_indicator = 2131297936;
}
