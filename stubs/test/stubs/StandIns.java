// Starts the stand-ins for the servers the code calls, in this process on 127.0.0.1: the app's REST backend
// (Backend, port 20044) and the SDK's payment and BLE-command server (SdkServer, port 21008). It sets the key
// settings of the app and the SDK to the test key set in stubs/keys.properties and holds the wire's RSA helpers.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;

public final class StandIns {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Properties KEYS = new Properties();
    private static HttpServer backend, sdk;
    private static SdkServer sdkServer;
    private static Backend backendServer;

    /**
     * Starts both servers once (a copy started by another class loader, e.g. Robolectric's, is stopped first); sets
     * the key settings on every call, since a test may have changed them.
     */
    public static synchronized void start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Path.of("stubs", "keys.properties"))) {
            KEYS.load(reader);
        }
        System.setProperty("paypon.server.publicKey", KEYS.getProperty("server.publicKey"));
        System.setProperty("zalroria.pay.publicKey", KEYS.getProperty("server.publicKey"));
        System.setProperty("zalroria.pay.privateKey", KEYS.getProperty("app.privateKey"));
        System.setProperty("zalroria.ble.publicKey", KEYS.getProperty("server.publicKey"));
        System.setProperty("zalroria.ble.privateKey", KEYS.getProperty("app.privateKey"));
        if (backend != null) {
            return;
        }
        Object running = System.getProperties().get("stubs.running");
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        sdkServer = new SdkServer();
        sdk = serve("pay-release.example", 21008, sdkServer);
        backendServer = new Backend(sdkServer);
        backend = serve("service.release.example", 20044, backendServer);
        System.getProperties().put("stubs.running", (Runnable) StandIns::stop);
    }

    public static synchronized void stop() {
        if (backend != null) {
            backend.stop(0);
            sdk.stop(0);
            backend = sdk = null;
        }
    }

    /** The one way to have an order paid at the billing stand-in; only test code calls it. */
    public static void setPaid(String merchantOrderCode) {
        sdkServer.paid.add(merchantOrderCode);
    }

    /** What the SDK server recorded as an order's confirmation (the token, or the channel), null when none came. */
    public static String confirmed(String merchantOrderCode) {
        return sdkServer.confirmed.get(merchantOrderCode);
    }

    /** The fields of the last request the SDK server took on this path (e.g. "v1/ble/drive"), null when none came. */
    public static Map<String, String> lastRequest(String path) {
        return sdkServer.requests.get(path);
    }

    /** The fault reports the backend has taken in (report_fault_message), for tests to check. */
    public static List<JsonObject> faultReports() {
        return backendServer.faultReports;
    }

    /** Serves on the address that the hosts file gives the server's name. */
    private static HttpServer serve(String host, int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    static String read(String file) throws IOException {
        return Files.readString(Path.of("stubs", file));
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Base64 text of the RSA blocks (117 bytes of text to 128 bytes of cipher, PKCS#1) under a public key. */
    static String encrypt(String text, String publicKey) throws GeneralSecurityException {
        byte[] data = rsa(Cipher.ENCRYPT_MODE, key(publicKey), text.getBytes(StandardCharsets.UTF_8), 117);
        return Base64.getEncoder().encodeToString(data);
    }

    static String decrypt(String base64, String privateKey) throws GeneralSecurityException {
        byte[] data = rsa(Cipher.DECRYPT_MODE, key(privateKey), Base64.getMimeDecoder().decode(base64), 128);
        return new String(data, StandardCharsets.UTF_8);
    }

    static String sign(String text) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign((java.security.PrivateKey) key("server.privateKey"));
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    static boolean verify(String text, String sign) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify((java.security.PublicKey) key("app.publicKey"));
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.getMimeDecoder().decode(sign));
    }

    private static byte[] rsa(int mode, Key key, byte[] data, int block) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.writeBytes(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }

    private static Key key(String name) throws GeneralSecurityException {
        byte[] bytes = Base64.getDecoder().decode(KEYS.getProperty(name));
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return name.endsWith("publicKey") ? factory.generatePublic(new X509EncodedKeySpec(bytes))
                : factory.generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }

    /** A refusal: the error code and message the server answers with. */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
