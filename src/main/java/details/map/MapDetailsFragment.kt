/*
 * Shows one location on a map screen with a toolbar, a normal/hybrid toggle and a directions menu
 * item. onViewCreated binds the view, creates the MapView and registers this fragment for the
 * map-ready callback. onResult then sets up the map through MapController and keeps its type in
 * step with the toggle. The other lifecycle overrides forward to the MapView through
 * MapController, and the binding is held only between onViewCreated and onDestroyView.
 * MapViewModel supplies the location arguments and the tracking events.
 */
package details.map

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.context.getColor as getColor2
import app.databinding.DetailsMapFragmentBinding
import app.maps.MapIntents
import com.teldevo.R
import com.teldevo.R as AppResources
import app.screen.BaseFragment
import app.booking.util.SystemBarStyle as ClickIdLengths
import app.di.orders.SearchDataViewModel
import app.di.orders.mainViewModelDelegate
import fragmentviewmodel.savedViewModel
import fragmentviewmodel.FragmentState as DefaultViewModelFactory
import fragmentviewmodel.FactoryViewModelFactory as StateViewModelFactory
import fragmentviewmodel.ViewModelFactory
import kotlinx.coroutines.flow.distinctUntilChanged
import navigation.routes.BackRoute
import com.teldevo.feature.shared.base.activity.BaseActivity
import fragmentviewmodel.lazyViewModel as fragmentViewModel
import com.teldevo.ui.views.MapWrapper
import com.teldevo.ui.views.ResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class MapDetailsFragment : BaseFragment(R.layout.details_map_fragment), ResultCallback {
  private var binding: DetailsMapFragmentBinding? = null
  /**
   * Throws NullPointerException if read before onViewCreated or after onDestroyView, while binding
   * is null.
   */
  private val requireBinding get() = binding!!
  /**
   * Picks how MapViewModel is obtained from the runtime type of savedViewModelFactory; the
   * StateViewModelFactory branch also passes searchViewModel.
   */
  private val viewModelLazy: Lazy<MapViewModel> = lazy {
    val factory = savedViewModelFactory as ViewModelFactory
    when (factory) {
      is DefaultViewModelFactory -> fragmentViewModel(this, MapViewModel::class) { factory }.value
      is StateViewModelFactory -> savedViewModel(MapViewModel::class, factory, searchViewModel).value
    }
  }
  private val searchViewModel: SearchDataViewModel by mainViewModelDelegate()
  private val mapController: MapController = MapController()

  /**
   * Both styles resolve the same gray_white color, once each, on first read.
   */
  private val primaryStyleValue: Lazy<ClickIdLengths> = lazy { grayPlaceholder }
  private val secondaryStyleValue: Lazy<ClickIdLengths> = lazy { grayPlaceholderOwner }

  override val viewModel: MapViewModel get() = viewModelLazy.value

  override val primaryStyle: ClickIdLengths get() = primaryStyleValue.value

  override val secondaryStyle: ClickIdLengths get() = secondaryStyleValue.value

  override fun onResult(map: MapWrapper) {
    // If the activity is already finishing, the ready map is left unconfigured.
    when (requireActivity().isFinishing) {
      true -> {
        return
      }
      false -> Unit
    }

    mapController.setupMapUi(map)
    mapController.setupMarkerCallbacks(requireContext(), viewModel, map)
    // The collector started here handles later toggle changes; the next line applies the current
    // selection directly.
    observeMapType(map)
    mapController.setMapType(map, requireBinding.viewToggle.isFirstSelected())
    // The marker title is the offer's price text, so a tooltip appears only when a non-blank price
    // is present.
    mapController.showLocationMarker(requireContext(), map, viewModel.args.location, viewModel.priceDisplay)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    menu.clear()
    inflater.inflate(AppResources.menu.details_map_activity, menu)
    // The directions item stays visible only when some installed activity can handle the
    // navigation intent for this location.
    when (MapIntents.createNavigationIntent(viewModel.args.location).resolveActivity(requireActivity().packageManager)) {
      null -> {
        menu.findItem(AppResources.id.menu_directions).isVisible = false
      }
    }
  }

  override fun onDestroyView() {
    // The MapView is destroyed before the binding is cleared, because the fragment reaches the
    // MapView only through the binding.
    mapController.onDestroyMapView(requireBinding.map)
    binding = null
    super.onDestroyView()
  }

  override fun onLowMemory() {
    // binding is null outside the view's lifetime, and the MapView call is then skipped.
    binding?.map?.let { mapController.onLowMemoryMapView(it) }
    super.onLowMemory()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        true.also { navigateTo(BackRoute()) }
      }

      AppResources.id.menu_directions -> {
        true.also {
          viewModel.trackDirectionsClick()
          startActivity(MapIntents.createNavigationIntent(viewModel.args.location))
        }
      }

      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    mapController.onPauseMapView(requireBinding.map)
  }

  override fun onResume() {
    super.onResume()
    mapController.onResumeMapView(requireBinding.map)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding?.map?.let {
      mapController.onSaveMapState(it, outState)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This is needed for onCreateOptionsMenu and onOptionsItemSelected to be invoked.
    setHasOptionsMenu(true)

    binding = DetailsMapFragmentBinding.bind(view)

    // The MapView gets the saved state in onCreate before the map-ready callback is registered;
    // onResult runs later, once the map is ready.
    mapController.onCreateMapView(requireBinding.map, savedInstanceState)
    requireBinding.map.setOnMapReady(this)

    (requireActivity() as BaseActivity).apply(
      toolbar = requireBinding.toolbar,
      showTitle = true,
      showUp = true,
      showHome = false,
      icon = AppResources.drawable.ic_arrow_left_light_24dp
    )

    // shouldShowMap returns true, so the toggle is always shown.
    requireBinding.viewToggle.isVisible = mapController.shouldShowMap()

    requireBinding.toolbar.subtitle = viewModel.args.subtitle
    requireBinding.toolbar.title = viewModel.args.title
  }

  private fun observeMapType(map: MapWrapper) {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection runs in the view lifecycle scope and stops when the view is destroyed.
      // distinctUntilChanged drops repeated equal selections, so the map type changes and a
      // tracking event is sent only when the selection actually flips.
      requireBinding.viewToggle.observeSelection().asFlow().distinctUntilChanged().collect(MapTypeEmitter(map))
    }
  }

  private val grayPlaceholderOwner
    get() = ClickIdLengths(getColor2(AppResources.color.gray_white))

  private val grayPlaceholder
    get() = ClickIdLengths(getColor2(AppResources.color.gray_white))

  /**
   * Sets the map type and reports it: true is labelled "normal" and false "hybrid", matching the
   * values MapController.setMapType uses.
   */
  private inner class MapTypeEmitter(private val map: MapWrapper) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      mapController.setMapType(map, value)
      viewModel.trackMapTypeChanged(if (value) "normal" else "hybrid")
    }
  }
}
