/*
 * Fetches BLE device commands from a server, writes them to a device, and routes the device's
 * replies either to the payment flow or to the app's BLE listener. Each public get… method starts
 * a new thread for its request. That thread builds a parameter map, signs and RSA-encrypts it
 * through bleEncryptSignData, posts it synchronously, decrypts the reply with decryptData and
 * turns the returned hex command into bytes for AppBleUtils. State is shared through static fields
 * in Common (sensor id, MAC address, connect and drive commands, order pay state) and through
 * commandMap and isConnectFailedWhenDriveStatus here. onBleCallback installs the reply listener.
 * Drive, test-drive and NFC requests that find the device disconnected reconnect with the connect
 * command stored by an earlier connect request, and the listener then writes the stored drive
 * command once a reply matches a confirmation prefix.
 */
package com.zalroria.pay.payment;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.zalroria.pay.R;
import com.zalroria.pay.constant.CommandType;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.controller.CommandController;
import com.zalroria.pay.entity.CommandEntity;
import com.zalroria.pay.entity.CommandListEntity;
import com.zalroria.pay.entity.CommandTypeEntity;
import com.zalroria.pay.entity.ConfigurationEntity;
import com.zalroria.pay.entity.DriveCmdEntity;
import com.zalroria.pay.entity.ProductInfoBean;
import com.zalroria.pay.entity.QueryCmdEntity;
import com.zalroria.pay.entity.ReDriveDataEntity;
import com.zalroria.pay.entity.SetCmdEntity;
import com.zalroria.pay.entity.VerifyDataEntity;
import com.zalroria.pay.greendao.CommandData;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.http.MyHttpClient;
import com.zalroria.pay.http.UrlUtils;
import com.zalroria.pay.interfaces.MyBleCallback;
import com.zalroria.pay.utils.DigitalTrans;
import com.zalroria.pay.utils.RSAUtil;
import com.zalroria.pay.utils.ShowToastUtil;
import com.zalroria.pay.utils.ble.AppBleUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callbacks, pending commands and flags are process-wide, and two
 * sensors used one after another share the same Common fields.
 */
public class BleCommon {
    public static int mConnectCount;
    /**
     * Maps a command type to its hex command; getCommonCommand fills it and getWriteCommand reads
     * it for the vending app types. The synchronizedMap wrapper locks on itself, the same monitor
     * the synchronized block in getCommonCommand takes, so a get made during a refresh waits and
     * sees the whole old set or the whole new one, not the cleared map.
     */
    public static Map<String, String> commandMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Runs getCommonCommand on a new thread because that method blocks on a synchronous HTTP post;
     * its errors reach Common.bleCallback from that worker thread, not the caller's.
     */
    public static void getCommonCommandBySensorId(final String mSensorId) {
        Runnable runnable = () -> getCommonCommand(mSensorId);
        new Thread(runnable).start();
    }

