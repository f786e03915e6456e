package com.zalroria.pay.ble.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The machine's sell counter travels as 8 hex digits, little-endian, in the "81" status reply. */
public class ByteUtilsTest {

    @Test
    public void sellCounterIsReadLittleEndianFromTheHexReply() {
        byte[] counter = ByteUtils.hexString2Bytes("0A010000");
        assertEquals(266, ByteUtils.bytes2IntLittleEndian(counter));
        assertEquals("0A010000", ByteUtils.bytes2HexString(counter));
    }
}
