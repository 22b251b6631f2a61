// Stand-in for the app's PHP backends: the in-memory database, sessions, SMS codes and stored files.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class State {
    /** the start data file, relative to the project directory */
    public static final File DATA_FILE = new File("stubs/standin-data.json");

    private static final SecureRandom RANDOM = new SecureRandom();

    /** the server's base URL, e.g. http://127.0.0.1:8089/ */
    public final String base;
    /** every table of the data file by name: users, business_types, shops, ... */
    public final JsonObject db;

    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** loads the data file; "${base}" in it becomes the base URL */
    public State(String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(DATA_FILE.toPath()), StandardCharsets.UTF_8);
        db = new Gson().fromJson(text.replace("${base}", base), JsonObject.class);
        for (JsonElement u : table("users"))
            registerChatAccount(u.getAsJsonObject());
    }

    /** gives the member's chat account (hxm_username / hxm_password) to the chat service, as the backend does */
    public static void registerChatAccount(JsonObject user) {
        EMClient.setAccount(user.get("hxm_username").getAsString(), user.get("hxm_password").getAsString());
    }

    /** a table (JSON array) of the data, created empty when missing */
    public JsonArray table(String name) {
        JsonElement t = db.get(name);
        if (t == null) {
            t = new JsonArray();
            db.add(name, t);
        }
        return t.getAsJsonArray();
    }

    /** the first row of table whose idKey equals id, or null */
    public JsonObject find(String table, String idKey, int id) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(idKey);
            if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty() && v.getAsInt() == id)
                return e.getAsJsonObject();
        }
        return null;
    }

    /** the first row of table whose key has the text value, or null */
    public JsonObject findBy(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

    /** one more than the largest idKey in table (1 for an empty table) */
    public int nextId(String table, String idKey) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(idKey);
            if (v != null && !v.isJsonNull())
                max = Math.max(max, v.getAsInt());
        }
        return max + 1;
    }

    /** the user row of "users" with that me_id, or null */
    public JsonObject user(int meId) {
        return find("users", "me_id", meId);
    }

    /** the user row whose me_userno or me_phone is phone, or null */
    public JsonObject userByPhone(String phone) {
        JsonObject u = findBy("users", "me_userno", phone);
        return u != null ? u : findBy("users", "me_phone", phone);
    }

    /** opens a session for the user and returns its id (32 hex characters) */
    public String newSession(int meId) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), meId);
        return sb.toString();
    }

    /** the user of a session, or null when the session is missing or unknown */
    public JsonObject sessionUser(String sessionId) {
        Integer meId = sessionId == null ? null : sessions.get(sessionId);
        return meId == null ? null : user(meId);
    }

    public void dropSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** "sends" a new 6-digit code to phone for purpose (nothing leaves the machine) */
    public String issueSms(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone + "/" + purpose, code);
        lastSms.put(phone, code);
        System.out.println("[standin] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** true when code is the last one issued to phone for purpose; a matched code is used up */
    public boolean checkSms(String phone, String purpose, String code) {
        String key = phone + "/" + purpose;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key)))
            return false;
        smsCodes.remove(key);
        return true;
    }

    /** the last code issued to phone for any purpose, or null */
    public String lastSms(String phone) {
        return lastSms.get(phone);
    }

    /** stores bytes served at base + path (path like "static/head/1001_1.jpg") and returns the URL */
    public String putFile(String path, byte[] bytes) {
        files.put(path, bytes);
        return base + path;
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    /** money as a 2-decimal string */
    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** now as yyyy-MM-dd HH:mm:ss */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
