// Stand-in for the app's REST backend (okhttp/ApiServer at service.release.example:20044, POST app/customer/*):
// bodies are Base64 RSA blocks of the JSON parameters under the server key; replies are the JSON envelope
// {is_success, error_code, error_msg, response_data}. Customers and tokens, texts, machines by QR code, orders and
// their states, refunds, order history, sensor logs and fault reports, with data seeded from stubs/*.json; and the
// APK of each version it lists, which is the app's resource package as aapt links it (target/resources.ap_).
package stubs;

import static stubs.StandIns.GSON;
import static stubs.StandIns.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Backend implements HttpHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Customer {
        int id;
        String account;
        final Set<String> tokens = ConcurrentHashMap.newKeySet();
    }

    static final class Machine {
        String qr_code, goods_name, jan_code, sensor_id, mac_address, store_name;
        int gashapon_id, gashapon_breakdown_status, goods_id, goods_price;
    }

    /** order_status: 1 created, 4 paid, 2 refunded; customer_order_status: 1 created, 2 paid, 3 dispensed, 4 refunded. */
    static final class Order {
        String order_code, goods_name, payment_kind, store_name, jp_create_order_time, utc_create_order_time;
        String jp_refund_datetime = "";
        int amount, refund_amount, gashapon_id, order_status = 1, customer_order_status = 1;
        transient int customer, sell_counter;
        transient boolean dispensed;
    }

    private final JsonObject data;
    private final Machine[] machines;
    private final SdkServer payments;
    private final Map<Integer, Customer> customers = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> sensorLogs = new ArrayList<>(), faultReports = new ArrayList<>();

    Backend(SdkServer payments) throws IOException {
        this.payments = payments;
        data = GSON.fromJson(StandIns.read("backend.json"), JsonObject.class);
        machines = GSON.fromJson(StandIns.read("machines.json"), Machine[].class);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (!path.startsWith("/app/customer/")) {
            apk(exchange, path);
            return;
        }
        String name = path.replaceFirst("^/app/customer/", "");
        // paypon_query is read as BasesEntity, whose is_success is a number
        boolean numeric = name.equals("paypon_query");
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            JsonObject params = GSON.fromJson(StandIns.decrypt(StandIns.body(exchange), "server.privateKey"), JsonObject.class);
            Object answer = answer(name, Objects.requireNonNull(params), exchange.getRequestHeaders());
            envelope.putAll(map("is_success", numeric ? 1 : true, "error_code", "", "error_msg", "", "response_data", answer));
        } catch (StandIns.Failure failure) {
            envelope.putAll(map("is_success", numeric ? 0 : false, "error_code", failure.code, "error_msg", failure.getMessage()));
        } catch (GeneralSecurityException | RuntimeException e) {
            envelope.putAll(map("is_success", numeric ? 0 : false, "error_code", "7002", "error_msg", "request data cannot be read"));
        }
        StandIns.reply(exchange, 200, "application/json", GSON.toJson(envelope));
    }

    /** The APK of each listed version at version_path/app_name_version_name.apk (the app's package as aapt links it); 404 else. */
    private void apk(HttpExchange exchange, String path) throws IOException {
        for (JsonElement listed : data.getAsJsonArray("app_versions")) {
            JsonObject version = listed.getAsJsonObject();
            String file = text(version, "app_name") + "_" + text(version, "version_name") + ".apk";
            if (path.equals(URI.create(text(version, "version_path")).getPath() + file)) {
                byte[] apk = Files.readAllBytes(Path.of("target", "resources.ap_"));
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
                return;
            }
        }
        StandIns.reply(exchange, 404, "text/plain", "");
    }

    private Object answer(String name, JsonObject p, Headers headers) throws StandIns.Failure {
        switch (name) {
            case "register":
                return register(text(p, "user_account"));
            case "login":
                Customer known = byAccount(text(p, "user_account"));
                String token = UUID.randomUUID().toString().replace("-", "");
                known.tokens.add(token);
                return map("token", token, "customer_account", known.account, "customer_id", known.id);
            case "language":
                return data.get("languages");
            case "international":
                return texts(number(p, "language_id"), text(p, "page_id"));
            case "app_version":
                for (JsonElement version : data.getAsJsonArray("app_versions")) {
                    if (text(version.getAsJsonObject(), "app_name").equals(text(p, "app_name"))) {
                        return version;
                    }
                }
                throw new StandIns.Failure("7100", "app unknown");
        }
        Customer customer = customer(headers);
        switch (name) {
            case "base_info":
                return map("bluetooth_early_warning_power", data.get("bluetooth_early_warning_power"));
            case "scan_qr_code":
                for (Machine machine : machines) {
                    if (machine.qr_code.equals(text(p, "qr_code"))) {
                        return machine;
                    }
                }
                throw new StandIns.Failure("7100", "QR code unknown");
            case "payment_type":
                return map("channel_list", data.get("channel_list"));
            case "create_order":
                return createOrder(customer, machine(number(p, "gashapon_id")), text(p, "pay_type"), number(p, "pay_price"));
            case "paypon_query":
                Order queried = order(customer, text(p, "order_code"));
                return map("order_code", queried.order_code, "order_payment_status", queried.order_status == 4);
            case "complete_order":
            case "gashapon_dropped":
                Order done = order(customer, text(p, "order_code"));
                if (done.order_status != 4) {
                    throw new StandIns.Failure("7101", "order not paid");
                }
                dispensed(done, number(p, "sell_counter"));
                return map("order_code", done.order_code);
            case "check_customer_order":
                int checked = 0;
                for (JsonElement item : text(p, "list_order").isEmpty() ? new JsonArray()
                        : GSON.fromJson(text(p, "list_order"), JsonArray.class)) {
                    Order order = orders.get(text(item.getAsJsonObject(), "order_code"));
                    if (order != null && order.customer == customer.id && sync(order).order_status == 4
                            && text(item.getAsJsonObject(), "drop_cmd_send").equals("1")) {
                        dispensed(order, number(item.getAsJsonObject(), "bluetooth_sell_counter"));
                        checked++;
                    }
                }
                return map("checked", checked);
            case "report_sensor_log":
                machine(number(p, "gashapon_id"));
                sensorLogs.add(p);
                return map("gashapon_id", number(p, "gashapon_id"));
            case "paypon_refund":
                Order refunded = order(customer, text(p, "order_code"));
                if (refunded.order_status != 4 || refunded.dispensed) {
                    throw new StandIns.Failure("7101", "order cannot be refunded");
                }
                refunded.order_status = 2;
                refunded.refund_amount = refunded.amount;
                refunded.jp_refund_datetime = ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(TIME);
                sync(refunded);
                return map("order_code", refunded.order_code, "goods_name", refunded.goods_name, "amount", refunded.amount);
            case "customer_order_list":
                List<Order> mine = new ArrayList<>();
                for (Order order : orders.values()) {
                    if (order.customer == customer.id) {
                        mine.add(0, sync(order));
                    }
                }
                int start = Math.min(number(p, "start_index"), mine.size());
                int end = Math.min(start + number(p, "limit_count"), mine.size());
                return map("total_count", mine.size(), "list_order", mine.subList(start, end));
            case "fault_types":
                int language = languageIndex(number(p, "language_id"));
                List<Object> types = new ArrayList<>();
                for (JsonElement type : data.getAsJsonArray("fault_types")) {
                    JsonObject object = type.getAsJsonObject();
                    types.add(map("breakdown_type_id", text(object, "breakdown_type_id"),
                            "breakdown_type_name", object.getAsJsonArray("names").get(language).getAsString()));
                }
                return types;
            case "report_fault_message":
                machine(number(p, "gashapon_id"));
                faultReports.add(p);
                return new ArrayList<>();
            default:
                throw new StandIns.Failure("7404", "unknown request");
        }
    }

    private Map<String, Object> register(String account) {
        Customer customer;
        try {
            customer = byAccount(account);
        } catch (StandIns.Failure unknown) {
            customer = new Customer();
            customer.id = customers.size() + 1;
            customer.account = account.isEmpty() ? String.format("PP%08d", customer.id) : account;
            customers.put(customer.id, customer);
        }
        return map("customer_account", customer.account, "customer_id", customer.id, "acc_icon", "", "nickname", "",
                "status", 1, "login_method", 1);
    }

    private Customer byAccount(String account) throws StandIns.Failure {
        for (Customer customer : customers.values()) {
            if (customer.account.equals(account)) {
                return customer;
            }
        }
        throw new StandIns.Failure("7001", "account unknown");
    }

    /** The caller named by Customer-Id, holding in Signature a token one of its logins issued. */
    private Customer customer(Headers headers) throws StandIns.Failure {
        Customer customer = null;
        try {
            customer = customers.get(Integer.parseInt(String.valueOf(headers.getFirst("Customer-Id"))));
        } catch (NumberFormatException ignored) {
            // no customer
        }
        if (customer == null) {
            throw new StandIns.Failure("7001", "account unknown");
        }
        if (!customer.tokens.contains(headers.getFirst("Signature"))) {
            throw new StandIns.Failure("7000", "token invalid");
        }
        return customer;
    }

    private List<Object> texts(int languageId, String page) {
        int language = languageIndex(languageId);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> text : data.getAsJsonObject("texts").entrySet()) {
            String[] key = text.getKey().split("-");
            int pageId = Integer.parseInt(key[0]), positionId = Integer.parseInt(key[1]);
            if (page.isEmpty() || page.equals(key[0])) {
                list.add(map("id", languageId * 100000L + pageId * 1000L + positionId, "language_id", languageId,
                        "page_id", pageId, "position_id", positionId,
                        "language_value", text.getValue().getAsJsonArray().get(language).getAsString()));
            }
        }
        return list;
    }

    /** Index of a language in the seeded lists; an unknown one gets the default language. */
    private int languageIndex(int languageId) {
        JsonArray languages = data.getAsJsonArray("languages");
        int fallback = 0;
        for (int i = 0; i < languages.size(); i++) {
            int id = number(languages.get(i).getAsJsonObject(), "language_id");
            if (id == languageId) {
                return i;
            }
            if (id == data.get("default_language_id").getAsInt()) {
                fallback = i;
            }
        }
        return fallback;
    }

    private Machine machine(int gashaponId) throws StandIns.Failure {
        for (Machine machine : machines) {
            if (machine.gashapon_id == gashaponId) {
                return machine;
            }
        }
        throw new StandIns.Failure("7100", "machine unknown");
    }

    private Map<String, Object> createOrder(Customer customer, Machine machine, String payType, int price) throws StandIns.Failure {
        if (machine.gashapon_breakdown_status != 0) {
            throw new StandIns.Failure("7101", "machine out of order");
        }
        if (!data.getAsJsonArray("channel_list").contains(new JsonPrimitive(payType)) || price < machine.goods_price) {
            throw new StandIns.Failure("7101", "payment not accepted");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"));
        Order order = new Order();
        String number = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", orders.size() + 1);
        order.order_code = "PP" + number;
        order.customer = customer.id;
        order.gashapon_id = machine.gashapon_id;
        order.goods_name = machine.goods_name;
        order.store_name = machine.store_name;
        order.payment_kind = payType;
        order.amount = price;
        order.jp_create_order_time = now.format(TIME);
        order.utc_create_order_time = now.withZoneSameInstant(ZoneId.of("UTC")).format(TIME);
        orders.put(order.order_code, order);
        payments.trades.put("TR" + number, order.order_code);
        return map("channel", payType, "payment_kind", payType, "merchant_id", text(data, "merchant_id"),
                "provider_store_id", text(data, "provider_store_id"), "merchant_order_code", order.order_code,
                "trade_code", "TR" + number, "zalroria_token", UUID.randomUUID().toString().replace("-", ""),
                "amount", price);
    }

    private Order order(Customer customer, String orderCode) throws StandIns.Failure {
        Order order = orders.get(orderCode);
        if (order == null || order.customer != customer.id) {
            throw new StandIns.Failure("7100", "order unknown");
        }
        return sync(order);
    }

    /** A created order becomes paid once the payment server says so. */
    private Order sync(Order order) {
        if (order.order_status == 1 && payments.paid.contains(order.order_code)) {
            order.order_status = 4;
        }
        order.customer_order_status = order.order_status == 2 ? 4 : order.dispensed ? 3 : order.order_status == 4 ? 2 : 1;
        return order;
    }

    private void dispensed(Order order, int sellCounter) {
        order.dispensed = true;
        order.sell_counter = sellCounter;
        sync(order);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject object, String key) {
        String value = text(object, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
