/*
 * Stands in for the shop's API server (which cannot be had here): an HTTPS server on loopback that
 * answers every call APIManager makes, from the state in ShopStore, with the shop's envelope
 * {"error": false, "result": ...}, an API error {"error": true, "result": "message"}, or an HTTP
 * error {"status", "code", "message"} (401 for a missing or expired access token, 513 for a call
 * that needs a logged-in customer). Its certificate, for localhost, is made by the JDK's keytool
 * at start. It also serves the images under /media, over plain HTTP on a port of their own.
 *
 * Run alone: ShopApiServer [port] [https port], then start the app with
 * -Dsyd.api.host=localhost:HTTPS_PORT, -Dsyd.image.host=localhost:PORT and the printed key store
 * as its javax.net.ssl.trustStore.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopApiServer {

    private static final String API = "/apiv2/web/index.php/";
    private static final String CMS = "/apiv2/web/cms/";

    private static ShopApiServer shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final ShopStore store = new ShopStore();
    private final String keyStorePassword = UUID.randomUUID().toString();
    private final File keyStore = File.createTempFile("shop-api", ".p12");
    private final HttpServer server;
    private final HttpsServer secureServer;

    public ShopApiServer(int port, int securePort) throws IOException, GeneralSecurityException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        secureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), securePort), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer each : new HttpServer[]{server, secureServer}) {
            each.createContext("/", this::handle);
            each.setExecutor(Executors.newFixedThreadPool(4));
            each.start();
        }
    }

    /** One server for the whole run, started on free ports at first use. */
    public static synchronized ShopApiServer shared() throws Exception {
        if (shared == null) {
            shared = new ShopApiServer(0, 0);
        }
        return shared;
    }

    /** A new key and a self-signed certificate for localhost, kept in a PKCS12 key store. */
    private SSLContext sslContext() throws IOException, GeneralSecurityException, InterruptedException {
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "shop-api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", keyStorePassword).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, keyStorePassword.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, keyStorePassword.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Makes this JVM trust the server's certificate, as a phone trusts the shop's: the key store
     * becomes the trust store of every TLS client started after this call.
     */
    public void trustCertificate() {
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", keyStorePassword);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public ShopStore store() {
        return store;
    }

    /** host:port of the plain HTTP side, the value of the app's syd.image.host setting. */
    public String hostAndPort() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** host:port of the HTTPS side, the value of the app's syd.api.host setting. */
    public String secureHostAndPort() {
        return "localhost:" + secureServer.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        ShopApiServer server = new ShopApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8443);
        System.out.println("Shop API server on https://" + server.secureHostAndPort() + API + ", images on http://"
                + server.hostAndPort() + "/media, key store " + server.keyStore + " (password " + server.keyStorePassword + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                serveImage(exchange, path);
            } else if (path.startsWith(CMS)) {
                sendResult(exchange, cms(exchange, path.substring(CMS.length())));
            } else if (path.startsWith(API)) {
                Map<String, String> params = params(exchange);
                String[] parts = path.substring(API.length()).split("/");
                if (path.endsWith("/token/auth")) {
                    send(exchange, 200, gson.toJson(store.issueToken(params)));
                } else {
                    sendResult(exchange, api(exchange.getRequestMethod(), parts, params, exchange));
                }
            } else {
                throw new ShopStore.ApiError(404, "Not found");
            }
        } catch (ShopStore.ApiError e) {
            Map<String, Object> body = new LinkedHashMap<>();
            if (e.status == 200) {
                body.put("error", true);
                body.put("result", e.messages.size() == 1 ? e.messages.get(0) : e.messages);
            } else {
                body.put("status", String.valueOf(e.status));
                body.put("code", e.status);
                body.put("message", e.getMessage());
            }
            send(exchange, e.status, gson.toJson(body));
        } catch (RuntimeException e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "400");
            body.put("code", 400);
            body.put("message", "Bad request: " + e);
            send(exchange, 400, gson.toJson(body));
        } finally {
            exchange.close();
        }
    }

    private Object api(String method, String[] p, Map<String, String> f, HttpExchange exchange) {
        String route = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");
        String token = f.get("access_token");
        if (route.equals("PUT parse/save")) {
            store.saveDeviceToken(f.getOrDefault("customer_id", ""), f.get("device_token"));
            return true;
        }
        store.checkToken(token);
        switch (route) {
            case "POST customer/login":
                return store.login(token, f.getOrDefault("username", ""), f.getOrDefault("password", ""));
            case "POST customer/register":
                return store.register(f);
            case "POST customer/update":
                return store.updateCustomer(store.customerOf(token), f);
            case "POST customer/forgotpassword":
                return store.forgotPassword(f.get("email"));
            case "POST customer/address":
                String customerId = store.customerOf(token);
                return p[2].equals("create") ? store.saveAddress(customerId, null, f)
                        : store.saveAddress(customerId, f.get("entity_id"), f);
            case "DELETE customer/address":
                store.deleteAddress(store.customerOf(token), p[3]);
                return true;
            case "GET customer/address":
                return store.addressesOf(p[2]);
            case "GET category":
                return store.categories();
            case "GET product/category":
                return store.productsIn(p[2]);
            case "POST product/search":
                return store.search(f.get("search"));
            case "GET checkout/cart":
                return store.cart(store.customerOf(token), imageBase() + "/catalog/product");
            case "POST checkout/cart":
                store.addToCart(store.customerOf(token), f.get("id"), f.get("qty"), f.get("installment"));
                return true;
            case "POST checkout/update":
                store.updateCart(store.customerOf(token), f.get("id"), f.get("qty"));
                return true;
            case "DELETE checkout/delete":
                store.removeFromCart(store.customerOf(token), p[2]);
                return true;
            case "POST checkout/save":
                return store.placeOrder(store.customerOf(token), f.get("entity_id")).get("increment_id");
            case "GET checkout/region":
                return p[2].equals("province") ? store.provinces(p[3]) : store.cities(p[3]);
            case "GET sales/order":
                if (p[2].equals("detail")) {
                    Map<String, Object> order = store.order(store.customerOf(token), p[3]);
                    return order.get(p[4].equals("items") ? "items" : "address");
                }
                return store.ordersOf(p[2], Integer.parseInt(p[3]), Integer.parseInt(p[4]));
            case "POST shoot/create":
                return store.createShoot(f, f.get("image.filename"), (byte[]) exchange.getAttribute("image"));
            case "POST shoot/update":
                return store.chooseInstallment(store.customerOf(token), f.get("id"), f.get("installment"));
            case "GET shoot/detail":
                return store.shoot(p[2]);
            default:
                if (route.startsWith("GET shoot/")) {
                    return store.shootsOf(p[1]);
                }
                if (route.startsWith("GET customer/")) {
                    return store.customer(p[1]);
                }
                throw new ShopStore.ApiError(404, "Not found");
        }
    }

    private Object cms(HttpExchange exchange, String path) {
        if (path.startsWith("page/")) {
            return store.cmsPage(path.substring("page/".length()));
        }
        if (path.equals("block/images_shoot")) {
            return store.bannerImages(imageBase());
        }
        throw new ShopStore.ApiError(404, "Not found");
    }

    // ---------------------------------------------------------------- requests

    /** Query and body parameters; a multipart file part is kept as an exchange attribute. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params, exchange);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.putIfAbsent(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, HttpExchange exchange) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                params.put(name + ".filename", fileName);
                exchange.setAttribute(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.putIfAbsent(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private String imageBase() {
        return "http://" + hostAndPort() + "/media";
    }

    // ---------------------------------------------------------------- responses

    private void sendResult(HttpExchange exchange, Object result) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("error", false);
        envelope.put("result", result);
        send(exchange, 200, gson.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16 x 16 PNG of one colour. */
    private static byte[] solidPng(int argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(argb >> 16 & 0xff);
                raw.write(argb >> 8 & 0xff);
                raw.write(argb & 0xff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        writeChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(compressed)) {
            raw.writeTo(out);
        }
        writeChunk(png, "IDAT", compressed.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** An uploaded shoot image as it was sent; any other image is a plain tile of one colour. */
    private void serveImage(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = store.shootImage(path.substring(path.lastIndexOf('/') + 1));
        String type = "image/jpeg";
        if (bytes == null) {
            bytes = solidPng(0xff000000 | (path.hashCode() & 0xffffff));
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