    /**
     * Downloads the full command list for a sensor and stores sensor type, id and MAC address in
     * Common. It then refreshes both commandMap and the database table of commands, and connects
     * using the entry whose type is "connect". A non-success code reports a fixed message through
     * onException; any thrown exception reports the formatted ble_command_error text with
     * "connect".
     */
    private static void getCommonCommand(String mSensorId) {
        try {
            HashMap<String, String> params = new HashMap<>(6);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            // Only the "paypon" app type sends user_id; like every other entry it becomes part of
            // the sorted string that is signed and encrypted.
            if (Common.APP_TYPE.equals("paypon")) {
                params.put("user_id", Common.userId);
            }
            // The sub-machine is sent only when one is set, so an empty or null value leaves the
            // field out instead of sending an empty string.
            if (!TextUtils.isEmpty(Common.getSubMachine())) {
                params.put("connecting_sub_machine", Common.getSubMachine());
            }
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            // If signing or encryption fails, the returned map is empty and both sign and data
            // read back as null here.
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_COMMAND, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_COMMAND + "\n" + json);
            CommandEntity commandEntity = GsonUtils.fromJson(json, CommandEntity.class);
            // A null entity and any code other than REQUEST_RESULT_STATE both take the else
            // branch, so nothing in Common or the caches changes on failure.
            if (commandEntity != null && Constant.StrConstant.REQUEST_RESULT_STATE.equals(commandEntity.getCode())) {
                String sensorType = commandEntity.getData().getSensor_type();
                // A missing sensor type or MAC address is stored in Common as "" rather than null.
                Common.setSensorType(TextUtils.isEmpty(sensorType) ? "" : sensorType);
                Common.setSensorId(mSensorId);
                String macAddress = commandEntity.getData().getMac_address();
                Common.setMacAddress(TextUtils.isEmpty(macAddress) ? "" : macAddress);
                // sensor_command is itself a JSON string holding an array of type/command objects,
                // so it is parsed a second time; if that parse gives a null array, Arrays.asList
                // throws and the catch block reports the error.
                List<CommandTypeEntity> sensorCommandList = Arrays.asList(GsonUtils.fromJson(commandEntity.getData().getSensor_command(), CommandTypeEntity[].class));
                Map<String, String> newCommandMap = new HashMap<>();
                List<CommandData> commandDataList = new ArrayList<>();
                // Each entry becomes one CommandData row and one map entry, with an empty type or
                // command turned into "". When two entries share a type the later one wins in the
                // map, e.g. drive→"A1" then drive→"B2" leaves drive→"B2".
                for (CommandTypeEntity entity : sensorCommandList) {
                    CommandData commandData = new CommandData();
                    String type = entity.getType();
                    type = TextUtils.isEmpty(type) ? "" : type;
                    commandData.setType(type);
                    String command = entity.getCommand();
                    command = TextUtils.isEmpty(command) ? "" : command;
                    commandData.setCommand(command);
                    commandDataList.add(commandData);
                    newCommandMap.put(commandData.getType(), commandData.getCommand());
                }
                // The new map is built first and swapped in under the map's own lock, so clear and
                // putAll act as one step for any reader using commandMap.get.
                synchronized (commandMap) {
                    commandMap.clear();
                    commandMap.putAll(newCommandMap);
                }
                CommandController commandController = CommandController.getInstance(Common.mContext);
                // The list has to be written before the lookup below, which reads the "connect"
                // entry back from the database rather than from the list just built.
                commandController.insertOrReplaceList(commandDataList);
                Common.setSensorIdAndMacAddress(mSensorId, macAddress);
                // The connect command is also saved in Common, where the drive, test-drive and NFC
                // requests read it when they have to reconnect.
                CommandData connectCommandData = commandController.getCommandByType("connect");
                String sensorCommand = connectCommandData.getCommand();
                Common.setConnectCommand(sensorCommand);
                // The connection outcome arrives later through the listener installed by
                // onBleCallback, not as a return value.
                AppBleUtils.connectBle(macAddress, DigitalTrans.hex2byte(sensorCommand));
            } else {
                Common.bleCallback.onException("Failed to get the Bluetooth connection command!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the network, decryption, parsing or the connect call all end here
            // and are reported as ble_command_error formatted with "connect".
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, "connect"));
        }
    }

    /**
     * Same threading as getCommonCommandBySensorId; mCommandType is forwarded as the server's
     * command_type.
     */
    public static void getBleDataBySensorId(final String mSensorId, final String mCommandType) {
        Runnable runnable = () -> getConnectCommand(mSensorId, mCommandType);
        new Thread(runnable).start();
    }

    /**
     * Asks the server for a single connect command of the given type, stores sensor id, connect
     * command and MAC address in Common, and connects. Unlike getCommonCommand, it leaves
     * commandMap and the database untouched. Failures are reported as onConnectState(false) plus a
     * toast instead of onException.
     */
    private static void getConnectCommand(String mSensorId, String mCommandType) {
        try {
            HashMap<String, String> params = new HashMap<>(7);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            params.put("command_type", mCommandType);
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_CONNECT, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_CONNECT + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
            if (commandEntity != null && Constant.StrConstant.REQUEST_RESULT_STATE.equals(commandEntity.getCode())) {
                // data is serialised back to JSON and parsed into a raw HashMap so its fields can
                // be read by key; each value is cast to String, so a non-string value throws and
                // lands in the catch block.
                Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
                String sensorId = (String) dataMap.get("sensor_id");
                String macAddress = (String) dataMap.get("mac_address");
                String connectCommand = (String) dataMap.get("sensor_command");
                Common.setSensorId(sensorId);
                // hex2byte runs before the connect command and MAC address are stored, so a
                // conversion failure leaves the earlier values of both in Common.
                byte[] command = DigitalTrans.hex2byte(connectCommand);
                Common.setConnectCommand(connectCommand);
                Common.setMacAddress(macAddress);
                AppBleUtils.connectBle(macAddress, command);
            } else {
                // A refused request is reported as a failed connection, the same callback that BLE
                // connection failures use.
                Common.bleCallback.onConnectState(false);
                ShowToastUtil.showMsg("getConnectCommand failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowToastUtil.showMsg("getConnectCommand " + e.toString());
            Common.bleCallback.onConnectState(false);
        }
    }

    /**
     * The link for this sensor is checked before the cache or server is consulted, so a
     * disconnected device gets "Bluetooth is disconnected!" without any request being made.
     */
    public static void getBleDataByCommandType(final String mSensorId, final String mCommandType, final String mData) {
        Runnable runnable = () -> {
            if (AppBleUtils.isConnected(Common.getMacAddressBySensorId(mSensorId))) {
                getWriteCommand(mSensorId, mCommandType, mData);
            } else {
                Common.bleCallback.onException("Bluetooth is disconnected!");
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Takes the command from a local source first and asks the server only when none is found.
     * Vending app types read commandMap, while other types read the database. Only
     * getCommonCommand fills both caches, so they stay in step through that method alone.
     */
    private static void getWriteCommand(String sensorId, String mCommandType, String mData) {
        try {
            CommandController commandController = CommandController.getInstance(Common.mContext);
            String sensorCommand = "";
            if (Common.APP_TYPE.equals("vccs_vending") || Common.APP_TYPE.equals("vending_machine")) {
                // commandMap.get returns null for an unknown type, and TextUtils.isEmpty treats
                // null as empty, so the request falls through to the coffee case or the server.
                sensorCommand = commandMap.get(mCommandType);
            } else {
                CommandData commandData = commandController.getCommandByType(mCommandType);
                sensorCommand = commandData.getCommand();
            }
            //If there is a command corresponding to the type in the DB, it will be directly sent to the MCU, otherwise, the command will be requested through the server.
            if (!TextUtils.isEmpty(sensorCommand)) {
                byte[] command = DigitalTrans.hex2byte(sensorCommand);
                AppBleUtils.writeCommand(mCommandType, command);
            } else if (Common.APP_TYPE.equals("coffee")
                    && mCommandType.equals("coffee_drive")) {
                // For the "coffee" app type, a "coffee_drive" with no cached command is built
                // locally by AppBleUtils.getDriveCommand instead of being fetched.
                byte[] command = AppBleUtils.getDriveCommand();
                AppBleUtils.writeCommand(mCommandType, command);
            } else {
                // mData carries the type-specific payload that getWriteCommandByType places into
                // the request.
                getWriteCommandByType(sensorId, mCommandType, mData);
            }
        } catch (Exception e) {
            // Errors from the cache lookup or a direct write are reported here; errors inside
            // getWriteCommandByType are caught there and reported with the command type instead.
            e.printStackTrace();
            Common.bleCallback.onException("Failed to get the Bluetooth command!");
        }
    }

    /**
     * Fetches one command for mCommandType from the server and writes it under that type. The
     * command type selects which extra fields are read from mData, and "configuration" also
     * switches the endpoint. Any failure is reported as ble_command_error formatted with the
     * command type.
     */
    private static void getWriteCommandByType(String mSensorId, String mCommandType, String mData) {
        String url = UrlUtils.Action.BLE_QUERY;
        try {
            HashMap<String, String> params = new HashMap<>(8);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            params.put("command_type", mCommandType);
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            // Here mData is JSON for ProductInfoBean; the amount is appended to "", so an amount
            // of 100 is sent as "100".
            if (mCommandType.equals("send_sensor_finish_status")) {
                ProductInfoBean bean = GsonUtils.fromJson(mData, ProductInfoBean.class);
                params.put("amount", bean.getAmount() + "");
                params.put("finish_number", bean.getFinish_number());
                // On this path finish_status is fixed at "1"; getStatusCommand is the path that
                // sends a caller-chosen status.
                params.put("finish_status", "1");
                params.put("repeat_count", bean.getRepeat_count());
                // The finish number is kept in Common so that later status, drive and test-drive
                // requests for "vending_machine" send the same value.
                Common.setFinishNumber(bean.getFinish_number());
            } else if (mCommandType.equals("vending_sale_info_query")) {
                // The sale info query asks for location "0" and ignores mData.
                params.put("location_number", "0");
            } else if (mCommandType.equals("send_sensor_order_code")) {
                params.put("order_code", mData);
            } else if (mCommandType.equals("configuration")) {
                // Only this type changes the endpoint; mData must be JSON for ConfigurationEntity,
                // and its three fields are sent as they are.
                url = UrlUtils.Action.BLE_CONFIGURATION;
                ConfigurationEntity entity = GsonUtils.fromJson(mData, ConfigurationEntity.class);
                params.put("board_type", entity.getBoard_type());
                params.put("count_type", entity.getCount_type());
                params.put("crane_type", entity.getCrane_type());
            } else {
                // Any other type sends mData unchanged as goods_id, including null when no data
                // was given.
                params.put("goods_id", mData);
            }
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(url, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + url + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
            // No response code is checked here. The write happens whenever sensor_command can be
            // read and converted, and failures at those steps reach the catch block.
            Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
            String sensorCommand = (String) dataMap.get("sensor_command");
            byte[] command = DigitalTrans.hex2byte(sensorCommand);
            AppBleUtils.writeCommand(mCommandType, command);
        } catch (Exception e) {
            Log.i("BLE-SDK", e.toString());
            e.printStackTrace();
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, mCommandType));
        }
    }

    /**
     * Reports a finish status for the current order and writes the command the server returns,
     * tagged "drive". Order code, amount and drive type come from Common, so they reflect the most
     * recent drive setup rather than values passed in.
     */
    private static void getStatusCommand(String mSensorId, int finishStatus) {
        try {
            HashMap<String, String> params = new HashMap<>(9);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            params.put("order_code", Common.getOrderCode());
            params.put("amount", String.valueOf(Common.getDriveAmount()));
            params.put("command_type", Common.getDriveType());
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            // For "vending_machine", amount is put again with the same value and first_amount and
            // end_amount repeat it. finish_number is the one stored by the last
            // send_sensor_finish_status request.
            if ("vending_machine".equals(Common.APP_TYPE)) {
                params.put("finish_status", finishStatus + "");
                params.put("finish_number", Common.getFinishNumber());
                params.put("amount", String.valueOf(Common.getDriveAmount()));
                params.put("first_amount", String.valueOf(Common.getDriveAmount()));
                params.put("end_amount", String.valueOf(Common.getDriveAmount()));
                // Dashes are removed from the device id, e.g. "12ab-34cd" is sent as "12ab34cd".
                params.put("device_id", Common.getDeviceId().replace("-", ""));
            }
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_STATUS, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_STATUS + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
            Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
            String sensorCommand = (String) dataMap.get("sensor_command");
            byte[] command = DigitalTrans.hex2byte(sensorCommand);
            String macAddress = Common.getMacAddressBySensorId(mSensorId);
            // Bluetooth being off is checked first so it gets its own message. The link is checked
            // again after the round trip because the caller's check came before the request.
            if (!BleManager.getInstance().isBlueEnable()) {
                Common.bleCallback.onException("Bluetooth is not enabled!");
            } else if (AppBleUtils.isConnected(macAddress)) {
                AppBleUtils.writeCommand("drive", command);
            } else {
                Common.bleCallback.onException("Bluetooth is disconnected!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, "write status"));
        }
    }

    /**
     * Runs getDriveCommand on a new thread; mOrderCode is sent as device_id, and only for the
     * "vending_machine" app type.
     */
    public static void getDriveCommandByOrderCode(final String mSensorId, final String mOrderCode) {
        Runnable runnable = () -> getDriveCommand(mSensorId, mOrderCode);
        new Thread(runnable).start();
    }

    /**
     * Fetches the drive command for the current order and stores it in Common. It then either
     * writes the command now or reconnects first and leaves the write to the reply listener.
     * Through the pay state it also decides whether later BLE events go to PaymentCommon or to
     * Common.bleCallback.
     */
    private static void getDriveCommand(String mSensorId, String mOrderCode) {
        try {
            HashMap<String, String> params = new HashMap<>(9);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            // The system order code is read and then cleared, so it is sent with one drive request
            // only; a second call sends "".
            params.put("payment_sys_order", Common.getSystemOrderCode());
            Common.setSystemOrderCode("");
            params.put("amount", String.valueOf(Common.getDriveAmount()));
            // "ewpay" uses a fixed command type and slot "1"; every other app type sends the drive
            // type stored in Common.
            if ("ewpay".equals(Common.APP_TYPE)) {
                params.put("command_type", "ew_pay_drive");
            } else {
                params.put("command_type", Common.getDriveType());
            }
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            // Sent as top_up_sub_machine here, while the command list request sends the same value
            // as connecting_sub_machine.
            if (!TextUtils.isEmpty(Common.getSubMachine())) {
                params.put("top_up_sub_machine", Common.getSubMachine());
            }
            if ("vending_machine".equals(Common.APP_TYPE)) {
                params.put("finish_status", "1");
                params.put("finish_number", Common.getFinishNumber());
                params.put("amount", String.valueOf(Common.getDriveAmount()));
                params.put("first_amount", String.valueOf(Common.getDriveAmount()));
                params.put("end_amount", String.valueOf(Common.getDriveAmount()));
                // For "vending_machine" the argument named mOrderCode is sent as device_id,
                // whereas the status and test-drive requests send Common.getDeviceId() with dashes
                // removed.
                params.put("device_id", mOrderCode);
            } else if ("ewpay".equals(Common.APP_TYPE)) {
                params.put("slot_id", "1");
            }
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_DRIVE, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_DRIVE + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);

            // Code 3011 carries the command at the top level instead of inside data
            String sensorCommand;
            if ("3011".equals(commandEntity.getCode())) {
                sensorCommand = GsonUtils.fromJson(json, ReDriveDataEntity.class).getSensor_command();
            } else {
                Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
                sensorCommand = (String) dataMap.get("sensor_command");
            }

            // The hex is converted to bytes and back, so Common keeps the form that
            // bytesToHexString produces; connectSuccess converts that string again when the
            // delayed write fires.
            byte[] command = DigitalTrans.hex2byte(sensorCommand);
            Common.setDriveCommand(Common.bytesToHexString(command));

            // driveWithoutPayCallback is a one-shot flag. When it is set, it is cleared and the
            // pay state turned off, so this drive's BLE events go to Common.bleCallback; otherwise
            // the pay state is turned on and they go to PaymentCommon.
            if (Common.driveWithoutPayCallback) {
                Common.driveWithoutPayCallback = false;
                Common.setOrderPayState(false);
            } else {
                Common.setOrderPayState(true);
            }
            String macAddress = Common.getMacAddressBySensorId(mSensorId);
            // With Bluetooth off, the error follows the pay state just set: a paid drive calls
            // onPaymentResult(1, 1, …) and an unpaid one calls onException.
            if (!AppBleUtils.isBluetoothEnable()) {
                if (Common.getOrderPayState()) {
                    PaymentCommon.onPaymentResult(1, 1, "Bluetooth is not enabled!");
                } else {
                    Common.bleCallback.onException("Bluetooth is not enabled!");
                }
            } else if (AppBleUtils.isConnected(macAddress)) {
                AppBleUtils.writeCommand("drive", command);
            } else {
                // When disconnected, the stored connect command is resent and
                // isConnectFailedWhenDriveStatus is set. The first reply after connecting is then
                // checked by handleBleReply, which writes the stored drive command on a
                // confirmation prefix.
                byte[] connectCommand = DigitalTrans.hex2byte(Common.getConnectCommand());
                isConnectFailedWhenDriveStatus = true;
                AppBleUtils.connectBle(macAddress, connectCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown before the pay state is set above is routed by the state left
            // from an earlier call.
            if (Common.getOrderPayState()) {
                PaymentCommon.onPaymentResult(1, 1, "getDriveCommand exception" + e.toString());
            } else {
                String message = Common.mContext.getResources().getString(R.string.ble_command_error);
                Common.bleCallback.onException(String.format(message, "drive"));
            }
        }

    }

    /**
     * Takes no order code because the test request sends no order fields.
     */
    public static void getTestDriveCommandByOrderCode(final String mSensorId) {
        Runnable runnable = () -> getTestDriveCommand(mSensorId);

        new Thread(runnable).start();
    }


    /**
     * The link is checked before the status request, so a disconnected device gets "Bluetooth is
     * disconnected!" without a server call; getStatusCommand checks again after the reply.
     */
    public static void getWriteStatusCommand(final String mSensorId, final int finishStatus) {
        Runnable runnable = () -> {
            if (AppBleUtils.isConnected(Common.getMacAddressBySensorId(mSensorId))) {
                getStatusCommand(mSensorId, finishStatus);
            } else {
                Common.bleCallback.onException("Bluetooth is disconnected!");
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Fetches a test drive command and writes it as type "test", or reconnects first as
     * getDriveCommand does. It never sets the pay state, so its events follow whatever state the
     * last drive left. The first matching branch picks the command type, in this order:
     * "vending_machine", "vccs_vending", "ewpay", any sub-machine, else plain "test".
     */
    private static void getTestDriveCommand(String mSensorId) {
        try {
            HashMap<String, String> params = new HashMap<>(8);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            // DRIVE_AMOUNT falls back to "100" when empty. The "vending_machine" and
            // "vccs_vending" branches replace it with getDriveAmount, so the fallback only reaches
            // the other app types.
            params.put("amount", TextUtils.isEmpty(Common.DRIVE_AMOUNT)
                    ? "100" : Common.DRIVE_AMOUNT);
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            if ("vending_machine".equals(Common.APP_TYPE)) {
                params.put("finish_status", "1");
                params.put("finish_number", Common.getFinishNumber());
                params.put("amount", String.valueOf(Common.getDriveAmount()));
                params.put("first_amount", String.valueOf(Common.getDriveAmount()));
                params.put("end_amount", String.valueOf(Common.getDriveAmount()));
                params.put("device_id", Common.getDeviceId().replace("-", ""));
                params.put("command_type", "test_drive");
            } else if ("vccs_vending".equals(Common.APP_TYPE)) {
                params.put("amount", String.valueOf(Common.getDriveAmount()));
                params.put("command_type", "test_drive");
            } else if ("ewpay".equals(Common.APP_TYPE)) {
                params.put("slot_id", "1");
                params.put("command_type", "ew_pay_drive_test");
            } else if (!TextUtils.isEmpty(Common.getSubMachine())) {
                params.put("top_up_sub_machine", Common.getSubMachine());
                params.put("command_type", "test_drive");
            } else {
                // Without a sub-machine the remaining app types send command_type "test", while
                // the sub-machine case sends "test_drive".
                params.put("command_type", "test");
            }
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_TEST_DRIVE, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_TEST_DRIVE + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
            Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
            String sensorCommand = (String) dataMap.get("sensor_command");
            byte[] command = DigitalTrans.hex2byte(sensorCommand);
            // Stored like a paid drive so that, after a reconnect, connectSuccess writes this test
            // command tagged "drive", not "test".
            Common.setDriveCommand(Common.bytesToHexString(command));
            String macAddress = Common.getMacAddressBySensorId(mSensorId);
            if (!BleManager.getInstance().isBlueEnable()) {
                Common.bleCallback.onException("Bluetooth is not enabled!");
            } else if (AppBleUtils.isConnected(macAddress)) {
                AppBleUtils.writeCommand("test", command);
            } else {
                byte[] connectCommand = DigitalTrans.hex2byte(Common.getConnectCommand());
                isConnectFailedWhenDriveStatus = true;
                AppBleUtils.connectBle(macAddress, connectCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, "test drive"));
        }
    }


    /**
     * The link is checked before the request, so a disconnected device gets "Bluetooth is
     * disconnected!" without a server call.
     */
    public static void getLargeLaundryCommandBySensorId(final String commandType, String sensorId, final String data) {
        Runnable runnable = () -> {
            if (AppBleUtils.isConnected(Common.getMacAddressBySensorId(sensorId))) {
                getLargeLaundryCommand(sensorId, commandType, data);
            } else {
                Common.bleCallback.onException("Bluetooth is disconnected!");
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Builds the signed request, posts it and handles the reply by type. Drive and test drive hand
     * a list of commands to Common.driveCommandCallback, while other types write one command
     * directly. Any exception goes through errorCallBack with the command type.
     */
    private static void getLargeLaundryCommand(String sensorId, String commandType, String data) {
        try {
            HashMap<String, String> requestParams = getRequestParams(sensorId, commandType, data);
            String responseJson = getRequestData(requestParams, commandType);
            if (CommandType.DRIVE.getName().equals(commandType) || CommandType.TEST_DRIVE.getName().equals(commandType)) {
                List<String> commands = getDriveCommands(responseJson);
                // A non-success reply gives a null list from getDriveCommands, which reaches
                // onGetCommandSuccess as null, the same signal errorCallBack sends.
                Common.driveCommandCallback.onGetCommandSuccess(commands);
            } else {
                byte[] bleCommand = getBleCommand(responseJson);
                // getBleCommand returns null on a refused reply, and sendCommand turns that null
                // into errorCallBack.
                sendCommand(bleCommand, commandType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorCallBack(commandType);
        }
    }

    /**
     * Drive and test-drive failures go to driveCommandCallback as a null list instead of
     * onException; every failure also shows a toast naming the command type.
     */
    private static void errorCallBack(String commandType) {
        if (CommandType.DRIVE.getName().equals(commandType) || CommandType.TEST_DRIVE.getName().equals(commandType)) {
            Common.driveCommandCallback.onGetCommandSuccess(null);
        } else {
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, commandType));
        }

        // The toast is posted to the main looper, so this may be called from any thread.
        new Handler(Looper.getMainLooper()).post(() ->
                ShowToastUtil.showMsg(Common.mContext.getResources().getString(R.string.ble_command_error, commandType)));
    }

    /**
     * A null command means the server gave no usable command. It goes through errorCallBack.
     */
    public static void sendCommand(byte[] command, String commandType) {
        if (command != null) {
            AppBleUtils.writeCommand(commandType, command);
        } else {
            errorCallBack(commandType);
        }
    }

    /**
     * Writes a command the caller already holds. A null command is reported through onException
     * with the ble_command_empty text, without the toast or driveCommandCallback that the
     * sendCommand error path uses.
     */
    public static void sendDriveCommand(byte[] command, String commandType) {
        if (command != null) {
            AppBleUtils.writeCommand(commandType, command);
        } else {
            Common.bleCallback.onException(Common.mContext.getResources().getString(R.string.ble_command_empty));
        }
    }


    /**
     * Returns null unless the code is REQUEST_RESULT_STATE; on success, data is re-parsed as
     * CommandListEntity and its sensor_command list is returned as is.
     */
    private static List<String> getDriveCommands(String json) {
        List<String> sensorCommand = null;
        VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
        if (commandEntity != null && Constant.StrConstant.REQUEST_RESULT_STATE.equals(commandEntity.getCode())) {
            CommandListEntity sensorCommandList = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), CommandListEntity.class);
            sensorCommand = sensorCommandList.getSensor_command();
        }
        return sensorCommand;
    }

    /**
     * Returns null on a refused reply. On success it also stores sensor id, MAC address and the
     * returned command in Common, the command as the connect command, so any large-laundry reply
     * replaces the command later reconnects use.
     */
    private static byte[] getBleCommand(String json) {
        byte[] command = null;

        VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
        if (commandEntity != null && Constant.StrConstant.REQUEST_RESULT_STATE.equals(commandEntity.getCode())) {
            Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
            String sensorId = (String) dataMap.get("sensor_id");
            String macAddress = (String) dataMap.get("mac_address");
            String sensorCommand = (String) dataMap.get("sensor_command");
            Common.setSensorId(sensorId);
            Common.setMacAddress(macAddress);
            Common.setConnectCommand(sensorCommand);
            // The sensor-to-MAC pairing is updated only when the reply carries an address, so a
            // reply without one leaves the previous pairing.
            if (!TextUtils.isEmpty(macAddress)) {
                Common.setSensorIdAndMacAddress(sensorId, macAddress);
            }
            command = DigitalTrans.hex2byte(sensorCommand);
        }
        return command;
    }

    /**
     * params is the signed output of getRequestParams, so only its SIGN_RESULT and ENCODE_DATA
     * entries are read. Drive and test drive go to the drive endpoint, and every other type goes
     * to the large-laundry command endpoint.
     */
    private static String getRequestData(HashMap<String, String> params, String commandType) throws IOException {
        String sign = params.get("SIGN_RESULT");
        String data = params.get("ENCODE_DATA");
        String url = CommandType.DRIVE.getName().equals(commandType)
                || CommandType.TEST_DRIVE.getName().equals(commandType)
                ? UrlUtils.Action.LARGE_LAUNDRY_DRIVE_COMMAND
                : UrlUtils.Action.LARGE_LAUNDRY_BLE_COMMAND;
        String resultStr = MyHttpClient.postFormSync(url, sign, data, "");
        String responseJson = decryptData(resultStr);
        // Logs the length of the encrypted reply followed by the decrypted JSON.
        Log.i("BLE-SDK", "RESPONSE--" + url + "\n" + resultStr.length() + responseJson);
        return responseJson;
    }

    /**
     * Builds the common fields plus type-specific ones parsed from the data JSON, then returns the
     * signed and encrypted form rather than the plain map. Types other than the four handled here
     * send only the common fields and ignore data.
     */
    private static HashMap<String, String> getRequestParams(String sensorId, String commandType, String data) {
        HashMap<String, String> params = new HashMap<>(7);
        params.put("sensor_id", sensorId);
        params.put("time_stamp", Common.getCurrentDate());
        params.put("version", Common.VERSION);
        params.put("nonce_str", Common.getUUID());
        params.put("command_type", commandType);
        params.put("phone_model", Build.MODEL);
        params.put("app_type", Common.APP_TYPE);
        if (commandType.equals(CommandType.INFO_QUERY.getName())) {
            QueryCmdEntity dataEntity = GsonUtils.fromJson(data, QueryCmdEntity.class);
            params.put("machine_selection", dataEntity.getMachine_pos());
            params.put("D_KNO", dataEntity.getD_KNO());
            // NUM is sent only when non-empty, so an empty value and a missing one produce the
            // same request.
            if (!TextUtils.isEmpty(dataEntity.getNUM())) {
                params.put("NUM", dataEntity.getNUM());
            }
        } else if (commandType.equals(CommandType.SET_QUERY.getName())) {
            SetCmdEntity dataEntity = GsonUtils.fromJson(data, SetCmdEntity.class);
            params.put("machine_selection", dataEntity.getMachine_pos());
            params.put("S_KNO", dataEntity.getS_KNO());
            params.put("S_SY1", dataEntity.getS_SY1());
            params.put("S_SY2", dataEntity.getS_SY2());
        } else if (commandType.equals(CommandType.DRIVE.getName())
                || commandType.equals(CommandType.TEST_DRIVE.getName())) {
            DriveCmdEntity dataEntity = GsonUtils.fromJson(data, DriveCmdEntity.class);
            params.put("machine_selection", dataEntity.getMachine_pos());
            params.put("S_KNO", dataEntity.getS_KNO());
            params.put("S_SEQ", dataEntity.getS_SEQ());
            params.put("amount", dataEntity.getAmount());
            // S_MOK is optional in the same way as NUM above.
            if (!TextUtils.isEmpty(dataEntity.getS_MOK())) {
                params.put("S_MOK", dataEntity.getS_MOK());
            }
        }
        Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
        return bleEncryptSignData(params);
    }

    /**
     * Runs getNfcCommand on a new thread; mOrderCode is sent as order_code, and mCommandType is
     * also the tag used for the write.
     */
    public static void getBleNfcData(final String mSensorId, final String mCommandType, final String mOrderCode) {
        Runnable runnable = () -> getNfcCommand(mSensorId, mCommandType, mOrderCode);
        new Thread(runnable).start();
    }

    /**
     * Fetches an NFC command for an order and writes it, or reconnects first as the drive path
     * does. A refused reply and any exception both go through nfcCommandError.
     */
    private static void getNfcCommand(String mSensorId, String mCommandType, String mOrderCode) {
        try {
            HashMap<String, String> params = new HashMap<>(8);
            params.put("sensor_id", mSensorId);
            params.put("time_stamp", Common.getCurrentDate());
            params.put("version", Common.VERSION);
            params.put("nonce_str", Common.getUUID());
            params.put("command_type", mCommandType);
            params.put("order_code", mOrderCode);
            params.put("phone_model", Build.MODEL);
            params.put("app_type", Common.APP_TYPE);
            Log.i("BLE-SDK", "PARAMS--" + params.get("command_type") + "---" + params.toString());
            HashMap<String, String> result = bleEncryptSignData(params);
            String sign = result.get("SIGN_RESULT");
            String data = result.get("ENCODE_DATA");
            String resultStr = MyHttpClient.postFormSync(UrlUtils.Action.BLE_NFC, sign, data, "");
            String json = decryptData(resultStr);
            Log.i("BLE-SDK", "RESPONSE--" + UrlUtils.Action.BLE_NFC + "\n" + json);
            VerifyDataEntity commandEntity = GsonUtils.fromJson(json, VerifyDataEntity.class);
            if (commandEntity != null && Constant.StrConstant.REQUEST_RESULT_STATE.equals(commandEntity.getCode())) {
                Map<Object, Object> dataMap = GsonUtils.fromJson(GsonUtils.toJson(commandEntity.getData()), HashMap.class);
                String sensorCommand = (String) dataMap.get("sensor_command");
                byte[] command = DigitalTrans.hex2byte(sensorCommand);
                // Stored as the drive command so that connectSuccess writes it after a reconnect.
                Common.setDriveCommand(Common.bytesToHexString(command));
                // The address is looked up with the sensor id last stored in Common, not with
                // mSensorId.
                String macAddress = Common.getMacAddressBySensorId(Common.getSensorId());
                // Bluetooth being off is reported to PaymentCommon regardless of the pay state,
                // unlike nfcCommandError, which checks it.
                if (!BleManager.getInstance().isBlueEnable()) {
                    PaymentCommon.onPaymentResult(1, 1, "Bluetooth is not enabled!");
                } else if (AppBleUtils.isConnected(macAddress)) {
                    AppBleUtils.writeCommand(mCommandType, command);
                } else {
                    byte[] connectCommand = DigitalTrans.hex2byte(Common.getConnectCommand());
                    isConnectFailedWhenDriveStatus = true;
                    AppBleUtils.connectBle(macAddress, connectCommand);
                }
            } else {
                nfcCommandError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            nfcCommandError();
        }
    }

    /**
     * A refused or unreadable NFC command ends the payment while one is in progress, and goes to
     * onException otherwise.
     */
    private static void nfcCommandError() {
        if (Common.getOrderPayState()) {
            PaymentCommon.onPaymentResult(1, 1, String.format(Common.mContext.getResources().getString(R.string.ble_command_error), "nfc"));
        } else {
            String message = Common.mContext.getResources().getString(R.string.ble_command_error);
            Common.bleCallback.onException(String.format(message, "nfc"));
        }
    }

    /**
     * Installs the listener that routes every BLE event, and resets isConnectFailedWhenDriveStatus
     * and mConnectCount. It has to run before any request whose replies should reach PaymentCommon
     * or Common.bleCallback.
     */
    public static void onBleCallback() {
        isConnectFailedWhenDriveStatus = false;
        mConnectCount = 0;
        AppBleUtils.setBleCallback(new MyBleCallback() {
            @Override
            public void onReplyData(byte[] data, int type) {
                String buffer = Common.bytesToHexString(data);
                // With the pay state on, every reply is checked for a confirmation prefix and
                // otherwise reported to PaymentCommon. With it off, only the first reply after a
                // reconnect is checked, and other replies go unchanged to onWriteSuccess.
                if (Common.getOrderPayState()) {
                    handleBleReply(data, buffer, type, true);
                } else if (isConnectFailedWhenDriveStatus) {
                    // The flag is cleared before handling, so a reply that is forwarded rather
                    // than confirmed still uses up the check.
                    isConnectFailedWhenDriveStatus = false;
                    handleBleReply(data, buffer, type, false);
                } else {
                    Common.bleCallback.onWriteSuccess(data, type);
                }
            }

            @Override
            public void onConnectState(boolean state) {
                // During a payment a successful connect is not reported; the confirmation reply
                // that follows triggers the drive write, and only a failed connect reaches
                // PaymentCommon.
                if (Common.getOrderPayState()) {
                    if (!state) {
                        PaymentCommon.onPaymentResult(1, 1, "onConnectState fail");
                    }
                } else {
                    Common.bleCallback.onConnectState(state);
                }
            }

            @Override
            public void onDisconnect() {
                if (Common.getOrderPayState()) {
                    PaymentCommon.onPaymentResult(1, 1, "ble onDisconnect");
                } else {
                    Common.bleCallback.onDisconnect();
                }
            }

            @Override
            public void onWriteStatus(boolean isSuccess, String message) {
                // During a payment only failed writes go to PaymentCommon; successful ones still
                // reach Common.bleCallback.onWriteStatus.
                if (Common.getOrderPayState()) {
                    if (!isSuccess) {
                        PaymentCommon.onPaymentResult(1, 1, message + " write fail");
                    } else {
                        Common.bleCallback.onWriteStatus(true, message);
                    }
                } else {
                    Common.bleCallback.onWriteStatus(isSuccess, message);
                }
            }
        });
    }


    // Replies that confirm the connection trigger the pending drive command
    private static void handleBleReply(byte[] data, String buffer, int type, boolean isPayment) {
        // This prefix also needs a byte check: hex characters 14 and 15 are the eighth byte,
        // parsed in base 16. For "AAAA0E0000010700" the pair is "00", value 0, so the stored drive
        // command is sent; for "AAAA0E0000010701" the value is 1 and the reply is forwarded.
        if (buffer.startsWith("AAAA0E000001")) {
            String index = buffer.substring(14, 16);
            int value = Integer.parseInt(index, 16);
            if (value == 0) {
                connectSuccess();
            } else {
                bleReplyCallBack(data, buffer, type, isPayment);
            }
        } else if (buffer.startsWith("AAAA06A100")) {
            connectSuccess();
        } else if (buffer.startsWith("AAAA0900000100")) {
            connectSuccess();
        } else if (buffer.startsWith("AAAA068301")) {
            connectSuccess();
        } else if (buffer.startsWith("AAAA00028301")) {
            connectSuccess();
        } else if (buffer.startsWith("AAAA090083")) {
            connectSuccess();
        } else {
            bleReplyCallBack(data, buffer, type, isPayment);
        }

    }

    /**
     * During a payment the reply's hex string becomes the onPaymentResult message; otherwise the
     * raw bytes and type go to onWriteSuccess.
     */
    private static void bleReplyCallBack(byte[] data, String buffer, int type, boolean isPayment) {
        if (isPayment) {
            PaymentCommon.onPaymentResult(1, 1, buffer);
        } else {
            Common.bleCallback.onWriteSuccess(data, type);
        }
    }

    /**
     * Writes the stored drive command, tagged "drive", 200 ms later on the current thread's
     * looper. The hex is read from Common before posting, so a setDriveCommand made during the
     * delay does not change what is written.
     */
    private static void connectSuccess() {
        final byte[] command = DigitalTrans.hex2byte(Common.getDriveCommand());
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppBleUtils.writeCommand("drive", command);
            }
        }, 200);
    }

    private static boolean connectFail() {
        boolean isConnectSuccess = false;
        if (mConnectCount < 3) {
            ++mConnectCount;
            final String macAddress = Common.getMacAddressBySensorId(Common.getSensorId());
            final byte[] command = DigitalTrans.hex2byte(Common.getConnectCommand());
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    isConnectFailedWhenDriveStatus = true;
                    AppBleUtils.connectBle(macAddress, command);
                }
            }, 200);
        } else {
            isConnectSuccess = true;
        }
        return isConnectSuccess;
    }

    /**
     * Set when a drive, test-drive or NFC request starts a reconnect. While it is set and the pay
     * state is off, the listener checks the next reply for a confirmation and clears the flag;
     * onBleCallback also resets it.
     */
    public static boolean isConnectFailedWhenDriveStatus;

    /**
     * Sorts the parameters into one string with Common.SortByKey, signs it with the private key,
     * and encrypts the same string with the public key. The ciphertext is Base64-encoded without
     * line breaks. Both keys come from system properties with built-in fallbacks. On any failure
     * an empty map is returned, so callers read null for both entries instead of getting an
     * exception.
     */
    public static HashMap<String, String> bleEncryptSignData(HashMap<String, String> params) {
        HashMap<String, String> result = new HashMap<>(2);
        try {
            // Signing and encryption both use the UTF-8 bytes of the same sorted string, so
            // changing any parameter changes both outputs.
            String sourceData = Common.SortByKey(params);
            String resultSign = RSAUtil.sign(sourceData.getBytes(StandardCharsets.UTF_8), System.getProperty("zalroria.ble.privateKey", "YOUR_BLE_APP_PRIVATE_KEY"));
            byte[] resultEncrypt = RSAUtil.encryptByPublicKey(sourceData.getBytes(StandardCharsets.UTF_8),
                    System.getProperty("zalroria.ble.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD4fwjqCb1W5xZ/5XaYw6rN6Vvu\njOBZ199yFph6lcrREKdEWLYVjpeIjQ7a5ZxV+bix8v+DzT+mIjcH9MvlEdS2Kfc+\n1Ek12YIMaeu30RgoMbLeciDXsf8RWnrvctG8UxPuuPDkbrk4RR7ySvOXdIz7qu5y\nyODK2DhwC46X2QQV3wIDAQAB"));
            String data = Base64.encodeToString(resultEncrypt, Base64.NO_WRAP);

            result.put("SIGN_RESULT", resultSign);
            result.put("ENCODE_DATA", data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Base64-decodes the reply, decrypts it with the same private key property the signature uses,
     * and reads the result as UTF-8. Any failure returns "", and callers then fail to parse it,
     * which their null checks or catch blocks handle.
     */
    public static String decryptData(String data) {
        String content = "";
        try {
            byte[] source = Base64.decode(data, Base64.NO_WRAP);
            byte[] result = RSAUtil.decryptByPrivateKey(source, System.getProperty("zalroria.ble.privateKey", "YOUR_BLE_APP_PRIVATE_KEY"));
            content = new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

}
