/*
 * Parses ints from byte arrays and hex strings in native, little- or big-endian order using
 * ByteBuffer. The hex variants first turn the text into exactly four bytes, so shorter input is
 * padded with zeros after the given bytes.
 */
package com.zalroria.pay.ble.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntegerUtils {

    public static int bytes2Int(byte[] bytes) {
        // The buffer is zero-filled, so input shorter than four bytes is padded with zeros at the
        // end before getInt reads the first four bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        buffer.put(bytes);
        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    public static int bytes2IntLittleEndian(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    public static int bytes2IntBigEndian(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length * 4);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(bytes);
        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    public static int hex2Int(String hex) {
        // Accepts an optional sign and throws NumberFormatException for non-hex text.
        return Integer.parseInt(hex, 16);
    }

    public static int hex2IntLittleEndian(String hex) {
        return ByteBuffer.wrap(hexTo4Bytes(hex))
                .order(ByteOrder.LITTLE_ENDIAN)
                .getInt();
    }

    public static int hex2IntBigEndian(String hex) {
        return ByteBuffer.wrap(hexTo4Bytes(hex))
                .order(ByteOrder.BIG_ENDIAN)
                .getInt();
    }

    private static byte[] hexTo4Bytes(String hex) {
        byte[] src = ByteUtils.hexString2Bytes(hex);
        int srcLength = src.length;
        // Four parsed bytes are used as they are; otherwise the result is truncated or zero-padded
        // to four. E.g. "05" gives 05 00 00 00, which is 5 little-endian or 0x05000000 big-endian.
        byte[] result = srcLength == 4 ? src : new byte[4];
        if (result != src) {
            for (int i = 0, limit = result.length; i < limit; i++) {
                result[i] = i < srcLength ? src[i] : 0;
            }
        }
        return result;
    }

    private IntegerUtils() {
    }
}
