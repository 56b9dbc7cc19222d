/*
 * Turns search list state and the offers loaded for it into a SearchFeedResult, reusing parts of
 * the previous result where the inputs did not change. Callers set inputs with withNewSdkResult
 * and withNewModelResult, then call build. build indexes the current inputs, the previous inputs
 * and the last result into intermediate products keyed by section and offer id. Sections and
 * offers found equal to the previous round keep their earlier descriptors and LoaderOffer objects,
 * and everything else is mapped afresh. build then stores the result and moves the current inputs
 * into the old slots, so each build compares against the inputs of the build before it.
 */
package app.offers

import app.search.list.SearchListSection
import app.search.list.SectionOfferId
import app.mapping.toLoaderOffer
import app.offer.model.Offer2
import app.offers.SearchListViewModel.SearchState
import app.searchlist.SearchList
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import feed.mapper.toOfferModels
import feed.mapper.toSearchFeedDescriptor
import feed.mapper.toSearchFeedIndex
import feed.mapper.toSearchFeedSectionStatus
import price.PriceTextFormatter

class SearchFeedAssembler(private val sdkLabelProvider: PriceTextFormatter) {

    /**
     * Snapshot of one build: the current and previous search state indexed the same way, plus the
     * last result indexed by section and offer.
     */
    private data class BuildIntermediateProduct(
            val newSdk: SdkBuildIntermediateProduct,
            val oldSdk: SdkBuildIntermediateProduct,
            val oldModel: ModelBuildIntermediateProduct
    )

    /**
     * The offer maps hold only offers that have a loaded Offer2, and data class equality over all
     * fields is what decides whether the search state changed between builds.
     */
    private data class SdkBuildIntermediateProduct(
            val mainSectionId: String,
            val list: SearchList?,
            /**
             * Ordered list of sections in [list.main] and [list.alternatives]
             */
            val sections: List<SearchListSection>,
            val sectionById: Map<String, SearchListSection>,
            val offersByIndex: Map<SectionOfferId, Offer2>,
            val offerPositionByIndex: Map<SectionOfferId, Int>
    )

    private data class ModelBuildIntermediateProduct(
            /**
             * Sections of [cachedResult] by their id
             */
            val sectionById: Map<String, SearchFeedSection>,
            val offersByIndex: Map<SearchFeedIndex, LoaderOffer>,
            val offerPositionByIndex: Map<SearchFeedIndex, Int>
    )

    /**
     * Result of the last build, returned again unchanged when the search state snapshot did not
     * change.
     */
    private var cachedResult: SearchFeedResult? = null

    /**
     * The old pair holds the inputs of the last build; the new pair keeps the latest values given
     * to the with methods even after build, so a build with no new input sees equal snapshots.
     */
    private var oldSdkResult: SearchState? = null
    private var oldModelResult: OfferCache.VisitorOffers? = null
    private var newSdkResult: SearchState? = null
    private var newModelResult: OfferCache.VisitorOffers? = null

    private fun buildIntermediate(): BuildIntermediateProduct {
        val newSdkProduct = newSdkResult.buildSdkProduct(newModelResult)
        val oldSdkProduct = oldSdkResult.buildSdkProduct(oldModelResult)
        val oldModelProduct = cachedResult.buildModelProduct()
        return BuildIntermediateProduct(
            newSdkProduct,
            oldSdkProduct,
            oldModelProduct
        )
    }

    /**
     * Positions run across all sections in order, so sections A(x, y) and B(z) give x, y and z the
     * positions 0, 1 and 2. A null receiver gives empty maps, and a repeated section id or index
     * keeps the last one seen.
     */
    private fun SearchFeedResult?.buildModelProduct(): ModelBuildIntermediateProduct {
        val sections = this?.sections ?: emptyList()
        val sectionById = mutableMapOf<String, SearchFeedSection>()
        val offersByIndex = mutableMapOf<SearchFeedIndex, LoaderOffer>()
        val offerPositionByIndex = mutableMapOf<SearchFeedIndex, Int>()
        var index = 0
        sections.forEach { section ->
            sectionById[section.sectionId] = section
            section.offers.forEach { offer ->
                val feedIndex = SearchFeedIndex(section.sectionId, offer.offerId)
                offersByIndex[feedIndex] = offer
                offerPositionByIndex[feedIndex] = index
                index++
            }
        }
        return ModelBuildIntermediateProduct(
            sectionById,
            offersByIndex,
            offerPositionByIndex
        )
    }

    private fun SearchState?.buildSdkProduct(
        visitorOffers: OfferCache.VisitorOffers?
    ): SdkBuildIntermediateProduct {
        val sdkResult = this?.searchList
        // The main section comes first, then the alternatives in their order; without a search
        // list there are no sections.
        val sections = sdkResult?.let {
            listOf(it.main) + it.alternatives
        } ?: emptyList()
        val sectionById = mutableMapOf<String, SearchListSection>()
        val offersByIndex = mutableMapOf<SectionOfferId, Offer2>()
        val offerPositionByIndex = mutableMapOf<SectionOfferId, Int>()
        var offerCount = 0
        sections.forEach { section ->
            sectionById[section.id] = section
            val searchParameters = section.searchParameters
            val searchOffers = section.search?.offers ?: emptyList()
            searchOffers.forEach { offer ->
                val index = SectionOfferId(section.id, offer.id)
                val visitor = OfferCache.Visitor(index, searchParameters)
                // An offer is indexed only when the visitor offers hold a loaded Offer2 for the
                // same section, offer id and search parameters; others are skipped without using a
                // position. Example: main has a and b with only a loaded, and an alternative has c
                // loaded, so a gets 0 and c gets 1.
                val loadedOffer = visitorOffers?.offersByVisitor?.get(visitor) ?: return@forEach
                offersByIndex[index] = loadedOffer
                offerPositionByIndex[index] = offerCount
                ++offerCount
            }
        }
        // The id comes from the last section in the list, which is the main section only when
        // there are no alternatives.
        val mainSectionId = sections.lastOrNull()?.id ?: "no_sections"
        return SdkBuildIntermediateProduct(
            mainSectionId,
            sdkResult,
            sections,
            sectionById,
            offersByIndex,
            offerPositionByIndex
        )
    }

