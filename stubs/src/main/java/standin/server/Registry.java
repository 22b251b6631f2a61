// Stand-in for the app's PHP backends: the mod/action table of both endpoints.
package standin.server;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    private final Map<String, Action> actions = new HashMap<>();

    public void add(String mod, String action, Action a) {
        if (actions.put(mod + "/" + action, a) != null)
            throw new IllegalStateException("registered twice: " + mod + "/" + action);
    }

    public Action get(String mod, String action) {
        return actions.get(mod + "/" + action);
    }
}
