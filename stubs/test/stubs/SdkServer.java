// Stand-in for the SDK's server (PayConstant and UrlUtils at pay-release.example:21008): the billing server under
// v1/charge/* and the BLE-command server under v1/ble/*. Requests are forms {sign, data, merchant_id}: data is Base64
// RSA blocks of a sorted k=v string under the server key, sign its SHA256withRSA signature by the app key. Replies are
// Base64 RSA blocks under the app key of {code, msg, data, sign}, code "0000" when served, sign the server's signature
// of data's sorted k=v. Billing: verify hands out the channel data each channel reads, confirmations are recorded,
// and every order is unpaid unless a test sets it paid (StandIns.setPaid); v1/ble/drive answers only for a paid order.
//
// BLE command frames handed out (hex), for the stand-in vending machine:
//   AA AA <length> <opcode> <payload> <sum>
//   length = bytes of the whole frame, header and sum included (one byte); sum = low byte of the sum of all bytes before it.
//   opcode 03 connect           payload: the sensor id in ASCII (the machine checks it is its own)
//   opcode 01 sensor_kwh_query  payload: none
//   opcode 02 drive             payload: drive number (2 bytes, big-endian, counts up from 1 per sensor) + order code
//                               (the payment system's trade code, ASCII; a re-drive repeats the last order of the sensor;
//                               v1/ble/nfc, a card-paid drive: the request's order code; a test drive and the
//                               large-laundry drives (v1/ble/test_drive, v1/ble/large_laundry_drive_command, the latter
//                               a list of one, refused without a machine_selection) have no order: none)
// v1/ble/status, a finished sale's report, and v1/ble/large_laundry_command's info_query answer with the 01 query
// frame, so that the machine tells its state (a drive would hand out a capsule nobody paid for). The last request
// on each path is kept for tests (StandIns.lastRequest).
package stubs;

