/*
 * Shows a date picker whose month range comes from the view model, whose locale comes from the
 * user's language setting, and whose single or range mode comes from the navigation arguments. Day
 * taps pass through a decorator to viewModel.onCellClicked. The picker's click interceptor asks
 * viewModel.onDateTapped whether to take the tap, and selection callbacks go to the view model,
 * including the first and last dates once a range holds two or more. Each emitted state is
 * rendered: in range mode a bottom sheet of extra-day pills is rebuilt, otherwise the sheet is
 * hidden. A state with no start date resets the picker. The binding lives only from onViewCreated
 * to onDestroyView, and args must be read before any rendering or picker setup.
 */
package app.calendar

import app.args.CalendarResultArgs
import app.calendar.binding.CalendarActivityBinding
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.config2.isConfigEnabled
import app.consent.navigation.CalendarCellInflater
import app.consent.navigation.CalendarCellTouchHandler
import app.consent.navigation.ConsentLandingDestination
import app.context.daysBetween
import app.context.toDate
import app.context.toLocalDate
import app.debugutil.FeatureFlag
import app.decoration.StartEndPaddingItemDecoration
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import app.errors2.HtgErrorUtils
import app.format.EnvironmentSettings
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import fragmentviewmodel.savedViewModel
import app.screen.BaseFragment
import app.search.util.BrandNameHelper
import com.teldevo.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldevo.calendar.CalendarErrorCategory
import com.teldevo.shared.common.model.Value
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView

