/*
 * Picks, for an inflated Android data binding layout, which binding class to build, and answers
 * the reverse lookups from tag strings and property ids. getDataBinder turns the platform layout
 * resource id into a dense index through layoutIds, splits that index into blocks of 50, and hands
 * it to one of four getBindingGroup methods. Each of those checks the root view's tag string and
 * either builds the matching binding or throws. The overload taking a View array serves only the
 * layouts whose bindings are built from several views, and it reads the tag of the first view
 * alone. getLayoutId maps a tag back to its resource id through LayoutIdHolder,
 * convertBrIdToString maps a property id to its name through BrIdHolder, and collectDependencies
 * lists other mappers. A layout resolves only when its index in layoutIds, its case labels in the
 * switches and its tag strings in layoutTags all agree.
 */
package com.teldevo;

import app.databinding.AlternativeSearchItemBinding2;
import app.databinding.AppBarRecyclerBindingImpl;
import app.databinding.AppBarWebBindingImpl;
import app.databinding.AvailabilityCalendarBindingImpl;
import app.databinding.BannerBindingImpl;
import app.databinding.BelbeRioBindingImpl;
import app.databinding.BookingComReviewsBinding;
import app.databinding.BookingNotFoundBinding;
import app.databinding.BookingRatingContainerBinding;
import app.databinding.BookingSummaryBinding;
import app.databinding.CancellationReasonBinding2;
import app.databinding.CancellationReasonItemBindingImpl;
import app.databinding.CancellationReviewStepBinding;
import app.databinding.CancellationSentStepBindingImpl;
import app.databinding.CancellationStepBinding;
import app.databinding.CardInfoBindingImpl;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckboxInfoBinding;
import app.databinding.ComposeTextBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.ContactInfoItemBindingImpl;
import app.databinding.ContentInfoBinding;
import app.databinding.CostFilterDialogBinding;
import app.databinding.CostsBinding2;
import app.databinding.CustomerSupportButtonBinding2;
import app.databinding.CustomerSupportTextBinding;
import app.databinding.DeleteAccountBinding;
import app.databinding.DetailsBinding;
import app.databinding.DetailsContentBinding;
import app.databinding.TalsaNiaInfoItemBindingImpl;
import app.databinding.DetailsListItemBinding2;
import app.databinding.DetailsListItemLandscapeBinding;
import app.databinding.DetailsVisibilityBinding;
import app.databinding.DhqiTitleBinding;
import app.databinding.DiliSectionBinding;
import app.databinding.DistanceUnitsSectionBinding;
import app.databinding.DropDownViewBindingImpl;
import app.databinding.EmptyItemBindingImpl;
import app.databinding.EmptySearchItemBindingImpl;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FeedbackDialogBindingImpl;
import app.databinding.FilterBindingImpl;
import app.databinding.FilterItemBinding;
import app.databinding.FilterResetBinding;
import app.databinding.FiltersBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FragmentFiltersBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameContainerBinding3;
import app.databinding.FrameContainerBinding4;
import app.databinding.DordaTixBindingImpl;
import app.databinding.FrontDoorBinding2;
import app.databinding.FrontDoorBindingImpl;
import app.databinding.FullScreenContainerBinding;
import app.databinding.GalleryBindingImpl;
import app.databinding.GalleryHeaderBinding;
import app.databinding.GalleryOverviewImageItemBindingImpl;
import app.databinding.HelpCenterBinding;
import app.databinding.HelpNoConfirmationStepBindingImpl;
import app.databinding.HelpQuestionItemBindingImpl;
import app.databinding.HelpQuestionsFragmentBinding;
import app.databinding.HelpWrongEmailStepBinding2;
import app.databinding.HouseRuleBindingImpl;
import app.databinding.HouseRulesDatesBindingImpl;
import app.databinding.HtmlContentBindingImpl;
import app.databinding.IconTextBinding;
import app.databinding.InfogroupActivityBindingImpl;
import app.databinding.IconTextItemBindingImpl;
import app.databinding.IconTextRowBinding;
import app.databinding.IconTitleRowBinding;
import app.databinding.IconValueBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageTitleItemBinding;
import app.databinding.InfoGroupBindingImpl;
import app.databinding.InfoListItemBinding2;
import app.databinding.InfoStatusBindingImpl;
import app.databinding.InlineOffersItemBindingImpl;
import app.databinding.ListScreenBinding;
import app.databinding.ListWithTitleBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.LoadingOverlayBinding;
import app.databinding.LoginButtonBinding;
import app.databinding.MapBinding;
import app.databinding.MapFragmentBindingImpl;
import app.databinding.MapLoadingItemBindingImpl;
import app.databinding.MapMarkerTooltipBinding;
import app.databinding.MapViewBinding;
import app.databinding.PelriRelBinding2;
import app.databinding.NliItemBinding;
import app.databinding.NotFoundImageBinding;
import app.databinding.NotificationBindingImpl;
import app.databinding.OccurrenceDetailsBinding;
import app.databinding.OfferCardBinding;
import app.databinding.OfferCardBinding2;
import app.databinding.MapListItemBindingImpl;
import app.databinding.OfferCardBindingImpl2;
import app.databinding.OfferCardBindingImpl3;
import app.databinding.OfferCardSerpBindingImpl;
import app.databinding.OfferDetailsBindingImpl;
import app.databinding.OfferPriceBinding;
import app.databinding.OfferPriceBinding2;
import app.databinding.OfferPriceBindingImpl;
import app.databinding.OfferUnitListLabelItemBindingImpl;
import app.databinding.OnsiteInquiryFormBinding;
import app.databinding.OrderDetailsBindingImpl;
import app.databinding.OrderItemBinding;
import app.databinding.OrderListItemBindingImpl;
import app.databinding.OrderLocationBinding;
import app.databinding.OrderPageBinding;
import app.databinding.OrderStatusBindingImpl;
import app.databinding.OrdersFragmentBindingImpl;
import app.databinding.OucidvInfoBinding;
import app.databinding.OwnerInfoBindingImpl;
import app.databinding.OwnerLoginSectionBindingImpl;
import app.databinding.PersistentListBinding;
import app.databinding.PfiFilterItemBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.PlusMinusItemBinding;
import app.databinding.PolicyItemBinding;
import app.databinding.PopularLocationsBindingImpl;
import app.databinding.PreviewCardBindingImpl;
import app.databinding.PriceInfoBindingImpl;
import app.databinding.PriceInfoItemBinding;
import app.databinding.PromotionCardBindingImpl;
import app.databinding.PropertyIdItemBindingImpl;
import app.databinding.RadioItemBinding;
import app.databinding.RatingBinding;
import app.databinding.RatingFilterItemBindingImpl;
import app.databinding.RatingSummaryBinding;
import app.databinding.ReasonInputStepBinding;
import app.databinding.RequestPermissionBinding;
import app.databinding.ReviewBookingListItemBindingImpl;
import app.databinding.ReviewEmptyItemBinding;
import app.databinding.ReviewListItemBindingImpl;
import app.databinding.ReviewRatingBinding;
import app.databinding.ReviewsBinding;
import app.databinding.ReviewsBindingImpl;
import app.databinding.RoomInfoBindingImpl;
import app.databinding.RoomListBinding;
import app.databinding.RoomsInfoBinding;
import app.databinding.SalesArgumentBindingImpl;
import app.databinding.SavingsIconBindingImpl;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SearchCardBinding2;
import app.databinding.SearchCardBindingImpl;
import app.databinding.SearchHeaderBindingImpl;
import app.databinding.SearchHeadingBinding;
import app.databinding.SearchHistoryItemBinding;
import app.databinding.LegalInfoBinding;
import app.databinding.SloiOfferBinding;
import app.databinding.SelectableIconLabelBinding;
import app.databinding.SelectionListItemBindingImpl;
import app.databinding.ServicesListBinding;
import app.databinding.ServicesOptionItemBindingImpl;
import app.databinding.ServicesPlusMinusItemBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsOpenButtonBindingImpl;
import app.databinding.ShowMoreBinding;
import app.databinding.SidebarCardBinding;
import app.databinding.SignInEmailBinding;
import app.databinding.SignInEmailBinding4;
import app.databinding.SignInEmailBindingImpl;
import app.databinding.SignInEmailBindingImpl2;
import app.databinding.SignOutBindingImpl;
import app.databinding.SignUpButtonsBinding2;
import app.databinding.SignUpButtonsBinding3;
import app.databinding.SignUpFailureScreenBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.SingleWishListBinding;
import app.databinding.SpaceAndTextBinding;
import app.databinding.TabsFragmentBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TextPairBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.TopLocationItemBindingImpl;
import app.databinding.TripPriceItemBinding;
import app.databinding.TwoTextViewsBinding;
import app.databinding.ValueCheckBoxBinding;
import app.databinding.ValueItemBinding2;
import app.databinding.ValueSpinnerBindingImpl;
import app.databinding.LabelCountBinding;
import app.databinding.VisibilityBinding;
import app.databinding.WindowDialogBinding;
import app.databinding.WishListCountBinding;
import app.databinding.WishListEditBindingImpl;
import app.databinding.WishListMapBindingImpl;
import app.databinding.WishListSaveBindingImpl;
import app.databinding.WishlistBinding;
import app.databinding.WishListEditBinding;

