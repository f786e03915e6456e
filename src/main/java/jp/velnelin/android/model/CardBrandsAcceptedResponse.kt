/*
 * Declares the response body listing supported card brands under the JSON key
 * card_types_supported, plus a livemode flag.
 */
package jp.velnelin.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardBrandsAcceptedResponse(
    @Json(name = "card_types_supported") val brands: List<CardBrand>,
    val livemode: Boolean
)
