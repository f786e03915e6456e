// Stand-in for the capsule vending machines (a device, not rebuilt): a shadow of BluetoothGatt that
// src/test/resources/robolectric.properties gives every run. A GATT connection to a seeded machine's MAC
// (stubs/machines.json) connects and offers the service 6E400001-... with write ...0002 and notify ...0003. The machine
// joins the written 20-byte packets into the command frames SdkServer hands out and answers by its state, in 20-byte
// notifications of frames AA AA <length, 2 bytes LE> <reply> <sum, 2 bytes LE>:
//   connect (03, its own sensor id): 83 00 <code>: 01 capsule present, 00 sold out, 02 busy, 03 fault (or broken)
//   sensor_kwh_query (01):           81 00 <capsule id, 16 bytes> <sell counter, 4 bytes LE> <door> <20 bytes 0> <door>
//   drive (02):                      the 81 reply with the door open (1); 2 s later the capsule has dropped: the sell
//                                    counter is raised and the 81 reply with the door closed (0) follows. A jammed
//                                    machine (state "jammed") opens its door but the capsule sticks: nothing follows.
// Bluetooth switched off on the phone (Phone.bluetoothOff) drops every link.
package stubs;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

@Implements(BluetoothGatt.class)
public class VendingMachine extends ShadowBluetoothGatt {
    private static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Map<String, Integer> CONNECT_CODES = Map.of("sold_out", 0, "capsule", 1, "jammed", 1, "busy", 2, "fault", 3, "broken", 3);
    private static final Set<VendingMachine> LINKS = ConcurrentHashMap.newKeySet();
    private static List<Machine> machines;

    @RealObject
    private BluetoothGatt gatt;
    private Machine machine;
    private BluetoothGattCharacteristic notify;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** A seeded machine: its sensor, address, state and sell counter. */
    static final class Machine {
        String sensor_id, mac_address, state;
        transient int counter;
    }

    /** The GATT client connects: a seeded machine at that address offers its service and accepts the connection. */
    @Override
    public void setGattCallback(BluetoothGattCallback callback) {
        super.setGattCallback(callback);
        machine = machine(gatt.getDevice().getAddress());
        if (machine == null) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        addDiscoverableService(service);
        allowCharacteristicNotification(notify);
        LINKS.add(this);
        new Handler(Looper.getMainLooper()).post(() -> notifyConnection(machine.mac_address));
    }

    /**
     * Every packet written goes through here; a whole command frame is answered. The packet is taken before the write
     * is acknowledged, since the acknowledgement may write the next packet at once.
     */
    @Override
    public boolean writeIncomingCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (isConnected() && machine != null && WRITE.equals(characteristic.getUuid())) {
            received.writeBytes(characteristic.getValue());
            byte[] bytes = received.toByteArray();
            if (bytes.length < 3 || bytes[0] != (byte) 0xAA || bytes[1] != (byte) 0xAA || (bytes[2] & 0xFF) <= bytes.length) {
                received.reset();
            }
            if (bytes.length >= 5 && (bytes[2] & 0xFF) == bytes.length && (byte) sum(bytes, bytes.length - 1) == bytes[bytes.length - 1]) {
                answer(bytes[3], new String(bytes, 4, bytes.length - 5, StandardCharsets.US_ASCII));
            }
        }
        return super.writeIncomingCharacteristic(characteristic);
    }

    private void answer(int opcode, String payload) {
        switch (opcode) {
            case 0x03:
                if (payload.equals(machine.sensor_id)) {
                    reply(0x83, 0, CONNECT_CODES.get(machine.state));
                }
                break;
            case 0x01:
                status(0, 0);
                break;
            case 0x02:
                status(0, 1);
                if (!machine.state.equals("jammed")) {
                    status(2000, 0);
                }
                break;
            default:
        }
    }

    /** The 81 reply: capsule id, sell counter (raised when the door closes after a drive) and door state. */
    private void status(long delay, int door) {
        byte[] capsule = Arrays.copyOf(machine.sensor_id.getBytes(StandardCharsets.US_ASCII), 16);
        int[] reply = new int[44];
        reply[0] = 0x81;
        for (int i = 0; i < 16; i++) {
            reply[2 + i] = capsule[i];
        }
        reply[22] = reply[43] = door;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (delay > 0) {
                machine.counter++;
            }
            for (int i = 0; i < 4; i++) {
                reply[18 + i] = machine.counter >> (8 * i);
            }
            reply(reply);
        }, delay);
    }

    /** Notifies the reply frame in packets of 20 bytes (MTU 23). */
    private void reply(int... reply) {
        byte[] frame = new byte[reply.length + 6];
        frame[0] = frame[1] = (byte) 0xAA;
        frame[2] = (byte) frame.length;
        for (int i = 0; i < reply.length; i++) {
            frame[4 + i] = (byte) reply[i];
        }
        int sum = sum(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) sum;
        frame[frame.length - 1] = (byte) (sum >> 8);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < frame.length && isConnected(); i += 20) {
                getGattCallback().onCharacteristicChanged(gatt, notify, Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
            }
        });
    }

    /** The phone's radio goes off: every open link to a machine is lost, and what was not yet notified with it. */
    static void dropLinks() {
        for (VendingMachine link : LINKS) {
            if (link.isConnected()) {
                link.notifyDisconnection(link.machine.mac_address);
            }
        }
    }

    private static int sum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum;
    }

    private static synchronized Machine machine(String address) {
        if (machines == null) {
            try {
                machines = List.of(StandIns.GSON.fromJson(StandIns.read("machines.json"), Machine[].class));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Machine machine : machines) {
            if (machine.mac_address.equalsIgnoreCase(address)) {
                return machine;
            }
        }
        return null;
    }
}
