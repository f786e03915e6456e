/*
 * Converts a Card to and from a JSON object, handing each field's value to a per-type adapter that
 * is fetched once from the given Moshi at construction. fromJson reads keys in any order, matching
 * each one against a fixed options table whose positions pick the when branch, and it skips
 * unknown keys. It builds the Card only after the object closes, and throws if a required key is
 * missing or holds null. toJson writes the keys back in the same order as the options table, and
 * both directions share the same adapters.
 */
package jp.velnelin.android.model

import android.os.Bundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    /**
     * The position of each name is the value selectName returns, so the when branches 0 to 22
     * depend on this order; inserting a name shifts every later index, e.g. "exp_month" sits at
     * index 4 and so reaches the expirationMonth branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "last4",
            "brand", "exp_month", "exp_year", "fingerprint", "livemode", "created",
            "address_state", "address_city", "address_line1", "address_line2", "country",
            "address_zip", "address_zip_check", "email", "phone", "customer", "cvc_check",
            "metadata", "three_d_secure_status", "object")

    /**
     * Shared by the six required string keys (id, last4, fingerprint, address_zip_check,
     * cvc_check, object); they differ from the nullable ones only by the null check applied after
     * reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Resolves the same String type as stringAdapter; it serves the ten string keys whose result
     * is kept without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val cardBrandAdapter: JsonAdapter<CardBrand> = moshi.adapter(CardBrand::class.java,
            emptySet(), "brand")

    /**
     * Serves both exp_month and exp_year; no range check on the month is made here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expirationMonth")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "livemode")

    /**
     * Date is a platform type that Moshi will not reflect over, so this lookup needs an adapter
     * registered on the Moshi passed in, or construction throws.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    /**
     * Bundle is an Android platform type, so, as with Date, a registered adapter is required for
     * this lookup to succeed.
     */
    private val bundleAdapter: JsonAdapter<Bundle> = moshi.adapter(Bundle::class.java, emptySet(),
            "metadata")

    private val nullableThreeDSecureStatusAdapter: JsonAdapter<ThreeDSecureStatus?> =
        moshi.adapter(ThreeDSecureStatus::class.java, emptySet(), "threeDSecureStatus")

    override fun toString(): String {
        // The capacity of 26 equals the length of the literal, so the builder never grows.
        return StringBuilder(26).append("GeneratedJsonAdapter(Card)").toString()
    }

    override fun fromJson(reader: JsonReader): Card {
        // Each local starts null so that, after the loop, null on a required field means its key
        // never appeared.
        var id: String? = null
        var name: String? = null
        var last4: String? = null
        var brand: CardBrand? = null
        var expirationMonth: Int? = null
        var expirationYear: Int? = null
        var fingerprint: String? = null
        var livemode: Boolean? = null
        var created: Date? = null
        var addressState: String? = null
        var addressCity: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var country: String? = null
        var addressZip: String? = null
        var addressZipCheck: String? = null
        var email: String? = null
        var phone: String? = null
        var customer: String? = null
        var cvcCheck: String? = null
        var metadata: Bundle? = null
        var threeDSecureStatus: ThreeDSecureStatus? = null
        var `object`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key;
                    // without it, the next pass would read the value as a name.
                    reader.skipValue()
                }
                // A JSON null on a required key fails at once with unexpectedNull, naming both the
                // property and the JSON key; a repeated key overwrites the earlier value.
                0 -> id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // An explicit null and an absent key both leave name as null.
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> last4 = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("last4", "last4", reader)
                3 -> brand = this.cardBrandAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brand", "brand", reader)
                4 -> expirationMonth = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationMonth", "exp_month", reader)
                5 -> expirationYear = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationYear", "exp_year", reader)
                6 -> fingerprint = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fingerprint", "fingerprint", reader)
                7 -> livemode = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("livemode", "livemode", reader)
                8 -> created = this.dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                9 -> addressState = this.nullableStringAdapter.fromJson(reader)
                10 -> addressCity = this.nullableStringAdapter.fromJson(reader)
                11 -> addressLine1 = this.nullableStringAdapter.fromJson(reader)
                12 -> addressLine2 = this.nullableStringAdapter.fromJson(reader)
                13 -> country = this.nullableStringAdapter.fromJson(reader)
                14 -> addressZip = this.nullableStringAdapter.fromJson(reader)
                // Unlike address_zip, this check field is required and may not be null.
                15 -> addressZipCheck = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressZipCheck",
                                "address_zip_check", reader)
                16 -> email = this.nullableStringAdapter.fromJson(reader)
                17 -> phone = this.nullableStringAdapter.fromJson(reader)
                18 -> customer = this.nullableStringAdapter.fromJson(reader)
                19 -> cvcCheck = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cvcCheck", "cvc_check", reader)
                20 -> metadata = this.bundleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                // three_d_secure_status is optional and may be null or absent.
                21 -> threeDSecureStatus = this.nullableThreeDSecureStatusAdapter.fromJson(reader)
                // The backticks are needed because object is a Kotlin keyword; errors name the
                // property as "object_".
                22 -> `object` = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("object_", "object", reader)
            }
        }

        reader.endObject()

        // Missing keys are reported here with missingProperty, while null values were already
        // rejected in the loop, e.g. JSON without "cvc_check" gets this far and throws
        // missingProperty("cvcCheck", "cvc_check"), whereas "cvc_check": null throws
        // unexpectedNull earlier. The arguments are positional, so they must follow the Card
        // constructor order.
        return Card(id ?: throw Util.missingProperty("id", "id", reader),
                name, last4 ?: throw Util.missingProperty("last4", "last4", reader), brand ?: throw
            Util.missingProperty("brand", "brand", reader), expirationMonth ?: throw Util.missingProperty(
                "expirationMonth", "exp_month", reader), expirationYear ?: throw Util.missingProperty("expirationYear", "exp_year", reader),
                fingerprint ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
                livemode ?: throw Util.missingProperty("livemode", "livemode", reader),
                created ?: throw Util.missingProperty("created", "created", reader), addressState,
                addressCity, addressLine1, addressLine2, country, addressZip, addressZipCheck
                                     ?: throw Util.missingProperty("addressZipCheck", "address_zip_check",
                                             reader), email, phone, customer, cvcCheck
                                     ?: throw Util.missingProperty("cvcCheck", "cvc_check", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                threeDSecureStatus, `object` ?: throw Util.missingProperty("object_", "object", reader)
        )
    }

    /**
     * Only non-null cards are accepted; a null value throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Card?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // Every key is written in options order, including nullable ones; whether a null is
        // emitted or its key dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("last4")
        this.stringAdapter.toJson(writer, value_.last4)
        writer.name("brand")
        this.cardBrandAdapter.toJson(writer, value_.brand)
        writer.name("exp_month")
        this.intAdapter.toJson(writer, value_.expirationMonth)
        writer.name("exp_year")
        this.intAdapter.toJson(writer, value_.expirationYear)
        writer.name("fingerprint")
        this.stringAdapter.toJson(writer, value_.fingerprint)
        writer.name("livemode")
        this.booleanAdapter.toJson(writer, value_.livemode)
        writer.name("created")
        this.dateAdapter.toJson(writer, value_.created)
        writer.name("address_state")
        this.nullableStringAdapter.toJson(writer, value_.addressState)
        writer.name("address_city")
        this.nullableStringAdapter.toJson(writer, value_.addressCity)
        writer.name("address_line1")
        this.nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("address_line2")
        this.nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("address_zip")
        this.nullableStringAdapter.toJson(writer, value_.addressZip)
        writer.name("address_zip_check")
        this.stringAdapter.toJson(writer, value_.addressZipCheck)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("customer")
        this.nullableStringAdapter.toJson(writer, value_.customer)
        writer.name("cvc_check")
        this.stringAdapter.toJson(writer, value_.cvcCheck)
        writer.name("metadata")
        this.bundleAdapter.toJson(writer, value_.metadata)
        writer.name("three_d_secure_status")
        this.nullableThreeDSecureStatusAdapter.toJson(writer, value_.threeDSecureStatus)
        writer.name("object")
        this.stringAdapter.toJson(writer, value_.`object`)
        // Closes the object opened above; writing any further name after this would fail.
        writer.endObject()
    }

}
