// Stand-in for the app's HTTP API server: JDK HttpServer on 127.0.0.1, data in memory (Store), one envelope for every reply.
package com.jalrovan.mumu.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The path's last segment names the endpoint (the app's ServerApi constant). Each area's class
 * registers its endpoints with {@link #on} from {@link #start}. A reply is
 * {"status":"ok","ecode":"","edesc":"","res":...}; an endpoint that throws {@link Fail} answers
 * {"status":"fail","ecode":...,"edesc":...}.
 */
public class ApiServer {

    /** What an endpoint answers: the "res" payload (a JSONObject, JSONArray or null for {}). */
    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    /** An error reply. */
    public static class Fail extends Exception {
        public final String ecode;

        public Fail(String ecode, String edesc) {
            super(edesc);
            this.ecode = ecode;
        }
    }

    /** An ok reply that still carries a code and its "res", e.g. 5003 with the area the player is teamed in. */
    public static class Coded extends Fail {
        public final Object res;

        public Coded(String ecode, String edesc, Object res) {
            super(ecode, edesc);
            this.res = res;
        }
    }

    /** One request: its endpoint name, its parameters (query string and JSON body) and its caller. */
    public static class Call {
        public final String name;
        public final JSONObject params;
        public final byte[] body;
        public final String contentType;
        /** The account the cookie names, or null when it names none or a wrong key. */
        public final Store.Account caller;

        Call(String name, JSONObject params, byte[] body, String contentType, Store.Account caller) {
            this.name = name;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
            this.caller = caller;
        }

        /** The logged-in caller; an invalid login answers ecode 2007. */
        public Store.Account user() throws Fail {
            if (caller == null) throw new Fail("2007", "账号无效，请重新登录");
            return caller;
        }
    }

    public final Store store = new Store();
    /** The flight game's rooms, teams and points. */
    public GameApi game;
    /** The chat server whose address and keys userLoginKey hands out, when one runs. */
    public ChatServer chat;
    /** The messages, gifts and uploads sent through the API. */
    public ChatApi messages;
    /** The personal centre: profiles, photos, certification, follows, visitors. */
    public CenterApi center;
    /** Coins and orders, pursuit, gifts, luck, surprises, delivery addresses. */
    public CoinApi coin;
    /** Nearby people and messages, search, banners, prizes, the coin wall. */
    public DiscoverApi discover;
    /** Sign-up, log-in, SMS codes, passwords, bound phone and ID, feedback. */
    public AccountApi account;
    /** Topics and their chat rooms. */
    public ZoneApi zone;
    /** Dynamics, date places, nearby and same-city people, products (the DataManager screens). */
    public DataApi data;
    /** The message centre: marked people, new messages, a sender's profile. */
    public MessageCentreApi centre;
    /** The chat port answered while no chat server is attached. */
    public int chatPort;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        StartApi.register(api);
        PrivilegeApi.register(api);
        UnreadApi.register(api);
        api.game = GameApi.register(api);
        api.messages = ChatApi.register(api);
        api.center = CenterApi.register(api);
        api.coin = CoinApi.register(api);
        api.discover = DiscoverApi.register(api);
        api.account = AccountApi.register(api);
        api.zone = ZoneApi.register(api);
        api.data = DataApi.register(api);
        api.centre = MessageCentreApi.register(api);
        api.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        api.http.createContext("/", api::dispatch);
        api.http.createContext("/files/", api.messages::serveFile);
        api.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        api.http.start();
        return api;
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The base URL, for ServerConfig.serviceUrl and vcodeUrl. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JSONObject reply = new JSONObject();
        try {
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JSONObject params = new JSONObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) params = new JSONObject(text);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) throw new Fail("404", "no such api: " + name);
            Object res;
            synchronized (store) {
                res = endpoint.answer(new Call(name, params, body, type, store.fromCookie(ex.getRequestHeaders().getFirst("Cookie"))));
            }
            reply.put("status", "ok").put("ecode", "").put("edesc", "").put("res", res == null ? new JSONObject() : res);
        } catch (Coded c) {
            putFail(reply, c.ecode, c.getMessage());
            try {
                reply.put("status", "ok").put("res", c.res);
            } catch (JSONException ignored) {
            }
        } catch (Fail f) {
            putFail(reply, f.ecode, f.getMessage());
        } catch (Exception e) {
            putFail(reply, "500", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void putFail(JSONObject reply, String ecode, String edesc) {
        try {
            reply.put("status", "fail").put("ecode", ecode).put("edesc", edesc);
        } catch (JSONException ignored) {
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
