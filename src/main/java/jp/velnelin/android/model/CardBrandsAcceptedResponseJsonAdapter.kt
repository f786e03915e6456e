/*
 * Converts CardBrandsAcceptedResponse to and from JSON with Moshi, handing the brand list and the
 * flag to child adapters built once in the constructor. Reading walks the object's keys, stores
 * each recognised value in a nullable local, and skips unknown keys. It then builds the response
 * only if both fields were seen. Writing emits both keys in a fixed order.
 */
package jp.velnelin.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CardBrandsAcceptedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardBrandsAcceptedResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the order must match the 0 and
     * 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_types_supported",
        "livemode")
    private val listOfCardBrandAdapter: JsonAdapter<List<CardBrand>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardBrand::class.java),
            emptySet(), "brands")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "livemode")

    override fun toString(): String = "GeneratedJsonAdapter(CardBrandsAcceptedResponse)"

    override fun fromJson(reader: JsonReader): CardBrandsAcceptedResponse {
        var brands: List<CardBrand>? = null
        var livemode: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once. A repeated key overwrites the earlier
                // value.
                0 -> brands = listOfCardBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brands", "card_types_supported", reader)
                1 -> livemode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "livemode", "livemode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here, so {"livemode":true}
        // alone fails on brands.
        return CardBrandsAcceptedResponse(
                brands = brands ?: throw Util.missingProperty("brands", "card_types_supported",
                        reader),
                livemode = livemode ?: throw Util.missingProperty("livemode", "livemode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardBrandsAcceptedResponse?) {
        if (value_ == null) {
            // Null is rejected rather than written. Wrapping with nullSafe() makes Moshi emit null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_types_supported")
        listOfCardBrandAdapter.toJson(writer, value_.brands)
        writer.name("livemode")
        booleanAdapter.toJson(writer, value_.livemode)
        writer.endObject()
    }
}