import java.time.LocalDate
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class CalendarFragment : BaseFragment(R.layout.calendar_activity) {
    @Inject
    lateinit var remoteConfig: DataLoader
    @Inject
    lateinit var environmentSettings: EnvironmentSettings

    // Resolves the view model through whichever kind of factory the base fragment provides
    override val viewModel: CalendarViewModel by lazy {
        // This runs on first access to viewModel. The cast is unchecked, so a factory that is not
        // a ViewModelFactory throws ClassCastException. Because the when is used as an expression
        // without an else, it compiles only if these two branches cover every ViewModelFactory
        // subtype.
        val factory = savedViewModelFactory as ViewModelFactory
        when (factory) {
            is FragmentState ->
                lazyViewModel(this, CalendarViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(CalendarViewModel::class, factory, searchViewModel).value
        }
    }

    /**
     * Passed to savedViewModel only in the FactoryViewModelFactory branch above.
     */
    private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()

    private var binding: CalendarActivityBinding? = null
    /**
     * Non-null accessor over binding. Any use before onViewCreated binds it, or after
     * onDestroyView clears it, throws NullPointerException.
     */
    private val bind
        get() = binding!!

    private lateinit var args: CalendarResultArgs.Arguments

    override fun onDestroyView() {
        // Dropped so the fragment does not keep the destroyed view hierarchy reachable.
        binding = null
        super.onDestroyView()
    }

    /**
     * Reinitializing the picker is how this fragment clears highlighted dates, so a state without
     * a start date wipes both ends of any visible range.
     */
    private fun handleClearIfNoStartDate(state: CalendarViewModel.State) {
        if (state.selectedDateFrom == null) clearSelection()
    }

    private fun createDecorators(): MutableList<CalendarCellDecorator> {
        val decorator = CalendarCellTouchHandler()
        // The listener's parameters are nullable, and the !! assertions make a null cell or date
        // throw instead of reaching onDateSelected.
        decorator.setDayClickListener { cellView, date -> dispatchCellClick(cellView!!, date!!) }
        return mutableListOf(decorator)
    }

    private fun dispatchCellClick(cellView: CalendarCellView, date: Date) {
        onDateSelected(cellView, date)
    }

    /**
     * Puts "• <day name>" in place of the [DAY] placeholder. It then colors and enlarges the whole
     * inserted text and bolds only its first character, the bullet. For a message "Prices drop on
     * [DAY]." and the day "Saturday", startIndex is 15 and the inserted text is 10 characters
     * long, so color and size cover 15 to 25 and bold covers 15 to 16.
     */
    private fun buildSaturdayHint(): SpannableString {
        val resourceMessage = getString(R.string.app_calendar_weekday_saturday_description)
        val dayName = getString(R.string.app_calendar_weekday_saturday)
        val text = "\u2022 $dayName"

        // The indices come from the unreplaced message but still fit the replaced one, because
        // only text after the placeholder moves. If [DAY] occurs more than once, every occurrence
        // is replaced but only the first is styled.
        val startIndex = resourceMessage.indexOf("[DAY]")
        val endIndex = startIndex + text.length

        val hintContent = resourceMessage.replace("[DAY]", text)
        val prepared = SpannableString(hintContent)

        if (startIndex >= 0) {
            val primaryColoringRange = ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.success_normal)
            )
            prepared.setSpan(
                primaryColoringRange,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val primarySizeRange = RelativeSizeSpan(1.1f)
            prepared.setSpan(
                primarySizeRange,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val primaryStyleRange = StyleSpan(Typeface.BOLD)
            prepared.setSpan(
                primaryStyleRange,
                startIndex,
                startIndex + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // Without a placeholder, the message is returned unstyled and the problem is only
            // logged.
            HtgErrorUtils.logThrowable(
                IllegalStateException("Translation '$resourceMessage' doesn't have a placeholder [DAY]"),
                CalendarErrorCategory.calendar,
            )
        }

        return prepared
    }

    private fun resolveLocale(): Locale {
        return try {
            // Keeps the part before the first underscore, so a setting such as "en_US" gives the
            // language-only locale "en". Any exception while reading or parsing is logged, and the
            // device default locale is used instead.
            Locale(environmentSettings.language.split("_")[0])
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(
                IllegalStateException(ISSUE_INVALID_LOCALE, e),
                CalendarErrorCategory.calendar,
            )
            Locale.getDefault()
        }
    }

    private fun setupDayAdapter() {
        // A pill's position doubles as its number of extra days, because updateDayPills builds the
        // pills in order from 0 up to the day cap.
        val adapter = PillAdapter().apply {
            setOnPillClickListener { position, value -> onDayPillSelected(position, value!!) }
        }
        val spacing = resources.getDimensionPixelSize(R.dimen.xxxs)
        val spaceDecoration = StartEndPaddingItemDecoration.create(spacing, spacing)
        bind.bottomSheet.pillList.adapter = adapter
        bind.bottomSheet.pillList.addItemDecoration(spaceDecoration)
    }

    private fun onDayPillSelected(position: Int, value: Value) {
        // The pill is highlighted locally before the view model applies the duration. The Value
        // argument is not used.
        selectDayPill(position)
        viewModel.applyDateRangeDuration(position)
    }

    private fun observeViewModel() {
        // Highlights the dates already held in state once, then creates the pill adapter before
        // observing. The order matters because updateDayPills collapses the sheet and returns when
        // the list has no adapter yet.
        syncSelectedDates(viewModel.stateFlow.value)
        setupDayAdapter()
        viewModel.stateFlow.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: CalendarViewModel.State) {
        renderState(state)
    }

    private fun isRangeMode(): Boolean {
        // Range mode needs both the argument flag and the remote FlexibleDates flag. With either
        // one off, the pill sheet is hidden on every render and never gets the touch blocker.
        return args.isFlexibleDatesSelectionEnabled &&
                remoteConfig.isConfigEnabled(FeatureFlag.FlexibleDates)
    }

    private fun onDateSelected(cellView: View, date: Date) {
        viewModel.onCellClicked(date)
    }

    private fun renderState(state: CalendarViewModel.State) {
        if (isRangeMode()) {
            updateDayPills(state)
        } else {
            bind.bottomSheet.root.visibility = View.GONE
        }
        handleClearIfNoStartDate(state)
        // Asks the activity to prepare its options menu again after every state.
        requireActivity().invalidateOptionsMenu()
    }

    private fun shouldInterceptClick(date: Date): Boolean {
        // The result goes back to the picker's click interceptor, where true means the tap is
        // handled here and the picker does not change its own selection.
        return viewModel.onDateTapped(date)
    }

    private fun onRangeSelected(start: Date, end: Date) {
        viewModel.onDateRangeSelected(start, end)
    }

    private fun syncSelectedDates(state: CalendarViewModel.State) {
        // Resets the picker first, then re-selects the start and the end only where
        // viewModel.isWithinRange accepts them. A null date is passed to that check as null.
        clearSelection()
        if (viewModel.isWithinRange(state.selectedDateFrom?.toLocalDate())) {
            highlightDate(state.selectedDateFrom)
        }
        if (viewModel.isWithinRange(state.selectedDateTo?.toLocalDate())) {
            highlightDate(state.selectedDateTo)
        }
    }

    private fun highlightDate(date: Date?) {
        try {
            // selectDate throws IllegalArgumentException for dates it cannot select, such as ones
            // outside the initialized range. Those are logged, so one bad stored date does not
            // crash the screen.
            bind.calendar.selectDate(date)
        } catch (e: IllegalArgumentException) {
            HtgErrorUtils.logThrowable(e, CalendarErrorCategory.calendar)
        }
    }

    /**
     * Sets the month range, locale and selection mode. Initializing again also drops every
     * selected date.
     */
    private fun initCalendar() {
        bind.calendar.init(
            viewModel.minDate.toDate(),
            viewModel.maxDate.toDate(),
            resolveLocale(),
        ).inMode(
            if (args.isSingleDateOnly) {
                CalendarPickerView.SelectionMode.SINGLE
            } else {
                CalendarPickerView.SelectionMode.RANGE
            }
        )
    }

    private fun clearSelection() {
        // Clearing goes through a full init, so it also re-applies the min and max dates, the
        // locale and the selection mode.
        initCalendar()
    }

    /**
     * Single dates go to the view model's listener. In range mode the range is complete once a
     * second date is selected; its first and last dates are passed on.
     */
    private fun createDateSelectionListener() = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            // The view model's listener always hears the tapped date first, and the range callback
            // follows it.
            viewModel.dateSelectionListener.onDateSelected(date)
            val selected = bind.calendar.selectedDates
            // In range mode the picker's selected list runs from start to end inclusive. With the
            // 3rd and then the 7th tapped, it holds the 3rd to the 7th, and the 3rd and the 7th
            // are passed on. A single selected date passes nothing.
            if (!args.isSingleDateOnly && selected.size > 1) {
                onRangeSelected(selected.first(), selected.last())
            }
        }

        override fun onDateUnselected(date: Date) {
            viewModel.dateSelectionListener.onDateUnselected(date)
        }
    }

    private fun installTouchBlocker(binding: CalendarActivityBinding) {
        if (isRangeMode()) {
            // Returning true consumes touches that the sheet's children leave unhandled, so they
            // stop at the sheet instead of reaching the calendar behind it.
            binding.bottomSheet.root.setOnTouchListener { _, _ -> true }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are parsed first because isRangeMode and initCalendar read args. A fragment
        // without arguments fails with IllegalStateException.
        args = arguments?.let { ConsentLandingDestination.fromBundle(it) }
            ?: throw IllegalStateException()
        binding = CalendarActivityBinding.bind(view)
        // Both the shadow and the info text are hidden when the CalendarDotsRemoval flag is on and
        // shown otherwise.
        bind.shadowInfo.isVisible = remoteConfig.isConfigEnabled(FeatureFlag.CalendarDotsRemoval).not()
        bind.infoText.isVisible = remoteConfig.isConfigEnabled(FeatureFlag.CalendarDotsRemoval).not()

        initCalendar()
        bind.calendar.setCustomDayView(CalendarCellInflater())
        bind.calendar.setDecorators(createDecorators())
        bind.calendar.setCellClickInterceptor { date -> shouldInterceptClick(date) }
        bind.calendar.setOnDateSelectedListener(createDateSelectionListener())

        // Dragging is turned off, so the sheet opens or closes only through setSheetExpanded.
        BottomSheetBehavior.from(bind.bottomSheet.root).isDraggable = false
        bind.infoText.text = buildSaturdayHint()

        observeViewModel()
        installTouchBlocker(bind)
    }

    /**
     * Marks exactly the pill at position as active and every other one as inactive. A position
     * outside the list leaves all of them inactive. It returns quietly if setupDayAdapter has not
     * run.
     */
    fun selectDayPill(position: Int) {
        if (bind.bottomSheet.pillList.adapter == null) return

        val adapter = bind.bottomSheet.pillList.adapter as PillAdapter
        val values = adapter.getValues
        for (i in values.indices) {
            values[i].setActive(i == position)
        }
        adapter.setValues(values)
        adapter.notifyDataSetChanged()
    }

    fun updateDayPills(state: CalendarViewModel.State) {
        // Pills are offered only for a complete range. Without an adapter or either end date, the
        // sheet collapses and the pill list is left as it was.
        if (bind.bottomSheet.pillList.adapter == null || state.selectedDateFrom == null || state.selectedDateTo == null) {
            setSheetExpanded(false)
            return
        }

        val adapter = bind.bottomSheet.pillList.adapter as PillAdapter

        // The days from today to the range start, capped at 3, decide how many extra days can be
        // offered. A start 2 days away gives pills for 0, 1 and 2 days, and a start 10 days away
        // gives pills for 0 to 3.
        var days = daysBetween(LocalDate.now(), state.selectedDateFrom!!.toLocalDate())

        if (days >= 4) {
            days = 3
        }

        val values = ArrayList<Value>()

        // A stored duration larger than the new cap is reset to 0 in the view model. This pass
        // still compares against the old value, so a duration of 3 with a cap of 1 builds pills 0
        // and 1 with neither active.
        if (days < state.additionalDuration) {
            viewModel.setAdditionalDurationValue(0)
        }

        // If days is negative, the range 0..days is empty, so no pills are built and the sheet
        // collapses.
        for (i in 0..days) {
            val value = Value(
                i.toString(),
                BrandNameHelper.plural(
                    resources.getString(R.string.app_calendar_date_range_day_pill_label),
                    i
                ),
                i == state.additionalDuration
            )
            values.add(value)
        }

        adapter.setValues(values)
        adapter.notifyDataSetChanged()

        // A single pill, meaning only 0 extra days, offers no choice, so the sheet expands only
        // when there are two or more.
        if (values.size > 1) {
            setSheetExpanded(true)
        } else {
            setSheetExpanded(false)
        }
    }

    fun setSheetExpanded(expanded: Boolean) {
        BottomSheetBehavior.from(bind.bottomSheet.root).state = if (expanded) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}

private const val ISSUE_INVALID_LOCALE =
    "Failed to resolve the locale from the user settings."
