package contactform

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import app.args.CalendarResultArgs
import app.booking.util.SystemBarStyle
import app.config2.BaseActivityInterface
import app.contactform.ContactFormDateFormatter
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
import app.context.getColor2
import app.context.onAnimatedClick
import app.context.replaceTextWithSpan
import app.databinding3.ContactFormFragmentBinding
import app.delegates.DelegateListAdapter
import app.di.orders.savedMainViewModelDelegate
import app.format.DateFormatters
import app.list.bindList
import app.screen.BaseFragment
import app.search.util.NavigationIconProvider
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.SavedMainViewModelFactory
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.viewModelDelegate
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
    lateinit var formatter: ContactFormDateFormatter

    @Inject
    lateinit var appDateFormatters: DateFormatters

    // The kind of factory supplied by the base fragment decides how the view model is obtained
    override val viewModel: ContactFormViewModel by lazy {
        // The cast throws ClassCastException when the base fragment's factory is not a
        // ViewModelFactory.
        when (val factory = viewModelFactory as ViewModelFactory) {
            is FactoryViewModelFactory ->
                viewModelDelegate(this, ContactFormViewModel::class) { factory }.value
            is SavedMainViewModelFactory ->
                savedMainViewModelDelegate(this, ContactFormViewModel::class, { factory }, {}).value
        }
    }

    /**
     * Created on first use and then reused, so the background color is resolved once per fragment
     * instance.
     */
    private val toolbarStyle: SystemBarStyle by lazy(::createToolbarStyle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated, so the calendar result listener is registered
        // once per fragment instance, not on each view recreation.
        subscribeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = ContactFormFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivityInterface).apply {
            apply(viewBinding.cfaToolbar, true, true, true, backIconProvider.getIconResId())
        }
        bindRecycler(viewBinding)
        // Without LinkMovementMethod the clickable span would not receive taps.
        viewBinding.privacyPolicy.movementMethod = LinkMovementMethod();
        viewBinding.privacyPolicy.text = buildSpannedString(
            getString(R.string.app_help_contactform_further_information)
        ) {
            // The further-information text carries a literal [privacy_part] token; it is replaced
            // by the privacy text, and tapping that text calls openHelpUrl on the view model.
            replaceTextWithSpan(
                "[privacy_part]",
                getString(R.string.app_help_contactform_further_information_privacy_part),
                clickableSpan { viewModel.openHelpUrl() }
            )
        }

        viewBinding.cfaNext.onAnimatedClick(viewModel::onNextClicked)

        // Invisible rather than gone, so the form keeps its layout space while loading.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.cfaScrollView.isInvisible = isLoading
        }

        viewModel.stateFlow.observe(viewLifecycleOwner) {
            with(viewBinding) {
                cfaNext.isEnabled = it.isNextButtonEnabled
                // A toast appears for every observed state that has submitted set.
                if (it.submitted) Toast.makeText(
                    root.context,
                    R.string.app_help_contactform_submitted,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun bindRecycler(viewBinding: ContactFormFragmentBinding) {
        // A fresh adapter is built for each view; every item class below is routed to its own
        // delegate.
        val delegateAdapter = DelegateListAdapter()

        RadioGroupDelegate(viewModel::onFieldValueUpdated).also {
            delegateAdapter.registerDelegate(it, ContactFormInputItem.Radio::class, it)
        }

        InputFieldDelegate(viewModel::onFieldValueUpdated, decorator).also {
            delegateAdapter.registerDelegate(it, ContactFormInputItem.Input::class, it)
        }

        ContactFormSelectItem(viewModel::onFieldValueUpdated, decorator).also {
            delegateAdapter.registerDelegate(it, ContactFormInputItem.Select::class, it)
        }

        ContactFormCheckboxDelegate(viewModel::onFieldValueUpdated, decorator).also {
            delegateAdapter.registerDelegate(it, ContactFormInputItem.CheckBox2::class, it)
        }

        MessageDelegate(
            onPlaceholderClick = viewModel::onPartClicked,
            partFormatter = partFormatter
        ).also {
            delegateAdapter.registerDelegate(it, MessageItem::class, it)
        }

        // Unlike the other field delegates, this one reports a click rather than an edited value.
        ContactFormDatePickerDelegate(
            viewModel::onDatePickerClicked,
            decorator,
            formatter,
            appDateFormatters.legacyDateFormatter
        ).also { delegateAdapter.registerDelegate(it, ContactFormInputItem.DatePicker::class, it) }

        // The list is driven by the same stateFlow as the next button, mapped to its items.
        bindList(
            adapter = delegateAdapter,
            recyclerView = viewBinding.cfaRecycler,
            stateFlow = viewModel.stateFlow,
            mapper = { it.items }
        )
    }

    private fun subscribeEvents() {
        SearchRequest.listen(
            this,
            CalendarResultArgs.Key.CONTACT
        ) {
            // Calendar results keyed CONTACT update the form through their search params.
            viewModel.applySearchParams(it.searchParams)
        }
    }

    override fun getPrimaryStyle(): SystemBarStyle = toolbarStyle

    private fun createToolbarStyle() = SystemBarStyle(
        backgroundColor = getColor2(R.color.gray_background),
        textColor = SystemBarStyle.ElementColor.THEMED_DARK
    )

    companion object
}
