package details.map

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.context.getColor2
import app.databinding.DetailsMapFragmentBinding
import app.maps.MapIntents
import app.resources.R as AppResources
import app.screen.BaseFragment
import app.ui.theme.ClickIdLengths
import app.viewmodel.stateViewModel
import com.teldevo.feature.shared.base.DefaultViewModelFactory
import com.teldevo.feature.shared.base.StateViewModelFactory
import com.teldevo.feature.shared.base.ViewModelFactory
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.teldevo.feature.shared.base.fragmentViewModel
import com.teldevo.ui.views.MapWrapper
import com.teldevo.ui.views.ResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class MapDetailsFragment : BaseFragment(R.layout.details_map_fragment), ResultCallback {
  private var binding: DetailsMapFragmentBinding? = null
  /**
   * Throws outside the span between onViewCreated and onDestroyView, because binding is null then.
   */
  private val requireBinding get() = binding!!
  private val viewModelLazy: Lazy<MapViewModel> = lazy {
    val factory = viewModelFactory as ViewModelFactory
    // This when has no else branch, so it compiles only while these two factory kinds cover every
    // ViewModelFactory.
    when (factory) {
      is DefaultViewModelFactory -> fragmentViewModel(this, MapViewModel::class) { factory }.value
      is StateViewModelFactory -> stateViewModel(this, MapViewModel::class, { factory }, {}).value
    }
  }
  private val mapController: MapController = MapController()

  /**
   * Both styles resolve to the same gray_white color. lazy means the color is read once, on first
   * use.
   */
  private val primaryStyle: Lazy<ClickIdLengths> = lazy { grayPlaceholder }
  private val secondaryStyle: Lazy<ClickIdLengths> = lazy { grayPlaceholderOwner }

  override fun getViewModel(): MapViewModel = viewModelLazy.value

  override fun getPrimaryStyle(): ClickIdLengths = primaryStyle.value

  override fun getSecondaryStyle(): ClickIdLengths = secondaryStyle.value

  override fun onResult(map: MapWrapper) {
    // A finishing activity gets no map setup at all.
    when (requireActivity().isFinishing) {
      true -> {
        return
      }
    }

    mapController.setupMapUi(map)
    mapController.setupMarkerCallbacks(requireContext(), getViewModel(), map)
    observeMapType(map)
    // Applies the toggle's current state directly. Later changes arrive through observeMapType.
    mapController.setMapType(map, requireBinding.viewToggle.isChecked())
    mapController.showLocationMarker(requireContext(), map, getViewModel().args.location, getViewModel().priceDisplay)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Clearing first keeps a repeated inflation from duplicating items.
    menu.clear()
    inflater.inflate(AppResources.menu.details_map_activity, menu)
    when (MapIntents.createNavigationIntent(getViewModel().args.location).resolveActivity(requireActivity().packageManager)) {
      null -> {
        // With no activity able to handle the navigation intent, the directions item is hidden, so
        // startActivity is never tried with it.
        menu.findItem(AppResources.id.menu_directions).isVisible = false
      }
    }
  }

  override fun onDestroyView() {
    // The map must be destroyed before binding is cleared, since requireBinding throws once it is
    // null.
    mapController.onDestroyMapView(requireBinding.mvMap)
    binding = null
    super.onDestroyView()
  }

  override fun onLowMemory() {
    mapController.onLowMemoryMapView(requireBinding.mvMap)
    super.onLowMemory()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        true.also { popBackStack() }
      }

      AppResources.id.menu_directions -> {
        true.also {
          getViewModel().trackDirectionsClick()
          startActivity(MapIntents.createNavigationIntent(getViewModel().args.location))
        }
      }

      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    mapController.onPauseMapView(requireBinding.mvMap)
  }

  override fun onResume() {
    super.onResume()
    mapController.onResumeMapView(requireBinding.mvMap)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // A safe call is used because this can run after onDestroyView has set binding to null.
    binding?.mvMap?.let {
      mapController.onSaveMapState(it, outState)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setHasOptionsMenu(true)

    binding = DetailsMapFragmentBinding.bindDefault(view)

    // The saved Bundle lets the map restore what onSaveMapState stored.
    mapController.onCreateMapView(requireBinding.mvMap, savedInstanceState)
    requireBinding.mvMap.l(this)

    (requireActivity() as BaseActivity).applyToolbarStyle(
      toolbar = requireBinding.toolbar,
      addTitle = true,
      addUpButton = true,
      forceOverflow = false,
      homeIconId = AppResources.drawable.ic_arrow_left_light_24dp
    )

    // shouldShowMap always returns true, so the toggle is always visible.
    requireBinding.viewToggle.isVisible = mapController.shouldShowMap()

    requireBinding.toolbar.subtitle = getViewModel().args.subtitle
    requireBinding.toolbar.title = getViewModel().args.title
  }

  private fun observeMapType(map: MapWrapper) {
    // The view lifecycle scope stops collection when the view is destroyed, not the fragment.
    viewLifecycleOwner.lifecycleScope.launch {
      Mf.h_2.p(requireBinding.viewToggle.state().asFlow()).collect(MapTypeEmitter(map))
    }
  }

  private val grayPlaceholderOwner
    get() = ClickIdLengths(getColor2(AppResources.color.gray_white))

  private val grayPlaceholder
    get() = ClickIdLengths(getColor2(AppResources.color.gray_white))

  private inner class MapTypeEmitter(private val map: MapWrapper) : FlowCollector<Boolean> {
    // true sets the normal map and is tracked as "normal"; false is tracked as "hybrid".
    override suspend fun emit(value: Boolean) {
      mapController.setMapType(map, value)
      getViewModel().trackMapTypeChanged(if (value) "normal" else "hybrid")
    }
  }
}