import static stubs.StandIns.GSON;
import static stubs.StandIns.map;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SdkServer implements HttpHandler {
    final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** merchant order code to channel (verified) and to the token or channel confirmed. */
    final Map<String, String> verified = new HashMap<>(), confirmed = new HashMap<>();
    /** trade code (the payment system's, as the backend hands it out with an order) to merchant order code. */
    final Map<String, String> trades = new ConcurrentHashMap<>();
    private final Map<String, Backend.Machine> sensors = new HashMap<>();
    private final Map<String, Integer> drives = new HashMap<>();
    private final Map<String, String> lastOrders = new HashMap<>();
    final Map<String, Map<String, String>> requests = new ConcurrentHashMap<>();

    SdkServer() throws IOException {
        for (Backend.Machine machine : GSON.fromJson(StandIns.read("machines.json"), Backend.Machine[].class)) {
            sensors.put(machine.sensor_id, machine);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = fields(StandIns.body(exchange), "&");
        Map<String, Object> reply = new HashMap<>();
        Map<String, Object> data = new TreeMap<>();
        try {
            String text = StandIns.decrypt(form.getOrDefault("data", ""), "server.privateKey");
            if (!StandIns.verify(text, form.getOrDefault("sign", ""))) {
                throw new StandIns.Failure("1001", "sign error");
            }
            Map<String, ?> answer = answer(exchange.getRequestURI().getPath().substring(1), fields(text, "&(?=\\w+=)"));
            if (answer == null) {
                StandIns.reply(exchange, 404, "text/plain", "");
                return;
            }
            data.putAll(answer);
            reply.putAll(map("code", "0000", "msg", "success"));
        } catch (StandIns.Failure failure) {
            reply.putAll(map("code", failure.code, "msg", failure.getMessage()));
        } catch (GeneralSecurityException | RuntimeException e) {
            reply.putAll(map("code", "1002", "msg", "data cannot be read"));
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            reply.putAll(map("data", data, "sign", StandIns.sign(signed.toString())));
            StandIns.reply(exchange, 200, "text/plain", StandIns.encrypt(GSON.toJson(reply), "app.publicKey"));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private Map<String, ?> answer(String path, Map<String, String> request) throws StandIns.Failure {
        requests.put(path, request);
        String order = request.getOrDefault("merchant_order_code", "");
        switch (path) {
            case "v1/charge/verify":
                verified.put(order, request.get("channel"));
                return channelData(request.getOrDefault("channel", ""), order, request.getOrDefault("channel_data", "{}"));
            case "v1/charge/confirm":
            case "v1/charge/payjp_pay_confirm":
            case "v1/charge/google_apple_pay_confirm":
                confirmed.put(order, request.getOrDefault("token", request.get("channel")));
                // a confirmation answers with the payment state, as a result query does
            case "v1/charge/pay_result":
                return Map.of("merchant_order_code", order, "status", paid.contains(order) ? "paid" : "unpaid");
            case "v1/ble/command":
                Backend.Machine machine = sensor(request.get("sensor_id"));
                List<Object> commands = List.of(map("type", "connect", "command", command("connect", machine)),
                        map("type", "sensor_kwh_query", "command", command("sensor_kwh_query", machine)));
                return Map.of("sensor_type", "gashapon", "mac_address", machine.mac_address,
                        "sensor_command", GSON.toJson(commands));
            case "v1/ble/query":
                return Map.of("sensor_command", command(request.getOrDefault("command_type", ""), sensor(request.get("sensor_id"))));
            case "v1/ble/status":
                return Map.of("sensor_command", command("sensor_kwh_query", sensor(request.get("sensor_id"))));
            case "v1/ble/large_laundry_command":
                machine = sensor(request.get("sensor_id"));
                return Map.of("sensor_id", machine.sensor_id, "mac_address", machine.mac_address,
                        "sensor_command", command(request.getOrDefault("command_type", ""), machine));
            case "v1/ble/test_drive":
                return Map.of("sensor_command", drive(sensor(request.get("sensor_id")).sensor_id, ""));
            case "v1/ble/large_laundry_drive_command":
                if (!request.containsKey("machine_selection")) {
                    throw new StandIns.Failure("4004", "no machine selected");
                }
                machine = sensor(request.get("sensor_id"));
                return map("sensor_id", machine.sensor_id, "sensor_command", List.of(drive(machine.sensor_id, "")));
            case "v1/ble/drive":
                String sensorId = sensor(request.get("sensor_id")).sensor_id;
                String trade = request.getOrDefault("payment_sys_order", lastOrders.get(sensorId));
                if (trade == null) {
                    throw new StandIns.Failure("4002", "no order to drive");
                }
                // the purchase check: a trade code the backend handed out stands for its order, any other for itself
                if (!paid.contains(trades.getOrDefault(trade, trade))) {
                    throw new StandIns.Failure("4005", "order not paid");
                }
                lastOrders.put(sensorId, trade);
                return Map.of("sensor_command", drive(sensorId, trade));
            case "v1/ble/nfc":
                return Map.of("sensor_command", drive(sensor(request.get("sensor_id")).sensor_id, request.getOrDefault("order_code", "")));
            default:
                return null;
        }
    }

    /** What each channel reads from PAY_DATA after verify (all values text). */
    private Map<String, String> channelData(String channel, String order, String channelData) throws StandIns.Failure {
        switch (channel) {
            case "alipay":
                return Map.of("order_str", "out_trade_no=" + order + "&subject=capsule");
            case "wechat":
                return Map.of("invoke_data", GSON.toJson(Map.of("appid", "wx0000000000000000", "partnerid", "1900000001",
                        "prepayid", "wx" + order, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "0")));
            case "line":
                return Map.of("app", "line://pay/payment/" + order);
            case "paypay":
                return Map.of("deeplink", "paypay://payment?link_key=" + order);
            case "aupay":
                return Map.of("invoke_info", "aupay://payment?order=" + order);
            case "rakuten":
                return Map.of("gateway_code", "rpay", "transaction_id", "RP" + order);
            case "stripe":
                return Map.of("pay_url", "http://pay-release.example:21008/stripe/" + order);
            case "payjp":
                return Map.of("pub_key", "pk_test_0000000000000000", "merchant_account", "acct_0000", "scheme", "paypon",
                        "redirect_url", "paypon://payjp/" + order, "result", "");
            case "google":
                return Map.of("publishableKey", "pk_test_0000000000000000", "totalPrice", GSON.fromJson(channelData, JsonObject.class).get("amount").getAsString(),
                        "countryCode", "JP", "currencyCode", "JPY", "merchantName", "PayPon",
                        "clientSecret", "pi_" + order + "_secret_0000");
            default:
                throw new StandIns.Failure("2001", "channel not supported");
        }
    }

    private Backend.Machine sensor(String sensorId) throws StandIns.Failure {
        Backend.Machine machine = sensors.get(sensorId);
        if (machine == null) {
            throw new StandIns.Failure("4001", "sensor unknown");
        }
        return machine;
    }

    private String drive(String sensorId, String trade) {
        int drive = drives.merge(sensorId, 1, Integer::sum);
        byte[] payload = (".." + trade).getBytes(StandardCharsets.US_ASCII);
        payload[0] = (byte) (drive >> 8);
        payload[1] = (byte) drive;
        return frame(0x02, payload);
    }

    private static String command(String type, Backend.Machine machine) throws StandIns.Failure {
        switch (type) {
            case "connect":
                return frame(0x03, machine.sensor_id.getBytes(StandardCharsets.US_ASCII));
            case "sensor_kwh_query":
            case "info_query":
                return frame(0x01, new byte[0]);
            default:
                throw new StandIns.Failure("4003", "command type unknown");
        }
    }

    private static String frame(int opcode, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = frame[1] = (byte) 0xAA;
        frame[2] = (byte) frame.length;
        frame[3] = (byte) opcode;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        return HexFormat.of().withUpperCase().formatHex(frame);
    }

    /** A form body (URL-encoded) or the decrypted k=v text: values may hold '&' when no key follows it. */
    private static Map<String, String> fields(String text, String separator) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split(separator)) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                String value = pair.substring(equals + 1);
                fields.put(pair.substring(0, equals), separator.equals("&") ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return fields;
    }
}
