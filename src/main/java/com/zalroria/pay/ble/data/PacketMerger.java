/*
 * Reassembles a message split across BLE packets, acting as a DataMerger for the Nordic BLE
 * library. The packet at index 0 sets expectedSize, and the unread bytes of every packet are
 * appended to the output stream. Completion is reported once the stream holds exactly that many
 * bytes. The size is read either from a little-endian hex field after an AAAA header, whose width
 * depends on Common.APP_TYPE, or from a leading two-byte short.
 */
package com.zalroria.pay.ble.data;

import com.zalroria.pay.ble.constants.BleProtocolConstant;
import com.zalroria.pay.ble.utils.ByteUtils;
import com.zalroria.pay.ble.utils.IntegerUtils;
import com.zalroria.pay.constant.AppType;
import com.zalroria.pay.constant.Common;

import java.nio.ByteBuffer;

import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

public final class PacketMerger implements DataMerger {

    /**
     * Kept across merge calls and overwritten only by a packet at index 0.
     */
    private int expectedSize = 0;
    private static final int HEX_CHARACTER_LENGTH_OF_ONE_BYTE = 2;

    @Override
    public boolean merge(final DataStream output,
                         final byte[] lastPacket,
                         final int index) {
        // A null first packet counts as an already complete message; a null later packet reports
        // not complete.
        if (index == 0 && lastPacket == null) {
            return true;
        } else if (lastPacket == null) {
            return false;
        }
        
        final ByteBuffer buffer = ByteBuffer.wrap(lastPacket);
        if (index == 0) {
            String str = ByteUtils.bytes2HexString(lastPacket);
            // Packets with an "AAAA" header carry a little-endian length right after the header
            if (str.startsWith(BleProtocolConstant.PACKAGE_HEADER_AAAA) && str.length() >= 8) {
                // The buffer is not advanced on this path, so the header and length bytes are also
                // written and count toward expectedSize; e.g. AAAA05… with a one-byte field gives
                // 5.
                expectedSize = IntegerUtils.hex2IntLittleEndian(getString(BleProtocolConstant.PACKAGE_HEADER_AAAA, str));
            } else {
                // Reads a big-endian signed short, which consumes those two bytes so they are not
                // written; 00 14 gives 20.
                expectedSize = buffer.getShort();
            }
        }

        final byte[] remaining = new byte[buffer.remaining()];
        buffer.get(remaining);
        output.write(remaining);
        // Only an exact match completes; once the bytes overshoot, true is never returned.
        return output.size() == expectedSize;
    }

    private static String getString(String prefix, String content) {
        // Vending machines use a 2-byte length field, all others a 1-byte one
        int byteNumber = AppType.VENDING_MACHINE.equals(Common.APP_TYPE)
                || AppType.VCCS_VENDING_MACHINE.equals(Common.APP_TYPE)
                ? 2 : 1;
        final int header = prefix.length();
        int useSize = byteNumber * HEX_CHARACTER_LENGTH_OF_ONE_BYTE;
        return content.substring(header, header + useSize);
    }
}
