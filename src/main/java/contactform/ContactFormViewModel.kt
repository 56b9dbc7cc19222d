/*
 * Runs a contact form screen: once the network source becomes active it fetches the common fields
 * and subjects, keeps them in saved-state properties, and rebuilds the displayed item list and the
 * submit-button flag from them. User edits arrive through onItemChanged and replace either a field
 * of the selected subject or a common field. Dates picked in the calendar come back through
 * updateSubjectsFromSearch. Submitting sends a field-name-to-value map with a form version chosen
 * by a config flag, and on success marks the state submitted and navigates back. All navigation
 * goes through routes built by the injected factories and emitted.
 */
package contactform

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.CalendarResultArgs
import app.args.PolicyItemNav
import app.args.UriArgs
import navigation.routes.BackRoute
import app.config2.DataLoader
import app.config2.OrderService
import app.config2.isConfigEnabled
import app.contactform.ContactFormInitialDataMapper
import app.contactform.ContactFormFieldFactory
import app.contactform.api.ContactFormApi
import app.debugutil.FeatureFlag
import app.format.EnvironmentSettings
import app.lifecycle2.NonNullLiveData
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.TrackingParams
import app.context.toStateAdapter
import app.context.update
import app.base2.Route
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import com.teldevo.shared.common.model.PlaceholderPart
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.tracking.TrackingScreen
import fragmentviewmodel.NetworkStateSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class ContactFormViewModel(
  private val customersSupportApi: ContactFormApi,
  private val itemMapper: ContactFormFieldFactory,
  private val bookingWebService: OrderService,
  private val environmentSettings: EnvironmentSettings,
  private val dataInteractor: ContactFormInitialDataMapper,
  private val openCalendarForResultRouteFactory: CalendarResultArgs,
  private val openCustomTabRouteFactory: UriArgs,
  private val showPolicyRouteFactory: PolicyItemNav,

  private val remoteConfig: DataLoader,
  private val contactFormValidator: FieldValidator,

  networkStateListener: NetworkStateSource,
  savedStateHandle: SavedStateHandle,
) : TrackedViewModel(savedStateHandle) {

  private val screenTracking = TrackingScreen.HELP_CONTACTFORM.remember()
  private val searchParamsStore = ContactFormFragmentLauncher.create(savedStateHandle)

  /**
   * The block given here calls rebuildFields, which is the path by which a new list reaches
   * stateHolder. All writes go through setCommonFields and setSubjects, and each write rebuilds
   * the items and revalidates the button.
   */
  private var commonFields by savedStateProperty(emptyList<ContactFormGetResponse.Field>()) {
    rebuildFields()
  }
  private var subjects by savedStateProperty(emptyList<ContactFormGetResponse.Subject>()) {
    rebuildFields()
  }
  /**
   * Stays null until fetchPolicyItem returns a value. Until then, a tap on a cancellation_policy
   * placeholder does nothing.
   */
  private var policyItem by nullableSavedStateProperty<PolicyItem>(null)

  /**
   * Restored under BUNDLE_STATE, so the items and button flag survive process recreation along
   * with the saved lists above.
   */
  private val stateHolder: NonNullLiveData<State> = NonNullLiveData(State()).restoreLoadingState(BUNDLE_STATE)
  private val stateFlow = stateHolder.toStateAdapter()

  override val trackingState: ScreenTracking get() = screenTracking

  init {
    // Can run on every activation. loadInitialData skips each fetch whose result is already held,
    // so a repeat activation does not fetch again.
    networkStateListener.doOnActive {
      loadInitialData()
    }
  }

  fun getStateFlow() = stateFlow

  fun onPlaceholderClick(placeholderPart: PlaceholderPart) {
    tracker.beginScreen(trackingState.trackingScreen).event(
      "help_contactform",
      "tap",
      "paragraph_link",
    ).send()
    // Only link parts that have a link open a custom tab. Any other type is still tracked but
    // opens nothing.
    if (placeholderPart.type == "link" && placeholderPart.link != null) {
      UriArgs.Args(placeholderPart.link!!).let {
        openCustomTabRouteFactory.create(it)
      }.emit()
    } else if (placeholderPart.type == "cancellation_policy") {
      policyItem?.let(::openPolicy)
    }
  }

  fun openHelpUrl() {
    openCustomTabRouteFactory.create(UriArgs.Args(environmentSettings.faqUrl)).emit()
  }

  /**
   * Only the selected subject's arrivalDate and checkoutDate fields take the new dates. Other
   * subjects and fields keep their values, and setSubjects then triggers a rebuild.
   */
  fun updateSubjectsFromSearch(searchParams: SearchParams) {
    val info = searchParams.read()
    val subjectId = selectedSubjectId()
    val newSubjects = subjects.map { sub ->
      if (sub.id == subjectId) {
        sub.copy(fields = sub.fields.map { field ->
          when (field.fieldName) {
            "arrivalDate" -> dataInteractor.withDate(field, info.arrival)
            "checkoutDate" -> dataInteractor.withDate(field, info.departure)
            else -> field
          }
        })
      } else {
        sub
      }
    }
    setSubjects(newSubjects)
  }

  /**
   * Returns null without tracking or navigating when no subject is selected, and Unit after the
   * calendar route is emitted.
   */
  fun openDatePicker(): Unit? {
    val subject = findSelectedSubject() ?: return null
    tracker.beginScreen(trackingState.trackingScreen).event(
      "help_contactform",
      "tap",
      "date_picker",
    ).send()
    val isArrivalDateMissing = dataInteractor.findField(subject.fields, "arrivalDate") == null
    val isCheckoutDateMissing = dataInteractor.findField(subject.fields, "checkoutDate") == null
    val arrival = dataInteractor.findDate(subject.fields, "arrivalDate")
    val departure = dataInteractor.findDate(subject.fields, "checkoutDate")
    // Starts from the stored search params, or empty Filters, and overrides their dates with those
    // held by the form. With only an arrival, the duration is set to 0. With neither date, the
    // stored dates are kept.
    val editor = (searchParamsStore.searchParams ?: Filters()).edit()
    if (arrival != null && departure != null) {
      editor.setConcreteDates(arrival, departure)
    } else if (arrival != null) {
      editor.setArrival(arrival)
      editor.setDuration(0)
    }
    // isSingleDateOnly is true when the subject lacks either date field, so a subject with only
    // arrivalDate gets a single-date calendar.
    CalendarResultArgs.Arguments(
      searchParams = editor.toSearchParams(),
      calendarResultKey = CalendarResultArgs.CalendarResultKey.CONTACT,
      isSingleDateOnly = isArrivalDateMissing || isCheckoutDateMissing,
      isFlexibleDatesSelectionEnabled = false,
    ).let(openCalendarForResultRouteFactory::create).emit()
    return Unit
  }

  fun onItemChanged(item: FieldInput) {
    // updateSubject returns Unit, so the elvis branch runs only when subjectId is null, that is,
    // for common-field items.
    item.takeIf { it.subjectId != null }?.let(::updateSubject) ?: updateField(item)
  }

  fun submit() {
    // The button is disabled before the request starts, so a second tap while the request is in
    // flight fails this check and sends nothing.
    if (stateHolder.value.isNextButtonEnabled) {
      tracker.beginScreen(trackingState.trackingScreen).event(
        "help_contactform",
        "tap",
        "submit_form",
      ).send()
      val subject = findSelectedSubject()
      // associate keeps the last value per name, so if a subject field shares a name with a common
      // field, the subject's value is sent.
      val fields = commonFields + (subject?.fields ?: emptyList())
      val formFields = fields.associate { it.fieldName to it.fieldValue }
      stateHolder.update { it.disableNextButton() }
      launchWithLoading {
        // The button is enabled again whether the request succeeded or failed.
        val response = try {
          customersSupportApi.submitContactForm(formFields, getFormVersion())
        } finally {
          stateHolder.update { it.copy(isNextButtonEnabled = true) }
        }
        // A null hasErrors counts as success, but only if content is also present.
        if (response.hasErrors != true && response.content != null) {
          tracker.beginScreen(trackingState.trackingScreen).event(
            "help_contactform",
            "submitted",
            response.content.sfid,
          ).send()
          stateHolder.update { it.copy(submitted = true) }
          BackRoute().emit()
        } else {
          tracker.beginScreen(trackingState.trackingScreen).event(
            "help_contactform",
            "submitted",
            "failure",
          ).send()
          // The message is the first error's text, or null when the response lists no errors.
          throw Exception(response.errors?.firstOrNull()?.errorMessage)
        }
      }
    }
  }

  private fun State.disableNextButton() = copy(
    isNextButtonEnabled = false,
  )

  private fun openPolicy(item: PolicyItem) {
    PolicyItemNav.PolicyItemArgs(
      item = item,
      tracker = tracker,
      trackingScreen = trackingState.trackingScreen,
    ).let(showPolicyRouteFactory::create).emit()
  }

  private fun rebuildFields() {
    // Common items get a null subject id, so their edits go to updateField. Subject items carry
    // the subject id, so their edits go to updateSubject.
    val allFields =
      commonFields.map { itemMapper.createFieldItem(it, null) } + buildSubjectFields()
    stateHolder.update { reduceState(allFields, it) }
  }

  /**
   * The button is enabled only when every FieldInput passes the validator. Because all on an empty
   * list is true, a list with no inputs enables it.
   */
  private fun reduceState(allFields: List<ContactFormItem>, state: State) = state.copy(
    items = allFields,
    isNextButtonEnabled = allFields.isValid(),
  )

  private fun updateSubject(item: FieldInput) {
    val subject = findSelectedSubject() ?: return
    // An edit tagged with a subject other than the one currently selected is dropped.
    if (item.subjectId == subject.id) {
      val subjectFields = subject.fields.map {
        if (it.fieldName == item.field.fieldName) {
          item.field
        } else {
          it
        }
      }
      val newSubjects = subjects.map {
        if (item.subjectId == it.id) {
          it.copy(fields = subjectFields)
        } else {
          it
        }
      }
      setSubjects(newSubjects)
    }
  }

  private fun updateField(item: FieldInput) {
    val newFields = commonFields.map {
      // Matches by fieldName, so every common field with that name is replaced by the edited one.
      if (it.fieldName == item.field.fieldName) {
        item.field
      } else {
        it
      }
    }
    setCommonFields(newFields)
  }

  // Preselects the subject field when the given value is one of its options.
  private fun selectSubject(subjectValue: String?) {
    // A null value, a missing subject field, missing options or a value not among the options all
    // leave the fields unchanged.
    if (subjectValue == null) return
    val field = dataInteractor.findField(commonFields, "subject") ?: return
    val options = field.options ?: return
    if (options.any { it.value == subjectValue }) {
      val selectedField = field.copy(fieldValue = subjectValue)
      val newFields = commonFields.map {
        if (it.fieldName == selectedField.fieldName) {
          selectedField
        } else {
          it
        }
      }
      setCommonFields(newFields)
    }
  }

  private fun List<ContactFormItem>.isValid(): Boolean {
    return filterIsInstance<FieldInput>().map {
      contactFormValidator.isValid(it.field)
    }.all { it }
  }

  /**
   * A missing, null or non-numeric subject value becomes 0, so a subject whose id is 0 would then
   * count as selected.
   */
  private fun selectedSubjectId(): Int {
    return dataInteractor.findField(commonFields, "subject")
      ?.fieldValue?.toIntOrNull() ?: 0
  }

  private fun findSelectedSubject(): ContactFormGetResponse.Subject? {
    val subjectId = selectedSubjectId()
    return subjects.firstOrNull { it.id == subjectId }
  }

  private fun buildSubjectFields(): List<ContactFormItem> {
    val subject = findSelectedSubject() ?: return emptyList()
    val subjectFields = subject.fields.map { itemMapper.createFieldItem(it, subject.id) }
    val infoMessage = subject.infoMessage?.let {
      itemMapper.createInfoMessageItem(it)
    }
    // The info message, when present, comes before the subject's field items.
    return (listOfNotNull(infoMessage) + subjectFields).filterNotNull()
  }

  private fun getFormVersion(): String {
    // The same flag check picks the version for both fetch and submit.
    return if (remoteConfig.isConfigEnabled(FeatureFlag.ReportAbuse)) "4.0.0" else "2.0.0"
  }

  @JvmName("assignCommonFields")
  private fun setCommonFields(list: List<ContactFormGetResponse.Field>) {
    commonFields = list
  }

  @JvmName("assignSubjects")
  private fun setSubjects(list: List<ContactFormGetResponse.Subject>) {
    subjects = list
  }

  @JvmName("assignPolicyItem")
  private fun setPolicyItem(item: PolicyItem?) {
    this.policyItem = item
  }

  private fun loadInitialData() {
    // The fetch runs if either list is empty. Lists restored from saved state therefore skip it.
    if (commonFields.isEmpty() || subjects.isEmpty()) {
      with(
        launchWithLoading {
          dataInteractor.map(
            customersSupportApi.fetchContactForm(searchParamsStore.niceId, getFormVersion()),
            searchParamsStore.searchParams,
          ).also {
            // The subjects are set before selectSubject, so the rebuild it triggers can already
            // find the selected subject's fields.
            setCommonFields(it.commonFields)
            setSubjects(it.subjects)
            selectSubject(searchParamsStore.subjectId)
          }
        },
      ) { bindJob() }
    }
    // The policy fetch is independent of the form fetch and runs only while no policy item is
    // held.
    if (policyItem == null) {
      launch {
        setPolicyItem(fetchPolicyItem())
      }
    }
  }

  private suspend fun fetchPolicyItem(): PolicyItem? {
    val offerId = searchParamsStore.offerIdForDetails
    val searchParams = searchParamsStore.searchParams
    // Needs an offer id, stored search params and isJmOffer. Otherwise there is no policy and no
    // request is made.
    return if (offerId != null && searchParams != null && searchParamsStore.isJmOffer) {
      val searchResult = bookingWebService.searchOffersPage(offerId, searchParams).await()
      searchResult.bookingDetails?.let {
        // A non-empty URL is preferred. For example, with an empty URL and text details present,
        // isUrl is false and the text becomes the content. If neither is present, the return
        // inside let ends fetchPolicyItem with null.
        val isUrl = it.cancellationDetailsUrl.isNullOrEmpty().not()
        val content = when {
          isUrl && it.cancellationDetailsUrl != null -> it.cancellationDetailsUrl!!
          !isUrl && it.cancellationDetails != null -> it.cancellationDetails!!
          else -> return null
        }
        PolicyItem(PolicyItem.Type.CANCELLATION_POLICY, content, isUrl)
      }
    } else {
      null
    }
  }

  /**
   * Parcelable so that restoreLoadingState can keep it in the saved state under BUNDLE_STATE.
   */
  @Parcelize
  data class State(
    val items: List<ContactFormItem> = emptyList(),
    val isNextButtonEnabled: Boolean = false,
    val submitted: Boolean = false,
  ) : Parcelable

  private fun Route.emit() = emitRoute(this)

  companion object {
    private const val BUNDLE_STATE = "contact_form_view_model_state"
  }
}