    private fun buildSearchFeedResult(): SearchFeedResult {
        val intermediateProduct = buildIntermediate()
        // Equal snapshots return the last result, or an empty one, without mapping anything; this
        // includes the first build before any input, where both sides are built from null.
        if(intermediateProduct.newSdk == intermediateProduct.oldSdk) {
            return cachedResult ?: SearchFeedResult(emptyList())
        }
        // Reached only when the snapshots differ, so a search state whose list went away yields an
        // empty result.
        val sdkResult = intermediateProduct.newSdk.list ?: return SearchFeedResult(emptyList())
        val models: MutableList<SearchFeedSection> = mutableListOf()
        intermediateProduct.newSdk.sections.forEach { searchSection ->
            val oldSdkSection = intermediateProduct.oldSdk.sectionById[searchSection.id]
            val oldModelSection = intermediateProduct.oldModel.sectionById[searchSection.id]
            val sectionStatus = searchSection.toSearchFeedSectionStatus(
                intermediateProduct.newSdk.offersByIndex
            )
            val offersBySectionId = mutableListOf<LoaderOffer>()
            // A section equal to the one with the same id in the previous state keeps the previous
            // descriptor when the last result had that section, and its offers may be reused one
            // by one.
            if(searchSection == oldSdkSection) {
                val sectionDescriptor = oldModelSection?.descriptor
                    ?: searchSection.toSearchFeedDescriptor(sdkResult)
                searchSection.search?.offers.orEmpty().forEach { searchOffer ->
                    val offerIndex = SectionOfferId(searchSection.id, searchOffer.id)
                    val newOffer: Offer2? = intermediateProduct.newSdk.offersByIndex[offerIndex]
                    val newSdkOfferPosition = intermediateProduct.newSdk.offerPositionByIndex[offerIndex]
                    val oldSdkOffer = intermediateProduct.oldSdk.offersByIndex[offerIndex]
                    val oldSdkOfferPosition = intermediateProduct.oldSdk.offerPositionByIndex[offerIndex]
                    //Check is old from the old model
                    val searchFeedOfferIndex = offerIndex.toSearchFeedIndex()
                    val oldModelOffer: LoaderOffer? =
                        intermediateProduct.oldModel.offersByIndex[searchFeedOfferIndex]
                    val oldModelOfferPosition = intermediateProduct.oldModel.offerPositionByIndex[
                            searchFeedOfferIndex
                    ]
                    // The old LoaderOffer is reused only when the last result had it, the loaded
                    // Offer2 equals the previous one and its position across all sections did not
                    // move. For example, an offer at position 3 in both rounds is reused, but if
                    // an earlier offer in another section finished loading and moved it to 4, it
                    // is mapped again.
                    if(oldModelOffer != null && newOffer == oldSdkOffer &&
                        newSdkOfferPosition == oldSdkOfferPosition) {
                        offersBySectionId.add(oldModelOffer)
                        return@forEach
                    }
                    // The loop walks every offer in the section, loaded or not, so newOffer may be
                    // null here.
                    offersBySectionId.add(
                        searchOffer.toLoaderOffer(
                            sdkLabelProvider,
                            newOffer
                        )
                    )
                }
                val model = SearchFeedSection(
                    searchSection.id,
                    sectionStatus,
                    offersBySectionId,
                    sectionDescriptor
                )
                models.add(model)
                return@forEach
            }
            // Changed or new sections get a fresh descriptor, and all their offers are mapped from
            // the current loaded offers.
            val sectionDescriptor = searchSection.toSearchFeedDescriptor(sdkResult)
            offersBySectionId.addAll(
                searchSection.toOfferModels(
                    sdkLabelProvider,
                    intermediateProduct.newSdk.offersByIndex
                )
            )
            val model = SearchFeedSection(
                searchSection.id,
                sectionStatus,
                offersBySectionId,
                sectionDescriptor
            )
            models.add(model)
        }
        return SearchFeedResult(models)
    }

    /**
     * The result is built against the old inputs before they are replaced, and cachedResult is
     * updated so the next call can reuse it.
     */
    fun build(): SearchFeedResult {
        val searchFeedResult = buildSearchFeedResult()
        cachedResult = searchFeedResult
        oldSdkResult = newSdkResult
        oldModelResult = newModelResult
        return searchFeedResult
    }

    /**
     * Returns this so calls can be chained before build; the value only takes effect on the next
     * build.
     */
    fun withNewSdkResult(sdkResult: SearchState): SearchFeedAssembler {
        newSdkResult = sdkResult
        return this
    }

    fun withNewModelResult(modelResult: OfferCache.VisitorOffers): SearchFeedAssembler {
        newModelResult = modelResult
        return this
    }
}
