/*
 * The packet header marker, kept both as hex text and as a single byte value.
 */
package com.zalroria.pay.ble.constants;

public final class BleProtocolConstant {

    public static final String PACKAGE_HEADER_AAAA = "AAAA";

    public static final int PACKAGE_HEADER_AA = 0xAA;

    private BleProtocolConstant() {
    }
}
