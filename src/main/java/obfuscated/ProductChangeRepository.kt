/*
 * Holds the injected collaborators for product changes and two state streams. Its one behavior is
 * a static helper that rebuilds additional SIM cards as
 * ProductDetailDto.MultiSim.AdditionalSimCard objects and hands each, with that DTO class, to
 * gson.f. The helper reads only the repository's gson field.
 */
package obfuscated

import android.content.res.Resources
import com.google.gson.Gson
import de.talvovio.meincongstar.features.productchange.data.mars.ProductDetailDto

@GeneratedMarker
@DataClassAnnotation
@TypeScopeMarker
@RuntimeMarker2
class ProductChangeRepository @InjectMarker constructor(
    @NonNullMarker val productChangeApi: ProductChangeApi,
    @NonNullMarker val selectedContractRepository: ContractRepository,
    @NonNullMarker val dialogProvider: DialogProvider,
    @NonNullMarker val authRepository: AuthRepository,
    @NonNullMarker val systemDataStore: SystemDataStore,
    @NonNullMarker val productChangeStatusMapper: ProductChangeStatusMapper,
    @NonNullMarker val productsMapper: ProductsMapper,
    @NonNullMarker val productDetailMapper: ProductDetailMapper,
    @NonNullMarker val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    @NonNullMarker val gson: Gson,
    @NonNullMarker val resources: Resources
) {
    /**
     * Both streams are created from null, so a reader sees whatever the factory makes of null
     * until something else is set.
     */
    val statusState: StateStream = StateFlowFactory.create(null)
    val selectedProductState: StateStream = StateFlowFactory.create(null)

    companion object {
        @JvmStatic
        fun mapAdditionalSimCards(
            repository: ProductChangeRepository,
            originals: List<ProductDetail.MultiSim.AdditionalSimCard>?
        ): ArrayList<Any?>? {
            // A null list yields null. Otherwise the result is pre-sized to the input and keeps
            // its order with one entry per card, so two cards give a two-element list.
            return originals?.mapTo(ArrayList(originals.size)) { card ->
                repository.gson.f(
                    ProductDetailDto.MultiSim.AdditionalSimCard(card.label, card.iccid, card.simType),
                    ProductDetailDto.MultiSim.AdditionalSimCard::class.java
                )
            }
        }
    }
}