import app.resources2.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads static tables that are filled once in static
 * initializers and only read afterwards, so any number of instances behave alike. The four
 * overrides are the entry points the data binding library calls. The getBindingGroup methods are
 * private helpers reached only from the single-view getDataBinder, which passes each of them just
 * the indices of its own block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal indices (1..188) used by the switches below.
  private static final SparseIntArray layoutIds = new SparseIntArray(189);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder reads 0 as "not a layout of this mapper". A layout put here with index 0 could
    // never be reached. The key is the resource id from LayoutIds; the value is the number that
    // the case labels switch on.
    layoutIds.put(LayoutIds.account_deletion_fragment, 1);
    layoutIds.put(LayoutIds.account_deletion_result_fragment, 2);
    layoutIds.put(LayoutIds.account_deletion_selection_item, 3);
    layoutIds.put(LayoutIds.account_deletion_survey_fragment, 4);
    layoutIds.put(LayoutIds.alternative_search_item, 5);
    layoutIds.put(LayoutIds.availability_calendar_activity, 6);
    layoutIds.put(LayoutIds.basic_browser_activity, 7);
    layoutIds.put(LayoutIds.bookable_services_fragment, 8);
    layoutIds.put(LayoutIds.booking_feedback_view, 9);
    layoutIds.put(LayoutIds.bottom_nav_item, 10);
    layoutIds.put(LayoutIds.cancellation_activity, 11);
    layoutIds.put(LayoutIds.cancellation_date_item, 12);
    layoutIds.put(LayoutIds.cancellation_reason_item, 13);
    layoutIds.put(LayoutIds.cancellation_reason_step_fragment, 14);
    layoutIds.put(LayoutIds.cancellation_review_step_fragment, 15);
    layoutIds.put(LayoutIds.cancellation_sent_step_fragment, 16);
    layoutIds.put(LayoutIds.comparison_fragment, 17);
    layoutIds.put(LayoutIds.costs_activity, 18);
    layoutIds.put(LayoutIds.costs_cancellation_item, 19);
    layoutIds.put(LayoutIds.costs_paid_item, 20);
    layoutIds.put(LayoutIds.costs_text_item, 21);
    layoutIds.put(LayoutIds.costs_text_with_price_item, 22);
    layoutIds.put(LayoutIds.costs_total_price_item, 23);
    layoutIds.put(LayoutIds.customer_support_activity, 24);
    layoutIds.put(LayoutIds.customer_support_button_item, 25);
    layoutIds.put(LayoutIds.customer_support_contact_item, 26);
    layoutIds.put(LayoutIds.customer_support_text_item, 27);
    // Index 28 is the first of the layouts whose binding is built from a View array. The
    // multi-view getDataBinder has its own case 28, and getBindingGroup1 wraps the single view in
    // a one-element array, so renumbering this entry means changing the case label in both
    // switches.
    layoutIds.put(LayoutIds.details_description_view, 28);
    layoutIds.put(LayoutIds.details_fragment, 29);
    layoutIds.put(LayoutIds.details_free_cancellation_view, 30);
    layoutIds.put(LayoutIds.details_help_activity, 31);
    layoutIds.put(LayoutIds.details_help_info_activity, 32);
    layoutIds.put(LayoutIds.details_help_info_item, 33);
    layoutIds.put(LayoutIds.details_help_question_item, 34);
    layoutIds.put(LayoutIds.details_infogroup_summary_view, 35);
    // Index 36 also has a case in the multi-view getDataBinder; both case labels must stay equal
    // to this value.
    layoutIds.put(LayoutIds.details_item_availability, 36);
    layoutIds.put(LayoutIds.details_item_availability_guests, 37);
    layoutIds.put(LayoutIds.details_item_booking_rating, 38);
    layoutIds.put(LayoutIds.details_item_booking_view, 39);
    // Index 40 is served by both getDataBinder overloads, so its case label appears in two
    // switches.
    layoutIds.put(LayoutIds.details_item_cost_breakdown, 40);
    layoutIds.put(LayoutIds.details_item_divider, 41);
    layoutIds.put(LayoutIds.details_item_house_rules, 42);
    layoutIds.put(LayoutIds.details_item_included_services, 43);
    layoutIds.put(LayoutIds.details_item_legal_info, 44);
    // Index 45 is another View-array layout with a case in each getDataBinder path.
    layoutIds.put(LayoutIds.details_item_map, 45);
    layoutIds.put(LayoutIds.details_item_optional_extras, 46);
    layoutIds.put(LayoutIds.details_item_owner_info, 47);
    // Index 48 likewise has a multi-view case, and getBindingGroup1 wraps the lone view for it.
    layoutIds.put(LayoutIds.details_item_property_address, 48);
    layoutIds.put(LayoutIds.details_item_property_id, 49);
    // Last index of the first block: (50 - 1) / 50 = 0, so getBindingGroup1 handles it.
    layoutIds.put(LayoutIds.details_item_ratings_view, 50);
    // First index of the second block, because (51 - 1) / 50 = 1 routes it to getBindingGroup2. It
    // is also one of the View-array layouts with a case in the multi-view getDataBinder.
    layoutIds.put(LayoutIds.details_item_rooms, 51);
    layoutIds.put(LayoutIds.details_item_terms_and_conditions, 52);
    layoutIds.put(LayoutIds.details_item_units, 53);
    // One index, two tag strings: layoutTags maps both the plain tag and the layout-w600dp-land
    // tag of this layout to the same resource id, and case 54 builds a different binding class for
    // each tag.
    layoutIds.put(LayoutIds.details_list_item, 54);
    // Index 55 also covers two tag strings, the plain one and a layout-w600dp-land one, each with
    // its own binding class in getBindingGroup2.
    layoutIds.put(LayoutIds.details_loading_item, 55);
    layoutIds.put(LayoutIds.details_map_fragment, 56);
    // Index 57 covers the plain tag and a layout-w600dp tag. This qualifier differs from the
    // w600dp-land one used for indices 54 and 55.
    layoutIds.put(LayoutIds.details_not_found_item, 57);
    layoutIds.put(LayoutIds.empty_item, 58);
    layoutIds.put(LayoutIds.empty_orders_not_signed_view, 59);
    layoutIds.put(LayoutIds.empty_search_item, 60);
    layoutIds.put(LayoutIds.empty_single_wishlist_item, 61);
    layoutIds.put(LayoutIds.filters_fragment, 62);
    layoutIds.put(LayoutIds.filters_free_cancellation_view, 63);
    layoutIds.put(LayoutIds.filters_property_item, 64);
    layoutIds.put(LayoutIds.filters_rating_item, 65);
    layoutIds.put(LayoutIds.filters_sale_type_item, 66);
    layoutIds.put(LayoutIds.filters_type_item, 67);
    layoutIds.put(LayoutIds.floating_log_view, 68);
    layoutIds.put(LayoutIds.floating_permission_activity, 69);
    layoutIds.put(LayoutIds.front_door_fragment, 70);
    layoutIds.put(LayoutIds.gallery_activity, 71);
    layoutIds.put(LayoutIds.gallery_overview_fragment, 72);
    layoutIds.put(LayoutIds.gallery_overview_image_item, 73);
    layoutIds.put(LayoutIds.guests_fragment, 74);
    layoutIds.put(LayoutIds.guests_selectors_view, 75);
    layoutIds.put(LayoutIds.help_activity, 76);
    layoutIds.put(LayoutIds.help_no_booking_step_fragment, 77);
    layoutIds.put(LayoutIds.help_no_confirmation_step_fragment, 78);
    layoutIds.put(LayoutIds.help_question_item, 79);
    layoutIds.put(LayoutIds.help_questions_step_fragment, 80);
    layoutIds.put(LayoutIds.help_wrong_email_step_fragment, 81);
    layoutIds.put(LayoutIds.highlight_item, 82);
    layoutIds.put(LayoutIds.house_rooms_list_item, 83);
    layoutIds.put(LayoutIds.house_rules_list_item, 84);
    layoutIds.put(LayoutIds.htg_front_door_fragment, 85);
    layoutIds.put(LayoutIds.html_content_activity, 86);
    // Index 87 is a View-array layout handled in both getDataBinder overloads.
    layoutIds.put(LayoutIds.image_inside_text_view, 87);
    layoutIds.put(LayoutIds.info_list_item, 88);
    layoutIds.put(LayoutIds.inline_filters_item, 89);
    layoutIds.put(LayoutIds.inline_filters_values_item, 90);
    layoutIds.put(LayoutIds.inline_offers_item, 91);
    layoutIds.put(LayoutIds.legal_info_description_item, 92);
    layoutIds.put(LayoutIds.loading_view, 93);
    layoutIds.put(LayoutIds.log_item, 94);
    layoutIds.put(LayoutIds.main_activity, 95);
    layoutIds.put(LayoutIds.map_empty_item, 96);
    layoutIds.put(LayoutIds.map_fragment, 97);
    layoutIds.put(LayoutIds.map_list_item, 98);
    layoutIds.put(LayoutIds.map_loading_item, 99);
    // Last index of the second block: (100 - 1) / 50 = 1.
    layoutIds.put(LayoutIds.meta_review_item, 100);
    // First index of the third block: (101 - 1) / 50 = 2 routes it to getBindingGroup3.
    layoutIds.put(LayoutIds.multi_wishlist_fragment, 101);
    layoutIds.put(LayoutIds.multi_wishlist_list_item, 102);
    layoutIds.put(LayoutIds.network_status_view, 103);
    layoutIds.put(LayoutIds.notification_list_header, 104);
    layoutIds.put(LayoutIds.notification_list_item, 105);
    layoutIds.put(LayoutIds.offer_card_comparison, 106);
    layoutIds.put(LayoutIds.offer_card_comparison_header, 107);
    layoutIds.put(LayoutIds.offer_card_gallery_view, 108);
    layoutIds.put(LayoutIds.offer_card_info_details_view, 109);
    layoutIds.put(LayoutIds.offer_card_info_serp_view, 110);
    layoutIds.put(LayoutIds.offer_card_info_view, 111);
    layoutIds.put(LayoutIds.offer_card_media_view, 112);
    // Index 113 has a multi-view case too; keep both labels in step with this value.
    layoutIds.put(LayoutIds.offer_card_ratings_view, 113);
    layoutIds.put(LayoutIds.offer_unit_card_info_description_view, 114);
    layoutIds.put(LayoutIds.offer_unit_card_info_view, 115);
    layoutIds.put(LayoutIds.offer_unit_list_item, 116);
    layoutIds.put(LayoutIds.offer_unit_list_label_item, 117);
    layoutIds.put(LayoutIds.onsite_inquiry_activity, 118);
    layoutIds.put(LayoutIds.order_card_image_view, 119);
    layoutIds.put(LayoutIds.order_card_info_details_view, 120);
    layoutIds.put(LayoutIds.order_card_info_view, 121);
    layoutIds.put(LayoutIds.order_fragment, 122);
    layoutIds.put(LayoutIds.order_list_item, 123);
    layoutIds.put(LayoutIds.order_status_badge, 124);
    layoutIds.put(LayoutIds.orders_fragment, 125);
    layoutIds.put(LayoutIds.orders_loading_item, 126);
    layoutIds.put(LayoutIds.orders_tab_page_fragment, 127);
    layoutIds.put(LayoutIds.owner_login_layout, 128);
    layoutIds.put(LayoutIds.payment_option_list_item, 129);
    layoutIds.put(LayoutIds.pill_view_with_count, 130);
    layoutIds.put(LayoutIds.policy_activity, 131);
    layoutIds.put(LayoutIds.policy_item, 132);
    layoutIds.put(LayoutIds.previous_filter_item, 133);
    layoutIds.put(LayoutIds.profile_parent_fragment, 134);
    layoutIds.put(LayoutIds.promotion_card_text_with_icon, 135);
    layoutIds.put(LayoutIds.promotion_card_text_with_image, 136);
    layoutIds.put(LayoutIds.reason_to_book_item, 137);
    layoutIds.put(LayoutIds.reasons_to_book_view, 138);
    layoutIds.put(LayoutIds.recent_searches_item, 139);
    layoutIds.put(LayoutIds.review_booking_empty_item, 140);
    layoutIds.put(LayoutIds.review_booking_footer_item, 141);
    layoutIds.put(LayoutIds.review_booking_header_item, 142);
    layoutIds.put(LayoutIds.review_booking_list_item, 143);
    layoutIds.put(LayoutIds.review_list_item, 144);
    layoutIds.put(LayoutIds.review_list_ratings_view, 145);
    layoutIds.put(LayoutIds.reviews_activity, 146);
    layoutIds.put(LayoutIds.room_info_activity, 147);
    // Index 148 is served by the multi-view switch as well as by getBindingGroup3.
    layoutIds.put(LayoutIds.sales_argument_view, 148);
    // Index 149 covers two tags, the plain one and a layout-w600dp one; case 149 in
    // getBindingGroup3 picks a binding class per tag.
    layoutIds.put(LayoutIds.search_card_layout, 149);
    // Last index of the third block: (150 - 1) / 50 = 2.
    layoutIds.put(LayoutIds.search_fragment, 150);
    // First index of the fourth block: (151 - 1) / 50 = 3 routes it to getBindingGroup4.
    layoutIds.put(LayoutIds.search_legal_info_item, 151);
    layoutIds.put(LayoutIds.search_list_csat_item, 152);
    layoutIds.put(LayoutIds.search_list_not_found_item, 153);
    layoutIds.put(LayoutIds.search_list_offer_item, 154);
    layoutIds.put(LayoutIds.search_loading_item, 155);
    layoutIds.put(LayoutIds.search_popular_locations_item, 156);
    layoutIds.put(LayoutIds.services_activity, 157);
    layoutIds.put(LayoutIds.services_add_item, 158);
    layoutIds.put(LayoutIds.services_optional_item, 159);
    layoutIds.put(LayoutIds.services_options_element_item, 160);
    layoutIds.put(LayoutIds.services_options_item, 161);
    layoutIds.put(LayoutIds.services_plus_minus_item, 162);
    layoutIds.put(LayoutIds.settings_fragment, 163);
    layoutIds.put(LayoutIds.settings_selection_list_mvi_item, 164);
    layoutIds.put(LayoutIds.sign_in_bottom_sheet_fragment, 165);
    layoutIds.put(LayoutIds.sign_in_email_activity, 166);
    layoutIds.put(LayoutIds.sign_in_email_input_view, 167);
    layoutIds.put(LayoutIds.sign_in_email_sent_view, 168);
    layoutIds.put(LayoutIds.sign_in_predefined_email_view, 169);
    layoutIds.put(LayoutIds.sign_out_activity, 170);
    layoutIds.put(LayoutIds.sign_up_failure_activity, 171);
    layoutIds.put(LayoutIds.single_selection_item, 172);
    layoutIds.put(LayoutIds.single_wishlist_fragment, 173);
    layoutIds.put(LayoutIds.tabs_fragment, 174);
    layoutIds.put(LayoutIds.top_location_item, 175);
    // Indices 176 and 179 to 183 are the remaining View-array layouts, each with a case in the
    // multi-view getDataBinder and a wrapped-view case in getBindingGroup4.
    layoutIds.put(LayoutIds.view_date_selection, 176);
    layoutIds.put(LayoutIds.view_filters_button, 177);
    layoutIds.put(LayoutIds.view_gallery_progress_indicator, 178);
    layoutIds.put(LayoutIds.view_map_marker, 179);
    layoutIds.put(LayoutIds.view_map_marker_tooltip, 180);
    layoutIds.put(LayoutIds.view_sign_up_buttons, 181);
    // Index 182 is one of the View-array layouts, so its label appears in both switches.
    layoutIds.put(LayoutIds.view_value_spinner, 182);
    layoutIds.put(LayoutIds.view_value_stepper, 183);
    layoutIds.put(LayoutIds.wishlist_create_list_item, 184);
    layoutIds.put(LayoutIds.wishlist_edit_activity, 185);
    layoutIds.put(LayoutIds.wishlist_edit_list_item, 186);
    layoutIds.put(LayoutIds.wishlist_map_activity, 187);
    layoutIds.put(LayoutIds.wishlist_save_activity, 188);
    // 189 is the highest index and matches the capacity given to the SparseIntArray. A new layout
    // appended here would take 190. An index of 201 or more would compute group 4 in
    // getDataBinder, which has no case, and the call would quietly return null.
    layoutIds.put(LayoutIds.infogroup_activity, 189);
    // This key comes from com.teldevo.R.layout rather than LayoutIds. The same expression keys the
    // matching tag in layoutTags, so both tables resolve to one resource id.
    layoutIds.put(com.teldevo.R.layout.booking_feedback_activity, 190);
    // Index 191 is the largest value put into this table. (191 - 1) / 50 = 3, so getBindingGroup4
    // handles it through case 191.
    layoutIds.put(LayoutIds.interstitial_activity, 191);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first turned into the dense
   * index. An id this table does not hold gives 0, and the method returns null instead of
   * throwing. A known id whose view carries no tag throws RuntimeException before any binding
   * class is touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so this lookup also serves as the
    // membership test on the next line.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is a string such as "layout/settings_fragment_0". The group methods compare it
      // with equals, so only an exact match of prefix, name and suffix selects a binding.
      Object tag = view.getTag();
      // For a known layout a tag is required. A null tag throws rather than returning null, so a
      // view that lacks the marker fails here instead of getting a null binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the indices into blocks of 50, so no single switch has to hold
      // every case. For example, index 163 gives (163 - 1) / 50 = 3, which is getBindingGroup4.
      // Index 50 gives 0 and index 51 gives 1, so block k runs from 50k + 1 to 50k + 50.
      switch ((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50.
        case 0:
          return getBindingGroup1(component, view, localizedLayoutId, tag);
        // Indices 51 to 100.
        case 1:
          return getBindingGroup2(component, view, localizedLayoutId, tag);
        // Indices 101 to 150.
        case 2:
          return getBindingGroup3(component, view, localizedLayoutId, tag);
        // Indices 151 to 200. getBindingGroup4 has cases up to 191 and returns null from its
        // default for the rest of that range.
        case 3:
          return getBindingGroup4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the id is not in layoutIds, or when the computed block matches no case. Both
    // give null, not an exception.
    return null;
  }

  /**
   * Builds a binding from several root views, for layouts whose generated binding takes a View
   * array. Only the fifteen indices in its switch are served. For any other known index the switch
   * falls through and null is returned, even though the single-view method would build a binding
   * for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: an id not in layoutIds yields 0 and skips the
    // switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // read here.
      Object tag = views[0].getTag();
      if (tag == null) {
        // Same rule as the single-view path: a known layout without a tag on its first view throws
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the index directly, with no block split, because it holds only fifteen
      // cases. Each of them also appears in one of the single-view group methods, with the same
      // tag string and the same binding class.
      switch(localizedLayoutId) {
        case 28: {
          if ("layout/details_description_view_0".equals(tag)) {
            // The whole array is handed unchanged to the binding's constructor. The single-view
            // case 28 reaches the same constructor by wrapping its one view.
            return new DropDownViewBindingImpl(component, views);
          }
          // A known index with any other tag throws IllegalArgumentException naming the expected
          // layout and echoing the tag received. A tag from a qualified resource folder would land
          // here too, because this case tests only the plain layout/ string.
          throw new IllegalArgumentException("The tag for details_description_view is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/details_item_availability_0".equals(tag)) {
            // Same binding class that getBindingGroup1 builds for index 36 from a one-element
            // array.
            return new OfferDetailsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for details_item_availability is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/details_item_cost_breakdown_0".equals(tag)) {
            // Index 40 builds the same class as in getBindingGroup1, here from the caller's array.
            return new OfferPriceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for details_item_cost_breakdown is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/details_item_map_0".equals(tag)) {
            return new MapViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for details_item_map is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/details_item_property_address_0".equals(tag)) {
            // Shares its constructor with case 48 in getBindingGroup1, which passes a single
            // wrapped view.
            return new TextPairBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for details_item_property_address is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/details_item_rooms_0".equals(tag)) {
            // Index 51 belongs to the second block in the single-view path, where getBindingGroup2
            // wraps the view for this same constructor.
            return new RoomsInfoBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for details_item_rooms is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/image_inside_text_view_0".equals(tag)) {
            return new IconTextRowBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for image_inside_text_view is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/offer_card_ratings_view_0".equals(tag)) {
            return new ComposeTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for offer_card_ratings_view is invalid. Received: " + tag);
        }
        case 148: {
          if ("layout/sales_argument_view_0".equals(tag)) {
            // Index 148 is served in the single-view path by getBindingGroup3 with the same class.
            return new SavingsIconBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for sales_argument_view is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/view_date_selection_0".equals(tag)) {
            // The cases from 176 on match the wrapped-view cases at the end of getBindingGroup4,
            // one for one.
            return new TwoTextViewsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_date_selection is invalid. Received: " + tag);
        }
        case 179: {
          if ("layout/view_map_marker_0".equals(tag)) {
            return new MapMarkerTooltipBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_map_marker is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/view_map_marker_tooltip_0".equals(tag)) {
            return new SpaceAndTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_map_marker_tooltip is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/view_sign_up_buttons_0".equals(tag)) {
            return new SignUpButtonsBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sign_up_buttons is invalid. Received: " + tag);
        }
        case 182: {
          if ("layout/view_value_spinner_0".equals(tag)) {
            return new ValueSpinnerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_value_spinner is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/view_value_stepper_0".equals(tag)) {
            // Last case in this switch. Index 184 and above are not View-array layouts, so they
            // fall through to null.
            return new FilterItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_value_stepper is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id unknown to layoutIds and for any known index outside the fifteen cases
    // above.
    return null;
  }

  /**
   * Handles indices 1 to 50, which getDataBinder routes here when (index - 1) / 50 is 0. Each case
   * accepts only the tag string it names and builds that binding. Any other tag throws
   * IllegalArgumentException, and an index without a case returns null from the default.
   */
  private  ViewDataBinding getBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // Every tag tested in this method has the form layout/<name>_0. A view inflated from a
        // qualified folder, for instance layout-w600dp, carries a different string and is rejected
        // unless a case lists it.
        if ("layout/account_deletion_fragment_0".equals(tag)) {
          return new DeleteAccountBinding(component, view);
        }
        // The message names the layout and echoes the received tag, so a mismatch shows which
        // variant was actually inflated.
        throw new IllegalArgumentException("The tag for account_deletion_fragment is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/account_deletion_result_fragment_0".equals(tag)) {
          return new FeedbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_deletion_result_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/account_deletion_selection_item_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_deletion_selection_item is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/account_deletion_survey_fragment_0".equals(tag)) {
          return new ReasonInputStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_deletion_survey_fragment is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/alternative_search_item_0".equals(tag)) {
          return new AlternativeSearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for alternative_search_item is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/availability_calendar_activity_0".equals(tag)) {
          return new AvailabilityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for availability_calendar_activity is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/basic_browser_activity_0".equals(tag)) {
          return new AppBarWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basic_browser_activity is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/bookable_services_fragment_0".equals(tag)) {
          return new ServicesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bookable_services_fragment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/booking_feedback_view_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_feedback_view is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/bottom_nav_item_0".equals(tag)) {
          return new NotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_nav_item is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/cancellation_activity_0".equals(tag)) {
          return new FrameContainerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_activity is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/cancellation_date_item_0".equals(tag)) {
          return new CancellationStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_date_item is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/cancellation_reason_item_0".equals(tag)) {
          return new CancellationReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_reason_item is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/cancellation_reason_step_fragment_0".equals(tag)) {
          return new CancellationReasonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_reason_step_fragment is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/cancellation_review_step_fragment_0".equals(tag)) {
          return new CancellationReviewStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_review_step_fragment is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/cancellation_sent_step_fragment_0".equals(tag)) {
          return new CancellationSentStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_sent_step_fragment is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/comparison_fragment_0".equals(tag)) {
          return new CostFilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comparison_fragment is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/costs_activity_0".equals(tag)) {
          return new CostsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_activity is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/costs_cancellation_item_0".equals(tag)) {
          return new ShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_cancellation_item is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/costs_paid_item_0".equals(tag)) {
          return new PriceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_paid_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/costs_text_item_0".equals(tag)) {
          return new ContactInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_text_item is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/costs_text_with_price_item_0".equals(tag)) {
          return new PriceInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_text_with_price_item is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/costs_total_price_item_0".equals(tag)) {
          return new TripPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for costs_total_price_item is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/customer_support_activity_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_support_activity is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/customer_support_button_item_0".equals(tag)) {
          return new CustomerSupportButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_support_button_item is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/customer_support_contact_item_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_support_contact_item is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/customer_support_text_item_0".equals(tag)) {
          return new CustomerSupportTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_support_text_item is invalid. Received: " + tag);
      }
      // Same binding class as case 28 in the multi-view getDataBinder. Its constructor takes
      // View[], so the single view is wrapped in a one-element array.
      case 28: {
        if ("layout/details_description_view_0".equals(tag)) {
          return new DropDownViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_description_view is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/details_fragment_0".equals(tag)) {
          return new DetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_fragment is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/details_free_cancellation_view_0".equals(tag)) {
          return new DetailsContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_free_cancellation_view is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/details_help_activity_0".equals(tag)) {
          return new HelpCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_help_activity is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/details_help_info_activity_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_help_info_activity is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/details_help_info_item_0".equals(tag)) {
          return new TalsaNiaInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_help_info_item is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/details_help_question_item_0".equals(tag)) {
          return new DhqiTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_help_question_item is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/details_infogroup_summary_view_0".equals(tag)) {
          return new InfoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_infogroup_summary_view is invalid. Received: " + tag);
      }
      // The View-array constructor is reached here with a one-element array built around the lone
      // root view.
      case 36: {
        if ("layout/details_item_availability_0".equals(tag)) {
          return new OfferDetailsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_item_availability is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/details_item_availability_guests_0".equals(tag)) {
          return new OfferPriceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_availability_guests is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/details_item_booking_rating_0".equals(tag)) {
          return new BookingComReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_booking_rating is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/details_item_booking_view_0".equals(tag)) {
          return new BookingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_booking_view is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/details_item_cost_breakdown_0".equals(tag)) {
          // Wrapped for the same reason as case 28: OfferPriceBinding is constructed from an array
          // in both getDataBinder paths.
          return new OfferPriceBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_item_cost_breakdown is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/details_item_divider_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_divider is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/details_item_house_rules_0".equals(tag)) {
          return new HouseRulesDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_house_rules is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/details_item_included_services_0".equals(tag)) {
          return new DetailsVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_included_services is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/details_item_legal_info_0".equals(tag)) {
          return new DiliSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_legal_info is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/details_item_map_0".equals(tag)) {
          // MapViewBinding takes a View array, so the one root view is wrapped before the call.
          return new MapViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_item_map is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/details_item_optional_extras_0".equals(tag)) {
          return new BelbeRioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_optional_extras is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/details_item_owner_info_0".equals(tag)) {
          return new OwnerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_owner_info is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/details_item_property_address_0".equals(tag)) {
          // Index 48 is another View-array layout; the wrapping keeps this path and the multi-view
          // path on one constructor.
          return new TextPairBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_item_property_address is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/details_item_property_id_0".equals(tag)) {
          return new PropertyIdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_property_id is invalid. Received: " + tag);
      }
      // Final case of the block: (50 - 1) / 50 = 0 keeps index 50 in this method, while 51 moves
      // to getBindingGroup2.
      case 50: {
        if ("layout/details_item_ratings_view_0".equals(tag)) {
          return new RatingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_ratings_view is invalid. Received: " + tag);
      }
      // Reached only if an index without a case is passed. For indices in layoutIds,
      // getDataBinder's block arithmetic sends only 1 to 50 here, and each of them has a case.
      default: return null;
    }
  }

  /**
   * Handles indices 51 to 100, routed here when (index - 1) / 50 is 1. Cases 54, 55 and 57 accept
   * two tag strings each, one per resource folder, and build a different binding class for each.
   */
  private  ViewDataBinding getBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/details_item_rooms_0".equals(tag)) {
          // First case of this block and a View-array layout, so the view is wrapped as in
          // getBindingGroup1.
          return new RoomsInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for details_item_rooms is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/details_item_terms_and_conditions_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_terms_and_conditions is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/details_item_units_0".equals(tag)) {
          return new DistanceUnitsSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_item_units is invalid. Received: " + tag);
      }
      // The plain layout/ tag and the layout-w600dp-land/ tag both reach index 54 through
      // layoutTags. Each tag selects its own binding class, so a new qualified variant needs a tag
      // check here and an entry in layoutTags.
      case 54: {
        if ("layout/details_list_item_0".equals(tag)) {
          return new DetailsListItemBinding2(component, view);
        }
        if ("layout-w600dp-land/details_list_item_0".equals(tag)) {
          return new DetailsListItemLandscapeBinding(component, view);
        }
        // Thrown for any tag other than the two listed, including a variant from a folder this
        // case does not test.
        throw new IllegalArgumentException("The tag for details_list_item is invalid. Received: " + tag);
      }
      case 55: {
        // The landscape tag is tested first. Both tests are exact equals checks, so their order
        // does not change which binding is built.
        if ("layout-w600dp-land/details_loading_item_0".equals(tag)) {
          return new SidebarCardBinding(component, view);
        }
        if ("layout/details_loading_item_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_loading_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/details_map_fragment_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_map_fragment is invalid. Received: " + tag);
      }
      // For index 57 the second folder is layout-w600dp/, not layout-w600dp-land/ as in cases 54
      // and 55.
      case 57: {
        if ("layout/details_not_found_item_0".equals(tag)) {
          return new ImageTitleItemBinding(component, view);
        }
        if ("layout-w600dp/details_not_found_item_0".equals(tag)) {
          return new CardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_not_found_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/empty_item_0".equals(tag)) {
          return new EmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/empty_orders_not_signed_view_0".equals(tag)) {
          return new OwnerLoginSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_orders_not_signed_view is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/empty_search_item_0".equals(tag)) {
          return new EmptySearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_search_item is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/empty_single_wishlist_item_0".equals(tag)) {
          return new SearchHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_single_wishlist_item is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/filters_fragment_0".equals(tag)) {
          return new FragmentFiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_fragment is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/filters_free_cancellation_view_0".equals(tag)) {
          return new DordaTixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_free_cancellation_view is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/filters_property_item_0".equals(tag)) {
          return new SelectableIconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_property_item is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/filters_rating_item_0".equals(tag)) {
          return new RatingFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_rating_item is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/filters_sale_type_item_0".equals(tag)) {
          return new ValueItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_sale_type_item is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/filters_type_item_0".equals(tag)) {
          return new ValueCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_type_item is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/floating_log_view_0".equals(tag)) {
          return new WindowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_log_view is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/floating_permission_activity_0".equals(tag)) {
          return new RequestPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_permission_activity is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/front_door_fragment_0".equals(tag)) {
          return new FrontDoorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for front_door_fragment is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/gallery_activity_0".equals(tag)) {
          return new GalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_activity is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/gallery_overview_fragment_0".equals(tag)) {
          return new AppBarRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_overview_fragment is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/gallery_overview_image_item_0".equals(tag)) {
          return new GalleryOverviewImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_overview_image_item is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/guests_fragment_0".equals(tag)) {
          return new FiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guests_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/guests_selectors_view_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guests_selectors_view is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/help_activity_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/help_no_booking_step_fragment_0".equals(tag)) {
          return new BookingNotFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_no_booking_step_fragment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/help_no_confirmation_step_fragment_0".equals(tag)) {
          return new HelpNoConfirmationStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_no_confirmation_step_fragment is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/help_question_item_0".equals(tag)) {
          return new HelpQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_question_item is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/help_questions_step_fragment_0".equals(tag)) {
          return new HelpQuestionsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_questions_step_fragment is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/help_wrong_email_step_fragment_0".equals(tag)) {
          return new HelpWrongEmailStepBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for help_wrong_email_step_fragment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/highlight_item_0".equals(tag)) {
          return new IconTitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for highlight_item is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/house_rooms_list_item_0".equals(tag)) {
          return new RoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_rooms_list_item is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/house_rules_list_item_0".equals(tag)) {
          return new HouseRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for house_rules_list_item is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/htg_front_door_fragment_0".equals(tag)) {
          return new FrontDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for htg_front_door_fragment is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/html_content_activity_0".equals(tag)) {
          return new HtmlContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for html_content_activity is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/image_inside_text_view_0".equals(tag)) {
          // IconTextRowBinding is built from an array in both getDataBinder paths, so the lone
          // view is wrapped.
          return new IconTextRowBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for image_inside_text_view is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/info_list_item_0".equals(tag)) {
          return new InfoListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for info_list_item is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/inline_filters_item_0".equals(tag)) {
          return new SearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_filters_item is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/inline_filters_values_item_0".equals(tag)) {
          return new IconValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_filters_values_item is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/inline_offers_item_0".equals(tag)) {
          return new InlineOffersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_offers_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/legal_info_description_item_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for legal_info_description_item is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/loading_view_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/log_item_0".equals(tag)) {
          return new SingleTextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for log_item is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/main_activity_0".equals(tag)) {
          return new FullScreenContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/map_empty_item_0".equals(tag)) {
          return new FilterResetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_empty_item is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/map_list_item_0".equals(tag)) {
          return new MapListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_list_item is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/map_loading_item_0".equals(tag)) {
          return new MapLoadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_loading_item is invalid. Received: " + tag);
      }
      // Last case of this block: (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/meta_review_item_0".equals(tag)) {
          return new ReviewRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for meta_review_item is invalid. Received: " + tag);
      }
      // Reached only for an index without a case. getDataBinder sends only 51 to 100 here, and
      // each of them has a case.
      default: return null;
    }
  }

  /**
   * Handles indices 101 to 150, routed here when (index - 1) / 50 is 2. Case 149 is the only one
   * in this block that accepts two tag strings.
   */
  private  ViewDataBinding getBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the third block: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/multi_wishlist_fragment_0".equals(tag)) {
          return new PelriRelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_wishlist_fragment is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/multi_wishlist_list_item_0".equals(tag)) {
          return new WishListCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_wishlist_list_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/network_status_view_0".equals(tag)) {
          return new SearchCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for network_status_view is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new SettingsOpenButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NliItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/offer_card_comparison_0".equals(tag)) {
          return new OfferCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_comparison is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/offer_card_comparison_header_0".equals(tag)) {
          return new OccurrenceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_comparison_header is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/offer_card_gallery_view_0".equals(tag)) {
          return new GalleryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_gallery_view is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/offer_card_info_details_view_0".equals(tag)) {
          return new OfferCardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_info_details_view is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/offer_card_info_serp_view_0".equals(tag)) {
          return new OfferCardSerpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_info_serp_view is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/offer_card_info_view_0".equals(tag)) {
          return new OfferCardBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_info_view is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/offer_card_media_view_0".equals(tag)) {
          return new SalesArgumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card_media_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/offer_card_ratings_view_0".equals(tag)) {
          // ComposeTextBinding takes a View array, and the multi-view getDataBinder reaches it
          // through its own case 113.
          return new ComposeTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for offer_card_ratings_view is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/offer_unit_card_info_description_view_0".equals(tag)) {
          return new OucidvInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_unit_card_info_description_view is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/offer_unit_card_info_view_0".equals(tag)) {
          return new OfferPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_unit_card_info_view is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/offer_unit_list_item_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_unit_list_item is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/offer_unit_list_label_item_0".equals(tag)) {
          return new OfferUnitListLabelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_unit_list_label_item is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/onsite_inquiry_activity_0".equals(tag)) {
          return new OnsiteInquiryFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onsite_inquiry_activity is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/order_card_image_view_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_card_image_view is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/order_card_info_details_view_0".equals(tag)) {
          return new OrderLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_card_info_details_view is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/order_card_info_view_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_card_info_view is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/order_fragment_0".equals(tag)) {
          return new OrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/order_list_item_0".equals(tag)) {
          return new OrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/order_status_badge_0".equals(tag)) {
          return new OrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_status_badge is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/orders_fragment_0".equals(tag)) {
          return new OrdersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_fragment is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/orders_loading_item_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_loading_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/orders_tab_page_fragment_0".equals(tag)) {
          return new OrderPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_tab_page_fragment is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/owner_login_layout_0".equals(tag)) {
          return new LoginButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for owner_login_layout is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/payment_option_list_item_0".equals(tag)) {
          return new PolicyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_option_list_item is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/pill_view_with_count_0".equals(tag)) {
          return new PreviewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pill_view_with_count is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/policy_activity_0".equals(tag)) {
          return new ContentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for policy_activity is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/policy_item_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for policy_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/previous_filter_item_0".equals(tag)) {
          return new PfiFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_filter_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/profile_parent_fragment_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_parent_fragment is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/promotion_card_text_with_icon_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_card_text_with_icon is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/promotion_card_text_with_image_0".equals(tag)) {
          return new PromotionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_card_text_with_image is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/reason_to_book_item_0".equals(tag)) {
          return new IconTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reason_to_book_item is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/reasons_to_book_view_0".equals(tag)) {
          return new ListWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reasons_to_book_view is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/recent_searches_item_0".equals(tag)) {
          return new SearchHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_searches_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/review_booking_empty_item_0".equals(tag)) {
          return new ReviewEmptyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_booking_empty_item is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/review_booking_footer_item_0".equals(tag)) {
          return new ReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_booking_footer_item is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/review_booking_header_item_0".equals(tag)) {
          return new BookingRatingContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_booking_header_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/review_booking_list_item_0".equals(tag)) {
          return new ReviewBookingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_booking_list_item is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/review_list_item_0".equals(tag)) {
          return new ReviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_item is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/review_list_ratings_view_0".equals(tag)) {
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_ratings_view is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/reviews_activity_0".equals(tag)) {
          return new ReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reviews_activity is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/room_info_activity_0".equals(tag)) {
          return new RoomListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_info_activity is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/sales_argument_view_0".equals(tag)) {
          // Wrapped in an array to match the constructor shared with the multi-view case 148.
          return new SavingsIconBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sales_argument_view is invalid. Received: " + tag);
      }
      // The plain tag builds one binding class and the layout-w600dp tag builds another. Both tags
      // map to LayoutIds.search_card_layout in layoutTags, so either reaches this case.
      case 149: {
        if ("layout/search_card_layout_0".equals(tag)) {
          return new SearchCardBindingImpl(component, view);
        }
        if ("layout-w600dp/search_card_layout_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_card_layout is invalid. Received: " + tag);
      }
      // Last case of this block: (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new PersistentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      // Reached only for an index without a case. Every index from 101 to 150 has one.
      default: return null;
    }
  }

  /**
   * Handles the last block, routed here when (index - 1) / 50 is 3. Its cases run from 151 to 191,
   * the highest index in layoutIds.
   */
  private  ViewDataBinding getBindingGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the fourth block: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/search_legal_info_item_0".equals(tag)) {
          return new LegalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_legal_info_item is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/search_list_csat_item_0".equals(tag)) {
          return new ComposeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_list_csat_item is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/search_list_not_found_item_0".equals(tag)) {
          return new NotFoundImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_list_not_found_item is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/search_list_offer_item_0".equals(tag)) {
          return new SloiOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_list_offer_item is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/search_loading_item_0".equals(tag)) {
          return new FrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_loading_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/search_popular_locations_item_0".equals(tag)) {
          return new PopularLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_popular_locations_item is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/services_activity_0".equals(tag)) {
          return new FrameContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for services_activity is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/services_add_item_0".equals(tag)) {
          return new PlusMinusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for services_add_item is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/services_optional_item_0".equals(tag)) {
          return new CheckboxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for services_optional_item is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/services_options_element_item_0".equals(tag)) {
          return new ServicesOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_options_element_item is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/services_options_item_0".equals(tag)) {
          return new InfoStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_options_item is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/services_plus_minus_item_0".equals(tag)) {
          return new ServicesPlusMinusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_plus_minus_item is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/settings_selection_list_mvi_item_0".equals(tag)) {
          return new SelectionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_selection_list_mvi_item is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/sign_in_bottom_sheet_fragment_0".equals(tag)) {
          return new SignUpButtonsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/sign_in_email_activity_0".equals(tag)) {
          return new SignInEmailBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_email_activity is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/sign_in_email_input_view_0".equals(tag)) {
          return new SignInEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_email_input_view is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/sign_in_email_sent_view_0".equals(tag)) {
          return new SignInEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_email_sent_view is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/sign_in_predefined_email_view_0".equals(tag)) {
          return new SignInEmailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_predefined_email_view is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/sign_out_activity_0".equals(tag)) {
          return new SignOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_out_activity is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/sign_up_failure_activity_0".equals(tag)) {
          return new SignUpFailureScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_failure_activity is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/single_selection_item_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for single_selection_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/single_wishlist_fragment_0".equals(tag)) {
          return new SingleWishListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for single_wishlist_fragment is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/tabs_fragment_0".equals(tag)) {
          return new TabsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tabs_fragment is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/top_location_item_0".equals(tag)) {
          return new TopLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_location_item is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_date_selection_0".equals(tag)) {
          // The cases from 176 on build the same classes as the multi-view switch, with the lone
          // view wrapped in a one-element array.
          return new TwoTextViewsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_date_selection is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_filters_button_0".equals(tag)) {
          return new LabelCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filters_button is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_gallery_progress_indicator_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gallery_progress_indicator is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_map_marker_0".equals(tag)) {
          // MapMarkerTooltipBinding is built from a View array in both getDataBinder paths.
          return new MapMarkerTooltipBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_map_marker is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_map_marker_tooltip_0".equals(tag)) {
          // Another View-array constructor, reached here with one wrapped view.
          return new SpaceAndTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_map_marker_tooltip is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_sign_up_buttons_0".equals(tag)) {
          // Wrapped for the same reason as the cases above; the multi-view case 181 passes the
          // caller's array to the same constructor.
          return new SignUpButtonsBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_sign_up_buttons is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_value_spinner_0".equals(tag)) {
          // ValueSpinnerBindingImpl takes a View array, so the root view is wrapped.
          return new ValueSpinnerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_value_spinner is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_value_stepper_0".equals(tag)) {
          // Last of the View-array layouts. The cases after it construct their bindings from a
          // single view.
          return new FilterItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_value_stepper is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/wishlist_create_list_item_0".equals(tag)) {
          return new WishListEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_create_list_item is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/wishlist_edit_activity_0".equals(tag)) {
          return new WishlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_edit_activity is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/wishlist_edit_list_item_0".equals(tag)) {
          return new WishListEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_edit_list_item is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/wishlist_map_activity_0".equals(tag)) {
          return new WishListMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_map_activity is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/wishlist_save_activity_0".equals(tag)) {
          return new WishListSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wishlist_save_activity is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/infogroup_activity_0".equals(tag)) {
          return new InfogroupActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for infogroup_activity is invalid. Received: " + tag);
      }
      // The binding class is written with its package prefix, databinding, because it is not among
      // the imports. layoutIds keys this index on com.teldevo.R.layout.booking_feedback_activity.
      case 190: {
        if ("layout/booking_feedback_activity_0".equals(tag)) {
          // Only this case constructs a class from the databinding package; every other binding in
          // this method comes from an imported app.databinding class or, for case 191, a fully
          // qualified com.teldevo class.
          return new databinding.BookingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_feedback_activity is invalid. Received: " + tag);
      }
      // Index 191 is the largest value in layoutIds and the last case of this method.
      case 191: {
        if ("layout/interstitial_activity_0".equals(tag)) {
          // Fully qualified because this binding lives in com.teldevo.databinding rather than in
          // the imported app.databinding package.
          return new com.teldevo.databinding.InterstitialActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for interstitial_activity is invalid. Received: " + tag);
      }
      // Reached for indices 192 to 200, which the group arithmetic in getDataBinder routes here.
      // layoutIds holds none of them, so null is returned.
      default: return null;
    }
  }

  /**
   * Returns a new list on every call, holding nine mapper instances: the base adapters mapper from
   * the androidx data binding library and eight DataBinderMapperImpl classes from com.teldevo
   * packages. The data binding library consults these for layouts and property ids that this
   * mapper does not hold. The capacity of 9 equals the number of add calls, so the list never
   * grows past its first allocation.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // This mapper comes from the androidx data binding library itself, not from the app's own
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each remaining entry is a fresh instance of another module's mapper, and the list keeps them
    // in the order they are added.
    result.add(new com.teldevo.feature.calendar.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.checkout.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.contactform.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.conversation.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.shared.DataBinderMapperImpl());
    result.add(new com.teldevo.feature.story.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.common.DataBinderMapperImpl());
    result.add(new com.teldevo.shared.view.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric property id into its name through BrIdHolder. SparseArray.get returns null for
   * an id it does not hold, so any id outside 0 to 63 yields null. For example, 59 gives
   * "viewModel" and 62 gives "vm".
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first access here runs BrIdHolder's static initializer, so the name table is built on
    // the first conversion rather than when this class is loaded.
    return BrIdHolder.brNames.get(id);
  }

  /**
   * The reverse of the tag checks in the switches. It maps a tag string to the platform layout
   * resource id, not to the internal index the switches use, and returns 0 for a null tag or a tag
   * with no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also skips touching LayoutIdHolder, so a null tag never causes the tag table
    // to be built.
    if(tag == null) {
      return 0;
    }
    // The value is kept boxed so that a missing tag shows up as null and becomes 0. Unboxing a
    // null directly would throw NullPointerException.
    final Integer tmpVal = LayoutIdHolder.layoutTags.get(tag);
    // For example, "layout-w600dp/search_card_layout_0" and "layout/search_card_layout_0" both
    // return LayoutIds.search_card_layout, because two tags map to one id.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Private, abstract and never instantiated; it exists only to hold layoutTags. The JVM builds
   * the table the first time getLayoutId reads it. Keys are the exact tag strings the group
   * methods compare against, and values are the same resource ids that key layoutIds.
   */
  private abstract static class LayoutIdHolder {
    /**
     * Initial capacity of 192. HashMap resizes on its own when more entries are put, so this
     * number only affects when rehashing happens.
     */
    final static HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(192);
    static {
      // Every tag here must match, character for character, a string tested in the switches. A tag
      // listed here but missing from its case would resolve to an id whose getDataBinder call then
      // throws IllegalArgumentException.
      layoutTags.put("layout/account_deletion_fragment_0", LayoutIds.account_deletion_fragment);
      layoutTags.put("layout/account_deletion_result_fragment_0", LayoutIds.account_deletion_result_fragment);
      layoutTags.put("layout/account_deletion_selection_item_0", LayoutIds.account_deletion_selection_item);
      layoutTags.put("layout/account_deletion_survey_fragment_0", LayoutIds.account_deletion_survey_fragment);
      layoutTags.put("layout/alternative_search_item_0", LayoutIds.alternative_search_item);
      layoutTags.put("layout/availability_calendar_activity_0", LayoutIds.availability_calendar_activity);
      layoutTags.put("layout/basic_browser_activity_0", LayoutIds.basic_browser_activity);
      layoutTags.put("layout/bookable_services_fragment_0", LayoutIds.bookable_services_fragment);
      layoutTags.put("layout/booking_feedback_view_0", LayoutIds.booking_feedback_view);
      layoutTags.put("layout/bottom_nav_item_0", LayoutIds.bottom_nav_item);
      layoutTags.put("layout/cancellation_activity_0", LayoutIds.cancellation_activity);
      layoutTags.put("layout/cancellation_date_item_0", LayoutIds.cancellation_date_item);
      layoutTags.put("layout/cancellation_reason_item_0", LayoutIds.cancellation_reason_item);
      layoutTags.put("layout/cancellation_reason_step_fragment_0", LayoutIds.cancellation_reason_step_fragment);
      layoutTags.put("layout/cancellation_review_step_fragment_0", LayoutIds.cancellation_review_step_fragment);
      layoutTags.put("layout/cancellation_sent_step_fragment_0", LayoutIds.cancellation_sent_step_fragment);
      layoutTags.put("layout/comparison_fragment_0", LayoutIds.comparison_fragment);
      layoutTags.put("layout/costs_activity_0", LayoutIds.costs_activity);
      layoutTags.put("layout/costs_cancellation_item_0", LayoutIds.costs_cancellation_item);
      layoutTags.put("layout/costs_paid_item_0", LayoutIds.costs_paid_item);
      layoutTags.put("layout/costs_text_item_0", LayoutIds.costs_text_item);
      layoutTags.put("layout/costs_text_with_price_item_0", LayoutIds.costs_text_with_price_item);
      layoutTags.put("layout/costs_total_price_item_0", LayoutIds.costs_total_price_item);
      layoutTags.put("layout/customer_support_activity_0", LayoutIds.customer_support_activity);
      layoutTags.put("layout/customer_support_button_item_0", LayoutIds.customer_support_button_item);
      layoutTags.put("layout/customer_support_contact_item_0", LayoutIds.customer_support_contact_item);
      layoutTags.put("layout/customer_support_text_item_0", LayoutIds.customer_support_text_item);
      layoutTags.put("layout/details_description_view_0", LayoutIds.details_description_view);
      layoutTags.put("layout/details_fragment_0", LayoutIds.details_fragment);
      layoutTags.put("layout/details_free_cancellation_view_0", LayoutIds.details_free_cancellation_view);
      layoutTags.put("layout/details_help_activity_0", LayoutIds.details_help_activity);
      layoutTags.put("layout/details_help_info_activity_0", LayoutIds.details_help_info_activity);
      layoutTags.put("layout/details_help_info_item_0", LayoutIds.details_help_info_item);
      layoutTags.put("layout/details_help_question_item_0", LayoutIds.details_help_question_item);
      layoutTags.put("layout/details_infogroup_summary_view_0", LayoutIds.details_infogroup_summary_view);
      layoutTags.put("layout/details_item_availability_0", LayoutIds.details_item_availability);
      layoutTags.put("layout/details_item_availability_guests_0", LayoutIds.details_item_availability_guests);
      layoutTags.put("layout/details_item_booking_rating_0", LayoutIds.details_item_booking_rating);
      layoutTags.put("layout/details_item_booking_view_0", LayoutIds.details_item_booking_view);
      layoutTags.put("layout/details_item_cost_breakdown_0", LayoutIds.details_item_cost_breakdown);
      layoutTags.put("layout/details_item_divider_0", LayoutIds.details_item_divider);
      layoutTags.put("layout/details_item_house_rules_0", LayoutIds.details_item_house_rules);
      layoutTags.put("layout/details_item_included_services_0", LayoutIds.details_item_included_services);
      layoutTags.put("layout/details_item_legal_info_0", LayoutIds.details_item_legal_info);
      layoutTags.put("layout/details_item_map_0", LayoutIds.details_item_map);
      layoutTags.put("layout/details_item_optional_extras_0", LayoutIds.details_item_optional_extras);
      layoutTags.put("layout/details_item_owner_info_0", LayoutIds.details_item_owner_info);
      layoutTags.put("layout/details_item_property_address_0", LayoutIds.details_item_property_address);
      layoutTags.put("layout/details_item_property_id_0", LayoutIds.details_item_property_id);
      layoutTags.put("layout/details_item_ratings_view_0", LayoutIds.details_item_ratings_view);
      layoutTags.put("layout/details_item_rooms_0", LayoutIds.details_item_rooms);
      layoutTags.put("layout/details_item_terms_and_conditions_0", LayoutIds.details_item_terms_and_conditions);
      layoutTags.put("layout/details_item_units_0", LayoutIds.details_item_units);
      layoutTags.put("layout/details_list_item_0", LayoutIds.details_list_item);
      // Second tag for details_list_item. Both tags map to one resource id, which is how a single
      // index in layoutIds reaches two binding classes in case 54.
      layoutTags.put("layout-w600dp-land/details_list_item_0", LayoutIds.details_list_item);
      // The landscape tag is put before the plain one here. In a HashMap the order of puts has no
      // effect on lookups, since the keys differ.
      layoutTags.put("layout-w600dp-land/details_loading_item_0", LayoutIds.details_loading_item);
      layoutTags.put("layout/details_loading_item_0", LayoutIds.details_loading_item);
      layoutTags.put("layout/details_map_fragment_0", LayoutIds.details_map_fragment);
      layoutTags.put("layout/details_not_found_item_0", LayoutIds.details_not_found_item);
      // The layout-w600dp variant of details_not_found_item, paired with the second tag test in
      // case 57.
      layoutTags.put("layout-w600dp/details_not_found_item_0", LayoutIds.details_not_found_item);
      layoutTags.put("layout/empty_item_0", LayoutIds.empty_item);
      layoutTags.put("layout/empty_orders_not_signed_view_0", LayoutIds.empty_orders_not_signed_view);
      layoutTags.put("layout/empty_search_item_0", LayoutIds.empty_search_item);
      layoutTags.put("layout/empty_single_wishlist_item_0", LayoutIds.empty_single_wishlist_item);
      layoutTags.put("layout/filters_fragment_0", LayoutIds.filters_fragment);
      layoutTags.put("layout/filters_free_cancellation_view_0", LayoutIds.filters_free_cancellation_view);
      layoutTags.put("layout/filters_property_item_0", LayoutIds.filters_property_item);
      layoutTags.put("layout/filters_rating_item_0", LayoutIds.filters_rating_item);
      layoutTags.put("layout/filters_sale_type_item_0", LayoutIds.filters_sale_type_item);
      layoutTags.put("layout/filters_type_item_0", LayoutIds.filters_type_item);
      layoutTags.put("layout/floating_log_view_0", LayoutIds.floating_log_view);
      layoutTags.put("layout/floating_permission_activity_0", LayoutIds.floating_permission_activity);
      layoutTags.put("layout/front_door_fragment_0", LayoutIds.front_door_fragment);
      layoutTags.put("layout/gallery_activity_0", LayoutIds.gallery_activity);
      layoutTags.put("layout/gallery_overview_fragment_0", LayoutIds.gallery_overview_fragment);
      layoutTags.put("layout/gallery_overview_image_item_0", LayoutIds.gallery_overview_image_item);
      layoutTags.put("layout/guests_fragment_0", LayoutIds.guests_fragment);
      layoutTags.put("layout/guests_selectors_view_0", LayoutIds.guests_selectors_view);
      layoutTags.put("layout/help_activity_0", LayoutIds.help_activity);
      layoutTags.put("layout/help_no_booking_step_fragment_0", LayoutIds.help_no_booking_step_fragment);
      layoutTags.put("layout/help_no_confirmation_step_fragment_0", LayoutIds.help_no_confirmation_step_fragment);
      layoutTags.put("layout/help_question_item_0", LayoutIds.help_question_item);
      layoutTags.put("layout/help_questions_step_fragment_0", LayoutIds.help_questions_step_fragment);
      layoutTags.put("layout/help_wrong_email_step_fragment_0", LayoutIds.help_wrong_email_step_fragment);
      layoutTags.put("layout/highlight_item_0", LayoutIds.highlight_item);
      layoutTags.put("layout/house_rooms_list_item_0", LayoutIds.house_rooms_list_item);
      layoutTags.put("layout/house_rules_list_item_0", LayoutIds.house_rules_list_item);
      layoutTags.put("layout/htg_front_door_fragment_0", LayoutIds.htg_front_door_fragment);
      layoutTags.put("layout/html_content_activity_0", LayoutIds.html_content_activity);
      layoutTags.put("layout/image_inside_text_view_0", LayoutIds.image_inside_text_view);
      layoutTags.put("layout/info_list_item_0", LayoutIds.info_list_item);
      layoutTags.put("layout/inline_filters_item_0", LayoutIds.inline_filters_item);
      layoutTags.put("layout/inline_filters_values_item_0", LayoutIds.inline_filters_values_item);
      layoutTags.put("layout/inline_offers_item_0", LayoutIds.inline_offers_item);
      layoutTags.put("layout/legal_info_description_item_0", LayoutIds.legal_info_description_item);
      layoutTags.put("layout/loading_view_0", LayoutIds.loading_view);
      layoutTags.put("layout/log_item_0", LayoutIds.log_item);
      layoutTags.put("layout/main_activity_0", LayoutIds.main_activity);
      layoutTags.put("layout/map_empty_item_0", LayoutIds.map_empty_item);
      layoutTags.put("layout/map_fragment_0", LayoutIds.map_fragment);
      layoutTags.put("layout/map_list_item_0", LayoutIds.map_list_item);
      layoutTags.put("layout/map_loading_item_0", LayoutIds.map_loading_item);
      layoutTags.put("layout/meta_review_item_0", LayoutIds.meta_review_item);
      layoutTags.put("layout/multi_wishlist_fragment_0", LayoutIds.multi_wishlist_fragment);
      layoutTags.put("layout/multi_wishlist_list_item_0", LayoutIds.multi_wishlist_list_item);
      layoutTags.put("layout/network_status_view_0", LayoutIds.network_status_view);
      layoutTags.put("layout/notification_list_header_0", LayoutIds.notification_list_header);
      layoutTags.put("layout/notification_list_item_0", LayoutIds.notification_list_item);
      layoutTags.put("layout/offer_card_comparison_0", LayoutIds.offer_card_comparison);
      layoutTags.put("layout/offer_card_comparison_header_0", LayoutIds.offer_card_comparison_header);
      layoutTags.put("layout/offer_card_gallery_view_0", LayoutIds.offer_card_gallery_view);
      layoutTags.put("layout/offer_card_info_details_view_0", LayoutIds.offer_card_info_details_view);
      layoutTags.put("layout/offer_card_info_serp_view_0", LayoutIds.offer_card_info_serp_view);
      layoutTags.put("layout/offer_card_info_view_0", LayoutIds.offer_card_info_view);
      layoutTags.put("layout/offer_card_media_view_0", LayoutIds.offer_card_media_view);
      layoutTags.put("layout/offer_card_ratings_view_0", LayoutIds.offer_card_ratings_view);
      layoutTags.put("layout/offer_unit_card_info_description_view_0", LayoutIds.offer_unit_card_info_description_view);
      layoutTags.put("layout/offer_unit_card_info_view_0", LayoutIds.offer_unit_card_info_view);
      layoutTags.put("layout/offer_unit_list_item_0", LayoutIds.offer_unit_list_item);
      layoutTags.put("layout/offer_unit_list_label_item_0", LayoutIds.offer_unit_list_label_item);
      layoutTags.put("layout/onsite_inquiry_activity_0", LayoutIds.onsite_inquiry_activity);
      layoutTags.put("layout/order_card_image_view_0", LayoutIds.order_card_image_view);
      layoutTags.put("layout/order_card_info_details_view_0", LayoutIds.order_card_info_details_view);
      layoutTags.put("layout/order_card_info_view_0", LayoutIds.order_card_info_view);
      layoutTags.put("layout/order_fragment_0", LayoutIds.order_fragment);
      layoutTags.put("layout/order_list_item_0", LayoutIds.order_list_item);
      layoutTags.put("layout/order_status_badge_0", LayoutIds.order_status_badge);
      layoutTags.put("layout/orders_fragment_0", LayoutIds.orders_fragment);
      layoutTags.put("layout/orders_loading_item_0", LayoutIds.orders_loading_item);
      layoutTags.put("layout/orders_tab_page_fragment_0", LayoutIds.orders_tab_page_fragment);
      layoutTags.put("layout/owner_login_layout_0", LayoutIds.owner_login_layout);
      layoutTags.put("layout/payment_option_list_item_0", LayoutIds.payment_option_list_item);
      layoutTags.put("layout/pill_view_with_count_0", LayoutIds.pill_view_with_count);
      layoutTags.put("layout/policy_activity_0", LayoutIds.policy_activity);
      layoutTags.put("layout/policy_item_0", LayoutIds.policy_item);
      layoutTags.put("layout/previous_filter_item_0", LayoutIds.previous_filter_item);
      layoutTags.put("layout/profile_parent_fragment_0", LayoutIds.profile_parent_fragment);
      layoutTags.put("layout/promotion_card_text_with_icon_0", LayoutIds.promotion_card_text_with_icon);
      layoutTags.put("layout/promotion_card_text_with_image_0", LayoutIds.promotion_card_text_with_image);
      layoutTags.put("layout/reason_to_book_item_0", LayoutIds.reason_to_book_item);
      layoutTags.put("layout/reasons_to_book_view_0", LayoutIds.reasons_to_book_view);
      layoutTags.put("layout/recent_searches_item_0", LayoutIds.recent_searches_item);
      layoutTags.put("layout/review_booking_empty_item_0", LayoutIds.review_booking_empty_item);
      layoutTags.put("layout/review_booking_footer_item_0", LayoutIds.review_booking_footer_item);
      layoutTags.put("layout/review_booking_header_item_0", LayoutIds.review_booking_header_item);
      layoutTags.put("layout/review_booking_list_item_0", LayoutIds.review_booking_list_item);
      layoutTags.put("layout/review_list_item_0", LayoutIds.review_list_item);
      layoutTags.put("layout/review_list_ratings_view_0", LayoutIds.review_list_ratings_view);
      layoutTags.put("layout/reviews_activity_0", LayoutIds.reviews_activity);
      layoutTags.put("layout/room_info_activity_0", LayoutIds.room_info_activity);
      layoutTags.put("layout/sales_argument_view_0", LayoutIds.sales_argument_view);
      layoutTags.put("layout/search_card_layout_0", LayoutIds.search_card_layout);
      // The layout-w600dp variant of search_card_layout, which case 149 turns into its own binding
      // class.
      layoutTags.put("layout-w600dp/search_card_layout_0", LayoutIds.search_card_layout);
      layoutTags.put("layout/search_fragment_0", LayoutIds.search_fragment);
      layoutTags.put("layout/search_legal_info_item_0", LayoutIds.search_legal_info_item);
      layoutTags.put("layout/search_list_csat_item_0", LayoutIds.search_list_csat_item);
      layoutTags.put("layout/search_list_not_found_item_0", LayoutIds.search_list_not_found_item);
      layoutTags.put("layout/search_list_offer_item_0", LayoutIds.search_list_offer_item);
      layoutTags.put("layout/search_loading_item_0", LayoutIds.search_loading_item);
      layoutTags.put("layout/search_popular_locations_item_0", LayoutIds.search_popular_locations_item);
      layoutTags.put("layout/services_activity_0", LayoutIds.services_activity);
      layoutTags.put("layout/services_add_item_0", LayoutIds.services_add_item);
      layoutTags.put("layout/services_optional_item_0", LayoutIds.services_optional_item);
      layoutTags.put("layout/services_options_element_item_0", LayoutIds.services_options_element_item);
      layoutTags.put("layout/services_options_item_0", LayoutIds.services_options_item);
      layoutTags.put("layout/services_plus_minus_item_0", LayoutIds.services_plus_minus_item);
      layoutTags.put("layout/settings_fragment_0", LayoutIds.settings_fragment);
      layoutTags.put("layout/settings_selection_list_mvi_item_0", LayoutIds.settings_selection_list_mvi_item);
      layoutTags.put("layout/sign_in_bottom_sheet_fragment_0", LayoutIds.sign_in_bottom_sheet_fragment);
      layoutTags.put("layout/sign_in_email_activity_0", LayoutIds.sign_in_email_activity);
      layoutTags.put("layout/sign_in_email_input_view_0", LayoutIds.sign_in_email_input_view);
      layoutTags.put("layout/sign_in_email_sent_view_0", LayoutIds.sign_in_email_sent_view);
      layoutTags.put("layout/sign_in_predefined_email_view_0", LayoutIds.sign_in_predefined_email_view);
      layoutTags.put("layout/sign_out_activity_0", LayoutIds.sign_out_activity);
      layoutTags.put("layout/sign_up_failure_activity_0", LayoutIds.sign_up_failure_activity);
      layoutTags.put("layout/single_selection_item_0", LayoutIds.single_selection_item);
      layoutTags.put("layout/single_wishlist_fragment_0", LayoutIds.single_wishlist_fragment);
      layoutTags.put("layout/tabs_fragment_0", LayoutIds.tabs_fragment);
      layoutTags.put("layout/top_location_item_0", LayoutIds.top_location_item);
      layoutTags.put("layout/view_date_selection_0", LayoutIds.view_date_selection);
      layoutTags.put("layout/view_filters_button_0", LayoutIds.view_filters_button);
      layoutTags.put("layout/view_gallery_progress_indicator_0", LayoutIds.view_gallery_progress_indicator);
      layoutTags.put("layout/view_map_marker_0", LayoutIds.view_map_marker);
      layoutTags.put("layout/view_map_marker_tooltip_0", LayoutIds.view_map_marker_tooltip);
      layoutTags.put("layout/view_sign_up_buttons_0", LayoutIds.view_sign_up_buttons);
      layoutTags.put("layout/view_value_spinner_0", LayoutIds.view_value_spinner);
      layoutTags.put("layout/view_value_stepper_0", LayoutIds.view_value_stepper);
      layoutTags.put("layout/wishlist_create_list_item_0", LayoutIds.wishlist_create_list_item);
      layoutTags.put("layout/wishlist_edit_activity_0", LayoutIds.wishlist_edit_activity);
      layoutTags.put("layout/wishlist_edit_list_item_0", LayoutIds.wishlist_edit_list_item);
      layoutTags.put("layout/wishlist_map_activity_0", LayoutIds.wishlist_map_activity);
      layoutTags.put("layout/wishlist_save_activity_0", LayoutIds.wishlist_save_activity);
      layoutTags.put("layout/infogroup_activity_0", LayoutIds.infogroup_activity);
      // Keyed through com.teldevo.R.layout, matching the layoutIds entry for index 190, so
      // getLayoutId and getDataBinder agree on the id for this tag.
      layoutTags.put("layout/booking_feedback_activity_0", com.teldevo.R.layout.booking_feedback_activity);
      // Last tag in the table; it maps to the resource id that layoutIds turns into index 191.
      layoutTags.put("layout/interstitial_activity_0", LayoutIds.interstitial_activity);
    }
  }

  /**
   * Private, abstract and never instantiated, like LayoutIdHolder. It maps property ids 0 to 63 to
   * their names, filled in ascending order with no gaps. The ids are the numbers the data binding
   * library uses for bindable properties, and convertBrIdToString is the only reader.
   */
  private abstract static class BrIdHolder {
    /**
     * Capacity 64 equals the number of entries, ids 0 through 63.
     */
    final static SparseArray<String> brNames = new SparseArray<String>(64);
    static {
      // Id 0 is "_all", the data binding library's id for a change to every property at once, so
      // the named properties start at 1.
      brNames.put(0, "_all");
      brNames.put(1, "amount");
      brNames.put(2, "appDateFormatters");
      brNames.put(3, "checkBoxFields");
      brNames.put(4, "checkIn");
      brNames.put(5, "checkOut");
      brNames.put(6, "count");
      brNames.put(7, "dateFormat");
      brNames.put(8, "dateFormatter");
      brNames.put(9, "dateFormatterWithYears");
      brNames.put(10, "dateFrom");
      brNames.put(11, "dateTo");
      brNames.put(12, "distanceToCenterFilter");
      brNames.put(13, "distanceToSkiFilter");
      brNames.put(14, "distanceToWaterFilter");
      brNames.put(15, "entry");
      brNames.put(16, "filters");
      brNames.put(17, "form");
      brNames.put(18, "houseRule");
      brNames.put(19, "houseRules");
      brNames.put(20, "houseRulesDates");
      brNames.put(21, "image");
      brNames.put(22, "inputFields");
      brNames.put(23, "isAvailable");
      brNames.put(24, "isChecked");
      brNames.put(25, "isCompact");
      brNames.put(26, "isLandscape");
      brNames.put(27, "isLoadingPrices");
      brNames.put(28, "isSticky");
      brNames.put(29, "isVisible");
      brNames.put(30, "item");
      brNames.put(31, "label");
      brNames.put(32, "manager");
      brNames.put(33, "narrative");
      brNames.put(34, "noConfirmationClickableSpan");
      brNames.put(35, "offerTitle");
      brNames.put(36, "order");
      brNames.put(37, "price");
      brNames.put(38, "priceFilter");
      brNames.put(39, "priceHistogram");
      brNames.put(40, "propertyId");
      brNames.put(41, "providerOffer");
      brNames.put(42, "publisher");
      brNames.put(43, "rating");
      brNames.put(44, "ratingFilter");
      brNames.put(45, "ratings");
      brNames.put(46, "reason");
      brNames.put(47, "remoteConfig");
      brNames.put(48, "review");
      brNames.put(49, "room");
      brNames.put(50, "rooms");
      brNames.put(51, "roomsCount");
      brNames.put(52, "selectFields");
      brNames.put(53, "status");
      brNames.put(54, "submitButton");
      brNames.put(55, "terms");
      brNames.put(56, "textFields");
      brNames.put(57, "title");
      brNames.put(58, "value");
      brNames.put(59, "viewModel");
      brNames.put(60, "visibility");
      brNames.put(61, "visibilityManager");
      brNames.put(62, "vm");
      // Id 63 is the highest key; convertBrIdToString returns null for any larger id.
      brNames.put(63, "wrongEmailClickableSpan");
    }
  }
}
