// Stand-in for the card library's Card: the card of a token, with the constructor and properties CardJsonAdapter uses.
package jp.velnelin.android.model;

import android.os.Bundle;

import java.util.Date;

/**
 * Holds a token's card as public final fields set only by the constructor, with no null checks;
 * getThreeDSecureStatus returns the threeDSecureStatus field unchanged.
 */
public class Card {
    public final String id;
    public final String name;
    public final String last4;
    public final CardBrand brand;
    public final int expirationMonth;
    public final int expirationYear;
    public final String fingerprint;
    public final boolean livemode;
    public final Date created;
    public final String addressState;
    public final String addressCity;
    public final String addressLine1;
    public final String addressLine2;
    public final String country;
    public final String addressZip;
    public final String addressZipCheck;
    public final String email;
    public final String phone;
    public final String customer;
    public final String cvcCheck;
    public final Bundle metadata;
    public final ThreeDSecureStatus threeDSecureStatus;
    public final String object;

    public Card(String id, String name, String last4, CardBrand brand, int expirationMonth, int expirationYear,
                String fingerprint, boolean livemode, Date created, String addressState, String addressCity,
                String addressLine1, String addressLine2, String country, String addressZip, String addressZipCheck,
                String email, String phone, String customer, String cvcCheck, Bundle metadata,
                ThreeDSecureStatus threeDSecureStatus, String object) {
        this.id = id;
        this.name = name;
        this.last4 = last4;
        this.brand = brand;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.fingerprint = fingerprint;
        this.livemode = livemode;
        this.created = created;
        this.addressState = addressState;
        this.addressCity = addressCity;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.country = country;
        this.addressZip = addressZip;
        this.addressZipCheck = addressZipCheck;
        this.email = email;
        this.phone = phone;
        this.customer = customer;
        this.cvcCheck = cvcCheck;
        this.metadata = metadata;
        this.threeDSecureStatus = threeDSecureStatus;
        this.object = object;
    }

    public ThreeDSecureStatus getThreeDSecureStatus() {
        return threeDSecureStatus;
    }
}
