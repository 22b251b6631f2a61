// Stand-in for the app's PHP backends: one decrypted request as a handler sees it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final String mod;
    public final String action;
    /** the "params" object of the request ({} when absent) */
    public final JsonObject params;
    /** the top-level "sessionid", null when absent */
    public final String sessionId;
    public final State state;
    /** the plain form fields beside "data" (e.g. me_headpic) */
    public final Map<String, String> form;

    public Call(String mod, String action, JsonObject params, String sessionId, State state, Map<String, String> form) {
        this.mod = mod;
        this.action = action;
        this.params = params;
        this.sessionId = sessionId;
        this.state = state;
        this.form = form;
    }

    /** the logged-in user of this request, or null */
    public JsonObject user() {
        return state.sessionUser(sessionId);
    }

    /** the logged-in user; fails with code -1 "请先登录" when the session is missing or unknown */
    public JsonObject requireUser() throws Fail {
        JsonObject u = user();
        if (u == null)
            throw new Fail(Fail.NO_LOGIN, "请先登录");
        return u;
    }

    /** a param as text, "" when absent or null */
    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** a param as int (number or numeric string), 0 when absent or blank */
    public int num(String key) {
        String s = str(key).trim();
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** a param as a double, or null when absent or blank (e.g. lati/longi) */
    public Double dbl(String key) {
        String s = str(key).trim();
        return s.isEmpty() ? null : Double.valueOf(s);
    }

    /** a param array, [] when absent */
    public JsonArray arr(String key) {
        JsonElement e = params.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** a param that must not be blank; fails with msg otherwise */
    public String need(String key, String msg) throws Fail {
        String s = str(key).trim();
        if (s.isEmpty())
            throw new Fail(msg);
        return s;
    }

    /** {code:1,msg} */
    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    /** {code:1,msg:"",data} (the BaseHttpResponse envelope) */
    public static JsonObject env(JsonElement data) {
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }
}
