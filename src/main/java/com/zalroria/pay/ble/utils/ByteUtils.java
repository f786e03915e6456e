/*
 * Static helpers that convert between ints, shorts, byte arrays, hex strings and bit strings in
 * big- or little-endian order. They also concatenate arrays and compute a 16-bit CRC. Methods
 * without a length parameter read or write exactly four bytes, except bytes2Int, which returns the
 * first byte only. hexString2Bytes and bytes2HexString are the hex pair that IntegerUtils and
 * PacketMerger build on.
 */
package com.zalroria.pay.ble.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * byte字节工具类
 */

public final class ByteUtils {

    /**
     * 转换为byte数组, 高位在前
     *
     * @param number 需要转换的int类型
     * @return byte[]数组
     */
    public static byte[] intToBytes(int number, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Most significant byte first; e.g. intToBytes(0x1234, 2) gives 12 34.
            bytes[i] = (byte) (number >> ((size - i - 1) * 8) & 0xff);
        }
        return bytes;
    }

    public static byte[] int2BytesBigEndian(int intValue) {
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) (intValue >> 24);
        byteArray[1] = (byte) (intValue >> 16);
        byteArray[2] = (byte) (intValue >> 8);
        byteArray[3] = (byte) (intValue);
        return byteArray;
    }

    public static byte[] int2BytesLittleEndian(int intValue) {
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) (intValue);
        byteArray[1] = (byte) (intValue >> 8);
        byteArray[2] = (byte) (intValue >> 16);
        byteArray[3] = (byte) (intValue >> 24);
        return byteArray;
    }

    /**
     * flip the bytes to big endian format
     *
     * @param b - bytes[4]
     * @return - int value
     */
    public static int bytes2IntBigEndian(byte[] b) {
        // Needs at least four bytes and reads only the first four; the shifted bytes never
        // overlap, so += acts like OR.
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            value += (b[i] & 0x000000FF) << shift;
        }
        return value;
    }

    public static int bytes2IntLittleEndian(byte[] b) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (b[i] & 0xff) << (i * 8);
        }
        return value;
    }

    public static int bytes2IntLittleEndian(byte[] b, int start, int length) {
        int value = 0;
        // The byte at start is the least significant; e.g. {0x34, 0x12} with start 0 and length 2
        // gives 0x1234. A length above 4 shifts earlier bytes out.
        for (int i = start; i < start + length; i++) {
            value |= (b[i] & 0xff) << ((i - start) * 8);
        }
        return value;
    }

    public static int bytes2IntBigEndian(byte[] b, int start, int length) {
        int value = 0;
        for (int i = start; i < start + length; i++) {
            // The byte at start is the most significant; e.g. {0x12, 0x34} with length 2 gives
            // 0x1234.
            value = value << 8 | b[i] & 0xff;
        }
        return value;
    }

    public static byte[] int2Bytes(int intValue) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             DataOutputStream dos = new DataOutputStream(bos)) {
            // DataOutputStream writes the int as four big-endian bytes; on IOException an empty
            // array is returned.
            dos.writeInt(intValue);
            return bos.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public static int bytes2Int(byte[] byteArray) {
        try (ByteArrayInputStream bins = new ByteArrayInputStream(byteArray);
             DataInputStream org = new DataInputStream(bins)) {
            // read() returns only the first byte as 0–255, or -1 for an empty array.
            return org.read();
        } catch (IOException e) {
            return 0;
        }
    }

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (byte aByte : bytes) {
            int b = aByte;
            char[] buffer = new char[2];
            // The byte is sign-extended, so the mask keeps just the high nibble; e.g. 0xAB gives
            // 'a', 'b'.
            buffer[0] = Character.forDigit((b >>> 4) & 0x0F, 16);
            buffer[1] = Character.forDigit(b & 0x0F, 16);
            builder.append(buffer);
        }
        // forDigit yields lowercase letters, and this upper-casing is what lets callers match
        // "AAAA".
        return builder.toString().toUpperCase();
    }

    /**
     * HexString to byte[]
     *
     * @param hexStr - hex-字符串
     * @return byte[]
     */
    public static byte[] hexString2Bytes(String hexStr) {
        // Spaces are dropped first; with an odd length, the last digit is ignored by the division
        // below.
        hexStr = hexStr.replaceAll(" ", "");
        byte[] bArray = new byte[hexStr.length() / 2];
        for (int i = 0; i < bArray.length; i++) {
            bArray[i] = (byte) (0xff & (Character.digit(hexStr.charAt(i * 2), 16) << 4 | Character
                    .digit(hexStr.charAt(i * 2 + 1), 16)));
        }
        return bArray;
    }

    /**
     * short转byte数组
     *
     * @param number 待转换的short值
     * @return byte[]
     */
    public static byte[] short2Bytes(short number) {
        byte[] bytes = new byte[2];

        // Low byte first; e.g. 0x1234 gives 34 12.
        bytes[0] = (byte) (number & 0xff);
        bytes[1] = (byte) ((number & 0xff00) >> 8);

        return bytes;
    }

    /**
     * 合并byte数组
     *
     * @param head 头
     * @param tail 尾
     * @return byte[]数组
     */
    public static byte[] mergeBytes(byte[] head, byte[] tail) {
        int headLen = head.length;
        int tailLen = tail.length;

        // Both arrays must be non-null; head is copied first, then tail.
        byte[] bytes = new byte[headLen + tailLen];
        System.arraycopy(head, 0, bytes, 0, headLen);
        System.arraycopy(tail, 0, bytes, headLen, tailLen);

        return bytes;
    }

    /***
     * generate the check number by 16-bit Cyclic Redundancy Check (polynomial: $1021,
     * init value: 0x0000)
     *
     * @param data - data
     * @return - 2-byte number
     */
    public static short genCheckNumber(byte[] data) {
        int crc = 0;
        int polynomial = 0x1021;
        for (byte b : data) {
            for (int i = 0; i < 8; i++) {
                // Data bits are taken most significant first, and each is compared with CRC bit 15
                // before the shift decides whether to XOR the polynomial.
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) {
                    crc ^= polynomial;
                }
            }
        }
        crc &= 0xffff;
        // Kept to 16 bits, but returned as a signed short, so results from 0x8000 upward come back
        // negative; an empty array gives 0.
        return (short) crc;
    }

    /**
     * @param b
     * @return - string of byte b
     */
    public static String byteToBinaryString(byte b) {
        StringBuilder sb = new StringBuilder();
        // Bits are appended most significant first as digits 0 or 1; e.g. 5 gives "00000101".
        sb.append((byte) ((b >> 7) & 0x1));
        sb.append((byte) ((b >> 6) & 0x1));
        sb.append((byte) ((b >> 5) & 0x1));
        sb.append((byte) ((b >> 4) & 0x1));
        sb.append((byte) ((b >> 3) & 0x1));
        sb.append((byte) ((b >> 2) & 0x1));
        sb.append((byte) ((b >> 1) & 0x1));
        sb.append((byte) ((b >> 0) & 0x1));
        return sb.toString();
    }

    private ByteUtils() {
    }
}
