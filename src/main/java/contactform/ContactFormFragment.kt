/*
 * Shows a contact form as a list of field views driven by the view model's state, along with the
 * toolbar, a privacy link, a submit button and calendar search results. onCreate subscribes to
 * search results before any view exists. onViewCreated binds the views and observes loading and
 * state. Each field delegate reports edits through onItemChanged. One state stream supplies the
 * list items and the button's enabled flag, and it triggers a toast whenever it reports submitted.
 */
package contactform

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import app.args.CalendarResultArgs
import app.booking.util.SystemBarStyle
import toolbar.ToolbarHost
import app.contactform.HtgDateFormatter
import app.contactform.ContactFormLabelFormatter
import app.contactform.InfoMessageFormatter
import app.contactform.delegate.ContactFormCheckboxDelegate
import app.contactform.delegate.ContactFormDatePickerDelegate
import app.contactform.delegate.ContactFormSelectItem
import app.contactform.delegate.InputFieldDelegate
import app.contactform.delegate.MessageDelegate
import app.contactform.delegate.RadioGroupDelegate
import app.context.buildSpannedString
import app.context.clickableSpan
import app.context.getColor
import app.context.onClick
import app.context.replaceTextWithSpan
import app.databinding3.ContactFormFragmentBinding
import app.delegates.DelegateListAdapter
import app.di.orders.savedMainViewModelDelegate
import app.format.DateFormatters
import app.screen.BaseFragment
import app.search.util.NavigationIconProvider
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import com.teldevo.R
import javax.inject.Inject
import search.result.SearchRequest

internal class ContactFormFragment : BaseFragment(R.layout.contact_form_fragment) {

    @Inject
    lateinit var partFormatter: InfoMessageFormatter

    @Inject
    lateinit var backIconProvider: NavigationIconProvider

    @Inject
    lateinit var decorator: ContactFormLabelFormatter

    @Inject
    lateinit var formatter: HtgDateFormatter

    @Inject
    lateinit var appDateFormatters: DateFormatters

    // The kind of factory supplied by the base fragment decides how the view model is obtained
    override val viewModel: ContactFormViewModel by lazy {
        // The cast throws ClassCastException if the base fragment's factory is not a
        // ViewModelFactory; only the delegate branch needs a second cast of its result.
        when (val factory = savedViewModelFactory as ViewModelFactory) {
            is FragmentState ->
                lazyViewModel(this, ContactFormViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedMainViewModelDelegate(ContactFormViewModel::class, { factory }, {}).value as ContactFormViewModel
        }
    }

    /**
     * Built on first access and then reused, so primaryStyle hands out the same instance each
     * time.
     */
    private val toolbarStyle: SystemBarStyle by lazy(::createToolbarStyle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate rather than onViewCreated ties the result listener to the
        // fragment instance, so view recreation does not register it again.
        subscribeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = ContactFormFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ToolbarHost).apply {
            // The cast fails if the hosting activity does not implement ToolbarHost; the injected
            // icon sets the form toolbar's navigation icon.
            apply(viewBinding.cfaToolbar, true, true, true, backIconProvider.iconResId)
        }
        bindRecycler(viewBinding)
        // Without LinkMovementMethod the TextView would not route taps to the clickable span built
        // below.
        viewBinding.privacyPolicy.movementMethod = LinkMovementMethod();
        viewBinding.privacyPolicy.text = buildSpannedString(
            getString(R.string.app_help_contactform_further_information)
        ) {
            // The "[privacy_part]" marker in the text is swapped for the privacy string, and
            // tapping that part opens the help URL.
            replaceTextWithSpan(
                "[privacy_part]",
                getString(R.string.app_help_contactform_further_information_privacy_part),
                clickableSpan { viewModel.openHelpUrl() }
            )
        }

        viewBinding.cfaNext.onClick(viewModel::submit)

        // isInvisible hides the form but keeps its layout space, so the screen does not jump when
        // loading ends.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.cfaScrollView.isInvisible = isLoading
        }

        viewModel.getStateFlow().observe(viewLifecycleOwner) {
            with(viewBinding) {
                cfaNext.isEnabled = it.isNextButtonEnabled
                // The toast appears for every emitted state with submitted set, so a repeated
                // emission of that state shows it again.
                if (it.submitted) Toast.makeText(
                    root.context,
                    R.string.app_help_contactform_submitted,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun bindRecycler(viewBinding: ContactFormFragmentBinding) {
        val delegateAdapter = DelegateListAdapter()

        // Each delegate is registered against exactly one item class, and every field delegate
        // sends its edits to the same onItemChanged handler.
        RadioGroupDelegate(viewModel::onItemChanged).also {
            delegateAdapter.registerDelegate(it, FieldInput.Radio::class, it)
        }

        InputFieldDelegate(viewModel::onItemChanged, decorator).also {
            delegateAdapter.registerDelegate(it, FieldInput.Input::class, it)
        }

        ContactFormSelectItem(viewModel::onItemChanged, decorator).also {
            delegateAdapter.registerDelegate(it, FieldInput.Select::class, it)
        }

        ContactFormCheckboxDelegate(viewModel::onItemChanged, decorator).also {
            delegateAdapter.registerDelegate(it, FieldInput.CheckBox::class, it)
        }

        // Message items handle placeholder taps through their own callback rather than
        // onItemChanged.
        MessageDelegate(
            onPartClicked = viewModel::onPlaceholderClick,
            placeholderPartFormatter = partFormatter
        ).also {
            delegateAdapter.registerDelegate(it, MessageItem::class, it)
        }

        // The delegate only asks the view model to open the picker; it formats dates with both the
        // HTG formatter and the legacy formatter.
        ContactFormDatePickerDelegate(
            { viewModel.openDatePicker() },
            decorator,
            formatter,
            appDateFormatters.legacyDateFormatter
        ).also { delegateAdapter.registerDelegate(it, FieldInput.DatePicker::class, it) }

        // The list reads its items from the same state stream that sets the submit button's
        // enabled flag.
        bindList(
            adapter = delegateAdapter,
            recyclerView = viewBinding.cfaRecycler,
            liveData = viewModel.getStateFlow(),
            listSelector = { it.items }
        )
    }

    private fun subscribeEvents() {
        // Only results tagged with the CONTACT calendar key reach this callback, and their search
        // parameters update the form's subjects.
        SearchRequest.register(
            this,
            CalendarResultArgs.CalendarResultKey.CONTACT
        ) {
            viewModel.updateSubjectsFromSearch(it.searchParams)
        }
    }

    override val primaryStyle: SystemBarStyle get() = toolbarStyle

    private fun createToolbarStyle() = SystemBarStyle(
        color = getColor(R.color.gray_background),
        elementColor = SystemBarStyle.ElementColor.THEMED_DARK
    )

    companion object
}
