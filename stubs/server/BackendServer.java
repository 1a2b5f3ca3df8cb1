// Stand-in for the app's servers: one small HTTP + WebSocket server (OkHttp's mockwebserver3 with a
// dispatcher) that does their work in memory and computes every answer from its state: the REST API
// (badge login, refresh, device registration, orders, driver status), the order-events WebSocket
// with its ACKs, the APK download, the remote-config values, the OpenTelemetry collector, and the
// operator calls that feed and read it. Start state: backend-data.json beside this file. README,
// "Backend stand-in", lists the calls.
package server;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer implements Closeable {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] ORDER_FIELDS = {"id", "clientName", "clientRating", "status", "distance",
            "deliveryAddress", "paymentMethod", "totalAmount", "products"};
    private static final Set<String> DRIVER_STATUSES = Set.of("AVAILABLE", "IDLE", "BUSY", "RETURNING", "OFFLINE");

    private final MockWebServer server = new MockWebServer();
    private final Tokens tokens = new Tokens();
    private final long tokenTtlSeconds = Long.getLong("backend.tokenTtlSeconds", 3600);
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    private final JSONArray received = new JSONArray();
    private final JSONArray spans = new JSONArray();
    private final JSONObject trackingConfig;
    private JSONObject release;
    private int nextOrderId = 101;
    private int nextRouteId = 1;
    private int nextSessionId = 1;

    public BackendServer() throws IOException, JSONException {
        JSONObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONArray list = data.getJSONArray("drivers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject driver = list.getJSONObject(i).put("status", "OFFLINE").put("tokenGeneration", 0);
            drivers.put(driver.getString("id"), driver);
        }
        list = data.getJSONArray("orders");
        for (int i = 0; i < list.length(); i++) createOrder(list.getJSONObject(i));
        trackingConfig = data.getJSONObject("trackingConfig");
        release = data.getJSONObject("release");
    }

    /** README's command: port from the system property backend.port (8080 when unset). */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        System.out.println("Backend stand-in listening at " + backend.start(Integer.getInteger("backend.port", 8080)));
        Thread.currentThread().join();
    }

    /** Starts on this machine (port 0: any free port) and answers the base URL, e.g. http://localhost:8080. */
    public String start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) { return handle(request); }
        });
        server.start(port);
        return "http://" + server.getHostName() + ":" + server.getPort();
    }

    @Override
    public void close() { server.close(); }

    private synchronized MockResponse handle(RecordedRequest r) {
        try {
            String method = r.getMethod();
            HttpUrl url = r.getUrl();
            String path = url.encodedPath();
            List<String> p = url.pathSegments();
            if (p.get(0).equals("operator")) return operator(method, p, r);
            if (method.equals("POST") && path.equals("/v1/traces")) return collect(r);
            if (method.equals("GET") && path.equals("/remote-config")) return ok(remoteConfig());
            if (method.equals("GET") && p.size() == 3 && path.startsWith("/driver/release/")) return apk(p.get(2));
            if (method.equals("POST") && path.equals("/api/v1/auth/fotocheck")) return login(body(r));
            if (method.equals("POST") && path.equals("/api/v1/auth/refresh")) return refresh(body(r));

            JSONObject driver = bearer(r.getHeaders().get("Authorization"));
            if (driver == null) return error(401, "Missing or expired access token");
            String d = driver.getString("id");
            if (method.equals("GET") && p.size() == 3 && path.startsWith("/ws/drivers/")) return socket(d, p.get(2));
            if (method.equals("POST") && path.equals("/api/v1/devices")) return registerDevice(d, body(r));
            if (method.equals("GET") && path.equals("/api/v1/orders/assigned")) return assigned(d);
            if (method.equals("PUT") && p.size() == 5 && path.startsWith("/api/v1/driver/") && p.get(4).equals("status")) {
                return driverStatus(driver, p.get(3), body(r), url);
            }
            if (p.size() >= 4 && path.startsWith("/api/v1/orders/")) {
                JSONObject order = orders.get(p.get(3));
                if (order == null || !d.equals(order.optString("driverId"))) return error(404, "No order " + p.get(3) + " for this driver");
                switch (method + " " + (p.size() == 5 ? p.get(4) : "")) {
                    case "GET ": return ok(view(order));
                    case "GET route-preview": return ok(preview(order, url));
                    case "POST accept": return accept(driver, order, body(r));
                    case "POST arrived": return advance(driver, order, body(r), "ARRIVED", "IN_TRANSIT");
                    case "POST deliver": return deliver(driver, order, body(r));
                    case "POST fail": return fail(driver, order, body(r));
                    case "POST reject": return reject(driver, order, body(r));
                    default: break;
                }
            }
            return error(404, "No such call: " + method + " " + path);
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            return error(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            return error(500, String.valueOf(e));
        }
    }

    // ---- auth ----

    private MockResponse login(JSONObject body) throws JSONException {
        String badge = body.getString("cardToken");
        JSONObject driver = drivers.values().stream().filter(x -> badge.equals(x.optString("badge"))).findFirst().orElse(null);
        if (driver == null) return error(401, "Unknown badge");
        if (!driver.getBoolean("active")) return error(403, "Driver deactivated");
        driver.put("installationId", body.optString("installationId"));
        return ok(new JSONObject()
                .put("accessToken", accessToken(driver))
                .put("refreshToken", refreshToken(driver))
                .put("driverId", driver.getLong("id"))
                .put("driverName", driver.getString("name")));
    }

    private MockResponse refresh(JSONObject body) throws JSONException {
        String driverId = refreshTokens.get(body.getString("refreshToken"));
        if (driverId == null) return error(401, "Unknown refresh token");
        JSONObject driver = drivers.get(driverId);
        if (!driver.getBoolean("active")) return error(403, "Driver deactivated");
        refreshTokens.remove(body.getString("refreshToken"));
        JSONObject pair = new JSONObject().put("accessToken", accessToken(driver)).put("refreshToken", refreshToken(driver));
        return ok(new JSONObject().put("data", new JSONObject().put("tokens", pair)));
    }

    private String accessToken(JSONObject driver) throws JSONException {
        return tokens.access(driver.getString("id"), driver.getInt("tokenGeneration"), tokenTtlSeconds);
    }

    private String refreshToken(JSONObject driver) throws JSONException {
        String token = tokens.opaque();
        refreshTokens.put(token, driver.getString("id"));
        return token;
    }

    /** The driver that a valid "Bearer <access token>" names, or null. */
    private JSONObject bearer(String header) throws JSONException {
        JSONObject claims = header != null && header.startsWith("Bearer ") ? tokens.verify(header.substring(7)) : null;
        JSONObject driver = claims == null ? null : drivers.get(claims.getString("sub"));
        return driver != null && driver.getInt("tokenGeneration") == claims.getInt("gen") ? driver : null;
    }

    private MockResponse registerDevice(String driverId, JSONObject body) throws JSONException {
        if (body.optString("fcmToken").isBlank()) return error(400, "fcmToken missing");
        JSONObject device = new JSONObject()
                .put("deviceId", body.getString("deviceId"))
                .put("fcmToken", body.getString("fcmToken"))
                .put("appVersion", body.optString("appVersion"))
                .put("driverId", driverId)
                .put("registeredAt", Instant.now().toString());
        devices.put(device.getString("deviceId"), device);
        return ok(device);
    }

    private MockResponse driverStatus(JSONObject driver, String driverId, JSONObject body, HttpUrl url) throws JSONException {
        if (!driverId.equals(driver.getString("id"))) return error(403, "Not this driver's status");
        String status = body.getString("status");
        if (!DRIVER_STATUSES.contains(status)) return error(400, "Unknown status " + status);
        driver.put("status", status);
        if (url.queryParameter("lat") != null && url.queryParameter("lng") != null) {
            driver.put("latitude", Double.parseDouble(url.queryParameter("lat")))
                    .put("longitude", Double.parseDouble(url.queryParameter("lng")));
        }
        return ok(new JSONObject(driver, new String[]{"id", "name", "status", "latitude", "longitude"}));
    }

    // ---- orders ----

    private MockResponse assigned(String driverId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject order : orders.values()) {
            String status = order.getString("status");
            if (driverId.equals(order.optString("driverId")) && !status.equals("DELIVERED") && !status.equals("CANCELLED")) {
                list.put(view(order));
            }
        }
        return ok(new JSONObject().put("orders", list));
    }

    private MockResponse accept(JSONObject driver, JSONObject order, JSONObject body) throws JSONException {
        MockResponse refused = refuse(order, "CREATED");
        if (refused != null) return refused;
        moveDriver(driver, body);
        JSONObject route = route(order, driver, true).put("routeId", "R-" + nextRouteId++).put("version", 1);
        order.put("route", route).put("trackingSessionId", "TS-" + nextSessionId++);
        record(order, "IN_TRANSIT", body);
        return ok(new JSONObject()
                .put("orderId", order.getString("id"))
                .put("trackingSessionId", order.getString("trackingSessionId"))
                .put("route", route)
                .put("trackingConfig", trackingConfig));
    }

    private MockResponse deliver(JSONObject driver, JSONObject order, JSONObject body) throws JSONException {
        MockResponse refused = refuse(order, "ARRIVED");
        if (refused != null) return refused;
        Map<Integer, JSONObject> options = new HashMap<>();
        JSONArray products = order.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONArray list = products.getJSONObject(i).optJSONArray("salesOptions");
            for (int j = 0; list != null && j < list.length(); j++) options.put(list.getJSONObject(j).getInt("orderItemOptionId"), list.getJSONObject(j));
        }
        List<JSONObject> chosen = new ArrayList<>();
        JSONArray delivered = body.optJSONArray("products");
        for (int i = 0; delivered != null && i < delivered.length(); i++) {
            JSONArray list = delivered.getJSONObject(i).getJSONArray("salesOptions");
            for (int j = 0; j < list.length(); j++) {
                if (!options.containsKey(list.getJSONObject(j).getInt("orderItemOptionId"))) {
                    return error(400, "Unknown orderItemOptionId " + list.getJSONObject(j).getInt("orderItemOptionId"));
                }
                chosen.add(list.getJSONObject(j));
            }
        }
        for (JSONObject option : chosen) {
            options.get(option.getInt("orderItemOptionId")).put("selectedValue", option.optString("selectedValue", null));
        }
        return advance(driver, order, body, "DELIVERED", "ARRIVED");
    }

    private MockResponse fail(JSONObject driver, JSONObject order, JSONObject body) throws JSONException {
        if (body.optString("reason").isBlank()) return error(400, "reason missing");
        return advance(driver, order, body, "CANCELLED", "IN_TRANSIT", "ARRIVED");
    }

    private MockResponse reject(JSONObject driver, JSONObject order, JSONObject body) throws JSONException {
        MockResponse answer = advance(driver, order, body, "SEARCHING", "CREATED");
        if (order.getString("status").equals("SEARCHING")) order.put("rejectedBy", order.remove("driverId"));
        return answer;
    }

    private static JSONObject preview(JSONObject order, HttpUrl url) throws JSONException {
        String status = order.getString("status");
        return route(order, Double.parseDouble(url.queryParameter("lat")), Double.parseDouble(url.queryParameter("lng")),
                !status.equals("IN_TRANSIT") && !status.equals("ARRIVED"));
    }

    /** From the driver's last known position (else the pickup) to the destination. */
    private static JSONObject route(JSONObject order, JSONObject driver, boolean viaPickup) throws JSONException {
        return route(order, driver.optDouble("latitude", order.getDouble("pickupLat")),
                driver.optDouble("longitude", order.getDouble("pickupLng")), viaPickup);
    }

    private static JSONObject route(JSONObject order, double lat, double lng, boolean viaPickup) throws JSONException {
        double[] stops = {order.getDouble("pickupLat"), order.getDouble("pickupLng"), order.getDouble("destLat"), order.getDouble("destLng")};
        return viaPickup ? Routes.route(lat, lng, stops[0], stops[1], stops[2], stops[3]) : Routes.route(lat, lng, stops[2], stops[3]);
    }

    /** Moves the order from one of the given states to the next one, or refuses with 409. */
    private MockResponse advance(JSONObject driver, JSONObject order, JSONObject body, String to, String... from) throws JSONException {
        MockResponse refused = refuse(order, from);
        if (refused != null) return refused;
        moveDriver(driver, body);
        record(order, to, body);
        return ok(view(order));
    }

    private static MockResponse refuse(JSONObject order, String... from) throws JSONException {
        String status = order.getString("status");
        if (Arrays.asList(from).contains(status)) return null;
        return error(409, "Order " + order.getString("id") + " is " + status + ", not " + String.join(" or ", from));
    }

    private static void record(JSONObject order, String status, JSONObject body) throws JSONException {
        order.put("status", status);
        order.getJSONArray("history").put(new JSONObject(body.toString()).put("status", status).put("at", Instant.now().toString()));
    }

    private static void moveDriver(JSONObject driver, JSONObject body) throws JSONException {
        if (driver != null && body.has("latitude") && body.has("longitude")) {
            driver.put("latitude", body.getDouble("latitude")).put("longitude", body.getDouble("longitude"));
        }
    }

    private static JSONObject view(JSONObject order) throws JSONException {
        return new JSONObject(order, ORDER_FIELDS);
    }

    private JSONObject createOrder(JSONObject in) throws JSONException {
        JSONObject driver = drivers.get(in.getString("driverId"));
        if (driver == null) throw new JSONException("Unknown driver " + in.getString("driverId"));
        in.getString("clientName");
        double total = 0;
        JSONArray products = in.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            product.put("unitPrice", product.getString("unitPrice"));
            total += product.getInt("quantity") * Double.parseDouble(product.getString("unitPrice"));
        }
        JSONObject route = Routes.route(in.getDouble("pickupLat"), in.getDouble("pickupLng"), in.getDouble("destLat"), in.getDouble("destLng"));
        String id = String.valueOf(nextOrderId++);
        JSONObject order = new JSONObject(in.toString())
                .put("id", id)
                .put("orderCode", "ORD-" + id)
                .put("driverId", driver.getString("id"))
                .put("clientRating", in.optDouble("clientRating", 0))
                .put("paymentMethod", in.optString("paymentMethod", "EFECTIVO"))
                .put("totalAmount", String.format(Locale.ROOT, "%.2f", total))
                .put("distance", String.format(Locale.ROOT, "%.1f km", route.getInt("distanceMeters") / 1000.0))
                .put("deliveryAddress", in.optString("destAddress"))
                .put("history", new JSONArray());
        record(order, "CREATED", new JSONObject());
        orders.put(id, order);
        return order;
    }

    // ---- WebSocket ----

    private MockResponse socket(String driverId, String pathDriverId) {
        if (!driverId.equals(pathDriverId)) return error(403, "Not this driver's socket");
        return new MockResponse.Builder().webSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (BackendServer.this) { sockets.computeIfAbsent(driverId, k -> new ArrayList<>()).add(ws); }
            }

            @Override
            public void onMessage(WebSocket ws, String text) { receive(driverId, text); }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) { drop(driverId, ws); }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) { drop(driverId, ws); }
        }).build();
    }

    private synchronized void drop(String driverId, WebSocket ws) {
        sockets.getOrDefault(driverId, new ArrayList<>()).remove(ws);
    }

    /** Keeps every message that the app sends; the ACKs also mark the order or its route. */
    private synchronized void receive(String driverId, String text) {
        try {
            Object message = text;
            try { message = new JSONObject(text); } catch (JSONException notJson) { /* kept as text */ }
            received.put(new JSONObject().put("driverId", driverId).put("at", Instant.now().toString()).put("message", message));
            if (!(message instanceof JSONObject)) return;
            JSONObject ack = (JSONObject) message;
            for (JSONObject order : orders.values()) {
                JSONObject route = order.optJSONObject("route");
                if (ack.optString("type").equals("ORDER_RECEIVED_ACK") && order.getString("id").equals(ack.optString("orderId"))) {
                    order.put("receivedAckAt", Instant.now().toString());
                } else if (ack.optString("type").equals("ROUTE_UPDATED_ACK") && route != null && route.getString("routeId").equals(ack.optString("routeId"))) {
                    route.put("ackedVersion", ack.optInt("version"));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends {type, data} on every open socket of the driver; answers how many got it. */
    private int push(String driverId, String type, JSONObject data) throws JSONException {
        String text = new JSONObject().put("type", type).put("data", data).toString();
        List<WebSocket> open = driverId == null ? List.of() : sockets.getOrDefault(driverId, List.of());
        for (WebSocket ws : open) ws.send(text);
        return open.size();
    }

    // ---- operator calls ----

    private MockResponse operator(String method, List<String> p, RecordedRequest r) throws Exception {
        String call = method + " " + String.join("/", p.subList(1, p.size())).replaceFirst("^(orders|drivers)/[^/]+", "$1/{}");
        JSONObject order = p.size() > 2 ? orders.get(p.get(2)) : null;
        JSONObject driver = p.size() > 2 ? drivers.get(p.get(2)) : null;
        if (call.startsWith(method + " orders/{}") && order == null || call.startsWith(method + " drivers/{}") && driver == null) {
            return error(404, "No such order or driver: " + p.get(2));
        }
        switch (call) {
            case "POST orders": {
                order = createOrder(body(r));
                JSONObject route = route(order, order.getDouble("pickupLat"), order.getDouble("pickupLng"), false);
                JSONObject offer = new JSONObject(order, new String[]{"orderCode", "clientName", "distance", "pickupLat", "pickupLng",
                        "pickupAddress", "destLat", "destLng", "destAddress", "status"})
                        .put("orderId", order.getInt("id"))
                        .put("encodedPolyline", route.getString("encodedPolyline"));
                return ok(new JSONObject(order.toString()).put("pushed", push(order.getString("driverId"), "NEW_ORDER_AVAILABLE", offer)));
            }
            case "GET orders": return ok(new JSONObject().put("orders", new JSONArray(orders.values())));
            case "POST orders/{}/cancel": {
                JSONObject body = body(r);
                MockResponse refused = refuse(order, "CREATED", "SEARCHING", "IN_TRANSIT", "ARRIVED");
                if (refused != null) return refused;
                record(order, "CANCELLED", body);
                JSONObject data = new JSONObject().put("orderId", order.getString("id")).put("reason", body.optString("reason", null));
                return ok(new JSONObject(order.toString()).put("pushed", push(order.optString("driverId", null), "ORDER_CANCELLED", data)));
            }
            case "POST orders/{}/reroute": {
                JSONObject body = body(r);
                MockResponse refused = refuse(order, "IN_TRANSIT");
                if (refused != null) return refused;
                driver = drivers.get(order.getString("driverId"));
                moveDriver(driver, body);
                JSONObject old = order.getJSONObject("route");
                JSONObject route = route(order, driver, false).put("routeId", old.getString("routeId")).put("version", old.getInt("version") + 1);
                order.put("route", route);
                JSONObject data = new JSONObject(route.toString()).put("orderId", order.getString("id")).put("reason", body.optString("reason", null));
                return ok(new JSONObject(order.toString()).put("pushed", push(driver.getString("id"), "ROUTE_UPDATED", data)));
            }
            case "GET drivers": {
                JSONArray list = new JSONArray();
                for (JSONObject d : drivers.values()) list.put(new JSONObject(d.toString()).put("sockets", sockets.getOrDefault(d.getString("id"), List.of()).size()));
                return ok(new JSONObject().put("drivers", list));
            }
            case "POST drivers/{}/deactivate":
            case "POST drivers/{}/expire-tokens":
                // Either way the driver's access tokens stop working; a deactivated driver gets no new ones.
                if (call.endsWith("deactivate")) driver.put("active", false);
                driver.put("tokenGeneration", driver.getInt("tokenGeneration") + 1);
                return ok(driver);
            case "GET devices": return ok(new JSONObject().put("devices", new JSONArray(devices.values())));
            case "GET received": return ok(new JSONObject().put("received", received));
            case "POST release": {
                JSONObject body = body(r);
                release = new JSONObject()
                        .put("versionCode", body.getInt("versionCode"))
                        .put("versionName", body.getString("versionName"))
                        .put("minSupportedVersionCode", body.optInt("minSupportedVersionCode", release.getInt("minSupportedVersionCode")))
                        .put("forceUpdate", body.optBoolean("forceUpdate", false))
                        .put("releaseNotes", body.optString("releaseNotes"));
                return ok(new JSONObject(release.toString()).put("downloadUrl", "https://cdn.acme.example/driver/release/" + release.getString("versionName") + ".apk"));
            }
            case "GET spans": return ok(new JSONObject().put("spans", spans));
            default: return error(404, "No such operator call: " + call);
        }
    }

    // ---- update, remote config, collector ----

    /** The Remote Config values, as Remote Config keeps them: every value a string. */
    private JSONObject remoteConfig() throws JSONException {
        return new JSONObject()
                .put("latest_version_code", release.get("versionCode").toString())
                .put("latest_version_name", release.getString("versionName"))
                .put("min_supported_version_code", release.get("minSupportedVersionCode").toString())
                .put("force_update", release.get("forceUpdate").toString())
                .put("release_notes", release.getString("releaseNotes"));
    }

    /** The latest release's APK: a zip archive that holds the release's values. */
    private MockResponse apk(String file) throws IOException, JSONException {
        if (!file.equals(release.getString("versionName") + ".apk")) return error(404, "No release " + file);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds only release.json, with no manifest or code, so Android's package
        // installer would refuse it, unlike a real release APK.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(release.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new MockResponse.Builder().setHeader("Content-Type", "application/vnd.android.package-archive")
                .body(new Buffer().write(bytes.toByteArray())).build();
    }

    private MockResponse collect(RecordedRequest r) throws Exception {
        // Only protobuf bodies are taken; OTLP/HTTP also defines JSON-encoded bodies
        // (application/json), which get 415 here.
        if (!String.valueOf(r.getHeaders().get("Content-Type")).startsWith("application/x-protobuf")) {
            return error(415, "OTLP/HTTP protobuf only");
        }
        Collector.read(r.getBody() == null ? new byte[0] : r.getBody().toByteArray(), spans);
        return new MockResponse.Builder().setHeader("Content-Type", "application/x-protobuf").body(new Buffer()).build();
    }

    // ---- HTTP helpers ----

    private static JSONObject body(RecordedRequest r) throws JSONException {
        return r.getBody() == null || r.getBody().size() == 0 ? new JSONObject() : new JSONObject(r.getBody().utf8());
    }

    private static MockResponse ok(JSONObject json) {
        return new MockResponse.Builder().setHeader("Content-Type", JSON).body(json.toString()).build();
    }

    private static MockResponse error(int code, String message) {
        return new MockResponse.Builder().status("HTTP/1.1 " + code + " " + message.replaceAll("[\\r\\n]", " "))
                .setHeader("Content-Type", JSON).body("{\"error\":" + JSONObject.quote(message) + "}").build();
    }
}
