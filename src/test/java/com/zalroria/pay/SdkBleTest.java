package com.zalroria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.dorsavio.paypon.AppRun;
import com.zalroria.pay.ble.AppBleManager;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.controller.CommandController;
import com.zalroria.pay.greendao.CommandData;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.utils.DigitalTrans;
import com.zalroria.pay.utils.ble.BleUtils;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLog;

import stubs.Phone;
import stubs.StandIns;

/** The SDK's BLE command flow through SdkManager, against the stand-in SDK server and vending machine. */
@RunWith(RobolectricTestRunner.class)
public class SdkBleTest {
    private static final String SENSOR = "SN0001";
    /** Replies (type 5) and exceptions the SDK hands the app's BleCallback. */
    private final List<byte[]> replies = new CopyOnWriteArrayList<>();
    private final List<String> exceptions = new CopyOnWriteArrayList<>();
    /** The command types of the writes the machine took (onWriteStatus true). */
    private final List<String> written = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        StandIns.start();
        Phone.ready();
        commands().insertOrReplaceList(List.of(new CommandData("connect", ""), new CommandData("sensor_kwh_query", "")));
        SdkManager.onBleCallback(new BleCallback() {
            @Override
            public void onConnectState(boolean isConnected) {
            }

            @Override
            public void onWriteSuccess(byte[] data, int type) {
                if (type == 5) {
                    replies.add(data);
                }
            }

            @Override
            public void onWriteStatus(boolean isSuccess, String commandType) {
                if (isSuccess) {
                    written.add(commandType);
                }
            }

            @Override
            public void onDisconnect() {
            }

            @Override
            public void onException(String msg) {
                exceptions.add(msg);
            }
        });
    }

    /** The SDK's BLE link, its one-shot drive flag and the connect forms' settings are static: drop them, as a process end would. */
    @After
    public void disconnect() {
        SdkManager.onBleDisconnect();
        Common.driveWithoutPayCallback = false;
        Common.mDeviceType = 0;
        Common.DRIVE_AMOUNT = "";
        Common.setSubMachine("");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectStoresTheCommandsAndTheLinkHoldsUntilDisconnect() throws Exception {
        connect();
        assertEquals(1, replies.get(0)[6]); // 83 00 01: capsule present
        assertFalse(commands().getCommandByType("sensor_kwh_query").getCommand().isEmpty());
        assertTrue(SdkManager.checkConnectStatus(SENSOR));
        SdkManager.onBleDisconnect();
        AppRun.runUntil(() -> !SdkManager.checkConnectStatus(SENSOR));
    }

    @Test
    public void bluetoothOffUnknownSensorAndLostLinkReachOnException() throws Exception {
        // the SDK's BLE manager is a process singleton: it holds the adapter of the sandbox's first app
        BluetoothAdapter adapter = AppBleManager.getInstance().getBluetoothAdapter();
        shadowOf(adapter).setEnabled(false);
        SdkManager.onBleConnectPayPon(SENSOR, "connect", "7");
        shadowOf(adapter).setEnabled(true);
        SdkManager.onBleConnectPayPon("SN9999", "connect", "7");
        AppRun.waitFor(() -> exceptions.size() == 2);
        SdkManager.onBleWrite(SENSOR, "sensor_kwh_query", "501");
        AppRun.waitFor(() -> exceptions.size() == 3);
        assertEquals(List.of("Bluetooth is not enabled!", "Failed to get the Bluetooth connection command!",
                "Bluetooth is disconnected!"), exceptions);
        assertTrue(SdkManager.isBlueEnable());
        Phone.bluetoothOff();
        assertFalse(SdkManager.isBlueEnable());
    }

    @Test
    public void writeSendsTheStoredCommandElseTheServersOne() throws Exception {
        connect();
        SdkManager.onBleWrite(SENSOR, "sensor_kwh_query", "501");
        AppRun.runUntil(() -> replied(0x81, 0) == 1);
        assertEquals(0, serverQueries());
        commands().insertOrReplace(new CommandData("sensor_kwh_query", ""));
        SdkManager.onBleWrite(SENSOR, "sensor_kwh_query", "501");
        AppRun.runUntil(() -> replied(0x81, 0) == 2);
        assertEquals(1, serverQueries());
    }

    @Test
    public void driveWritesTheServersDriveCommandForAPaidOrderAndTheDoorOpens() throws Exception {
        connect();
        Common.setSystemOrderCode("TR-0001");
        SdkManager.setBleState();
        SdkManager.onOnlyDriveMachine(SENSOR, "ORDER-0001");
        // the server's purchase check refuses an order not paid
        AppRun.waitFor(() -> !exceptions.isEmpty());
        assertEquals(0, replied(0x81, 1));
        Common.setSystemOrderCode("TR-0001");
        StandIns.setPaid("TR-0001");
        SdkManager.setBleState();
        SdkManager.onOnlyDriveMachine(SENSOR, "ORDER-0001");
        AppRun.runUntil(() -> replied(0x81, 1) == 1);
        assertEquals("", Common.getSystemOrderCode());
    }

    @Test
    public void reDriveAfterTheLinkWasLostReconnectsAndDrivesOnTheAck() throws Exception {
        connect();
        SdkManager.onBleDisconnect();
        AppRun.runUntil(() -> !SdkManager.checkConnectStatus(SENSOR));
        replies.clear();
        Common.setSystemOrderCode("TR-0002");
        StandIns.setPaid("TR-0002");
        SdkManager.setBleState();
        SdkManager.onReDriveMachine(SENSOR, "ORDER-0002");
        AppRun.runUntil(() -> replied(0x81, 1) == 1);
        assertEquals(0, replied(0x83, -1)); // the connect ack only triggers the drive
    }

    @Test
    public void rawWritesReachTheMachine() throws Exception {
        connect();
        String query = commands().getCommandByType("sensor_kwh_query").getCommand();
        SdkManager.onWriteDriveCommand(query);
        AppRun.runUntil(() -> replied(0x81, 0) == 1);
        SdkManager.onWriteCommand(DigitalTrans.hex2byte(query), "sensor_kwh_query");
        AppRun.runUntil(() -> replied(0x81, 0) == 2);
    }

    @Test
    public void nfcDriveWritesTheServersCommandAndARefusalReachesOnException() throws Exception {
        connect();
        SdkManager.onBleNfc(SENSOR, "ORDER-0003", "1");
        AppRun.runUntil(() -> replied(0x81, 1) == 1);
        assertEquals("ORDER-0003", StandIns.lastRequest("v1/ble/nfc").get("order_code"));
        assertEquals("1", StandIns.lastRequest("v1/ble/nfc").get("command_type"));
        SdkManager.onBleNfc("SN9999", "ORDER-0004", "1"); // refused: an unknown sensor
        AppRun.waitFor(() -> exceptions.contains("Failed to get the Bluetooth nfc command!"));
    }

    /** The old FastBle stack: connects by MAC, sends SN0001's connect frame (as SdkServer hands it out), hands on the reply. */
    @Test
    public void oldStackConnectsAndSendsTheCommand() throws Exception {
        SdkManager.onConnectAndSendCommand("C0:10:00:00:00:01", DigitalTrans.hex2byte("AAAA0B03534E30303031C4"));
        AppRun.runUntil(() -> replied(0x83, -1) == 1);
        Common.setSensorIdAndMacAddress(SENSOR, "C0:10:00:00:00:01"); // as the command fetch stores it
        assertTrue(SdkManager.onConnectStatus(SENSOR));
        BleUtils.onCancelGatt();
    }

    /** Device type 1 (a large washer) drives as "laundry_drive": the finish status sends it; its answer is written as "drive". */
    @Test
    public void deviceTypeConnectSetsTheDriveTypeTheFinishStatusSends() throws Exception {
        SdkManager.onBleConnect(SENSOR, "B-0001", 1);
        AppRun.runUntil(() -> replied(0x83, -1) == 1);
        SdkManager.onBleWriteStatus(SENSOR, 1, "3");
        AppRun.runUntil(() -> replied(0x81, 0) == 1);
        assertEquals("laundry_drive", StandIns.lastRequest("v1/ble/status").get("command_type"));
        assertEquals("drive", written.get(written.size() - 1));
    }

    /** A sub machine's connect names it, and so does the test drive after it, whose drive frame is written as "test". */
    @Test
    public void subMachineConnectAndTestDriveNameTheSubMachine() throws Exception {
        SdkManager.onBleConnect(SENSOR, "B-0002", "2");
        AppRun.runUntil(() -> replied(0x83, -1) == 1);
        assertEquals("2", StandIns.lastRequest("v1/ble/command").get("connecting_sub_machine"));
        SdkManager.onTestDriveMachine(SENSOR, "300"); // its "order number" goes out as the sensor id
        AppRun.runUntil(() -> replied(0x81, 1) == 1);
        Map<String, String> sent = StandIns.lastRequest("v1/ble/test_drive");
        assertEquals(List.of("test_drive", "2", "300"),
                List.of(sent.get("command_type"), sent.get("top_up_sub_machine"), sent.get("amount")));
        assertEquals("test", written.get(written.size() - 1));
    }

    /** Device types 4-6 query through the large-laundry path; the drive commands come back for the caller to write. */
    @Test
    public void largeLaundryQueriesAndHandsTheDriveCommandsBack() throws Exception {
        SdkManager.onBleConnect(SENSOR, "B-0003", 4);
        AppRun.runUntil(() -> replied(0x83, -1) == 1);
        SdkManager.onBleWrite(SENSOR, "info_query", "{\"machine_pos\":\"1\",\"D_KNO\":\"1\"}");
        AppRun.runUntil(() -> replied(0x81, 0) == 1);
        assertEquals("1", StandIns.lastRequest("v1/ble/large_laundry_command").get("machine_selection"));
        // two writes before the replies: each reply ends a wait, and no wait runs out to cut the link
        byte[] query = DigitalTrans.hex2byte(commands().getCommandByType("sensor_kwh_query").getCommand());
        SdkManager.onWriteCommand(query, "sensor_kwh_query");
        SdkManager.onWriteCommand(query, "sensor_kwh_query");
        AppRun.runUntil(() -> replied(0x81, 0) == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(SdkManager.checkConnectStatus(SENSOR));
        List<List<String>> commands = new CopyOnWriteArrayList<>();
        SdkManager.onLargeLaundryTestDriveMachine(SENSOR, "{}", commands::add); // no machine selected: refused
        AppRun.waitFor(() -> commands.size() == 1);
        assertNull(commands.get(0));
        SdkManager.getLargeLaundryMachineDriveCommand(SENSOR, "{\"machine_pos\":\"1\",\"amount\":\"300\"}", commands::add);
        AppRun.waitFor(() -> commands.size() == 2);
        SdkManager.onDriveLargeLaundryMachine(commands.get(1).get(0));
        AppRun.runUntil(() -> replied(0x81, 1) == 1);
    }

    /** The diagnostic scan only logs what it finds: what shows is a scan on the phone's radio, from start to stop. */
    @Test
    public void diagnosticScanRunsUntilStopped() {
        ShadowBluetoothLeScanner radio = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        SdkManager.nRfStartScan();
        assertEquals(1, radio.getScanCallbacks().size());
        SdkManager.nRfStopScan();
        assertEquals(0, radio.getScanCallbacks().size());
    }

    private void connect() throws InterruptedException {
        SdkManager.onBleConnectPayPon(SENSOR, "connect", "7");
        AppRun.runUntil(() -> replied(0x83, -1) == 1);
    }

    private static CommandController commands() {
        return CommandController.getInstance(Common.mContext);
    }

    /** Replies with this opcode (83 connect, 81 status) and, for 81, this door state. */
    private long replied(int opcode, int door) {
        return replies.stream().filter(r -> (r[4] & 0xFF) == opcode && (door < 0 || r[26] == door)).count();
    }

    private static long serverQueries() {
        return ShadowLog.getLogsForTag("BLE-SDK").stream().filter(log -> log.msg.startsWith("RESPONSE--v1/ble/query")).count();
    }
}
