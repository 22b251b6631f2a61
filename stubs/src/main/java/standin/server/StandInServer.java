// Stand-in for the app's PHP backends (BenBen app.php, YueLife app_csmh.php, the chat module's ichat/app.php), the card-service host,
// the update host (version XML + APK) and the image host: one loopback HTTP server with in-memory state.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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

/**
 * Runs one loopback HTTP server that plays several backends from a single in-memory State. The
 * three API paths and the card-service path decrypt the form field data with a Keys value. They
 * look up the mod/action pair in the Registry and run the handler while holding the State lock;
 * the card-service path answers unencrypted. A thrown Fail becomes its code/msg reply, and any
 * other failure becomes code 0. Other paths serve a gas-card form, a version XML built from the
 * app_version row, a filler APK and images. start records the latest server for the static test
 * helpers.
 */
public class StandInServer {
    private static volatile StandInServer last;
    private static StandInServer shared;

    private final HttpServer http;
    private final State state;
    private final Registry registry = new Registry();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        UserActions.register(registry);
        BenBenActions.register(registry);
        YueLifeActions.register(registry);
        registry.add("ichat_message", "member_query_haiguest", c -> {
            JsonObject u = c.state.userByPhone(c.need("member_phone", "请输入手机号"));
            if (u == null)
                throw new Fail("该用户不存在");
            JsonObject data = new JsonObject();
            data.add("hxm_username", u.get("hxm_username"));
            return Call.env(data);
        });
        http.createContext("/benben/app.php", ex -> api(ex, Keys.BENBEN, Keys.BENBEN));
        http.createContext("/ichat/app.php", ex -> api(ex, Keys.CHAT, Keys.CHAT));
        http.createContext("/yuelife/app_csmh.php", ex -> api(ex, Keys.YUELIFE, Keys.YUELIFE));
        http.createContext("/cardservice/app.php", ex -> api(ex, Keys.BENBEN, null));
        http.createContext("/benben/index.php", this::scanGasCard);
        http.createContext("/appupdate/app_version.xml", this::versionXml);
        http.createContext("/app/app_version.xml", this::versionXml);
        http.createContext("/download/app.apk", this::apk);
        http.createContext("/static/", this::staticFile);
    }

    /** starts the server on 127.0.0.1:port (0 = any free port) */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        last = s;
        return s;
    }

    /**
     * for tests: one server per JVM on a free port, started on first use, with the system property
     * qybenben.server set to it (call before the app's Constants class initialises)
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("qybenben.server", shared.baseUrl());
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ : the value for the system property qybenben.server */
    public String baseUrl() {
        return state.base;
    }

    /** the in-memory data; lock it (synchronized) when reading or changing it from a test */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** the last SMS code the last started server "sent" to phone, or null */
    public static String lastSmsCode(String phone) {
        synchronized (last.state) {
            return last.state.lastSms(phone);
        }
    }

    /** the version the version XML of the last started server names (the app's own is its manifest versionName) */
    public static void setAppVersion(String version) {
        synchronized (last.state) {
            last.state.db.getAsJsonObject("app_version").addProperty("version", version);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[standin] listening on " + s.baseUrl());
    }

    /** form POST client+data; data = hex AES of {mod,action,sessionid,params}; answer encrypted with out (plain if null) */
    private void api(HttpExchange ex, Keys in, Keys out) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> form = form(ex);
            JsonObject req = new Gson().fromJson(in.decrypt(form.get("data")), JsonObject.class);
            JsonElement p = req.get("params");
            JsonElement sid = req.get("sessionid");
            Call c = new Call(req.get("mod").getAsString(), req.get("action").getAsString(),
                    p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject(),
                    sid == null || sid.isJsonNull() ? null : sid.getAsString(), state, form);
            answer = dispatch(c);
        } catch (Exception e) {
            e.printStackTrace();
            answer = reply(0, "请求数据错误");
        }
        String text = answer.toString();
        try {
            if (out != null)
                text = out.encrypt(text);
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dispatch(Call c) {
        Action a = registry.get(c.mod, c.action);
        if (a == null)
            return reply(0, "未知接口 " + c.mod + "/" + c.action);
        synchronized (state) {
            try {
                JsonObject o = a.run(c);
                if (!o.has("code"))
                    o.addProperty("code", 1);
                if (!o.has("msg"))
                    o.addProperty("msg", "");
                return o;
            } catch (Fail f) {
                return reply(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return reply(0, "服务器错误");
            }
        }
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** the temp endpoint index.php?mod=test&action=scan_gascard: plain form gg_type, gg_value, gg_secretcode; plain JSON answer */
    private void scanGasCard(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        String query = ex.getRequestURI().getRawQuery();
        JsonObject answer;
        if (query == null || !query.contains("action=scan_gascard")) {
            answer = reply(0, "未知接口");
        } else if (isBlank(form.get("gg_secretcode"))) {
            answer = reply(0, "卡密不能为空");
        } else if (isBlank(form.get("gg_type")) || isBlank(form.get("gg_value"))) {
            answer = reply(0, "请选择油卡类型和面值");
        } else {
            synchronized (state) {
                JsonObject row = new JsonObject();
                row.addProperty("gg_id", state.nextId("gascards", "gg_id"));
                row.addProperty("gg_type", form.get("gg_type"));
                row.addProperty("gg_value", form.get("gg_value"));
                row.addProperty("gg_secretcode", form.get("gg_secretcode"));
                row.addProperty("gg_createTime", State.now());
                state.table("gascards").add(row);
            }
            answer = reply(1, "添加成功");
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void versionXml(HttpExchange ex) throws IOException {
        JsonObject v;
        synchronized (state) {
            v = state.db.getAsJsonObject("app_version");
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n"
                + "  <version>" + xmlText(v.get("version").getAsString()) + "</version>\n"
                + "  <url>" + xmlText(v.get("url").getAsString()) + "</url>\n"
                + "  <description>" + xmlText(v.get("description").getAsString()) + "</description>\n"
                + "</info>\n";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void apk(HttpExchange ex) throws IOException {
        int size;
        synchronized (state) {
            size = state.db.getAsJsonObject("app_version").get("apk_size").getAsInt();
        }
        byte[] b = new byte[size];
        // The download body is filler, apk_size bytes counting up modulo 256, not an installable
        // package.
        for (int i = 0; i < size; i++)
            b[i] = (byte) i;
        send(ex, 200, "application/vnd.android.package-archive", b);
    }

    /** images: uploaded files first, then files under stubs/static/ */
    private void staticFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] b;
        synchronized (state) {
            b = state.file(path);
        }
        java.io.File f = new java.io.File("stubs", path);
        if (b == null && f.isFile() && !path.contains(".."))
            b = java.nio.file.Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            bos.write(buf, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bos.toByteArray(), StandardCharsets.US_ASCII).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String xmlText(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
