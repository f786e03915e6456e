/*
 * Adapter calls onPick with the CountryOrRegion of a tapped row.
 */
package com.zalroria.pay.picker;

public interface PickCallback {
    void onPick(CountryOrRegion country);
}
