// Stand-in for the app's PHP backends (app.php / app_csmh.php): one mod/action handler.
package standin.server;

import com.google.gson.JsonObject;

public interface Action {
    /**
     * Answers one decrypted request. The returned object is the whole JSON answer; the server
     * adds "code":1 and "msg":"" when the handler left them out. Throw Fail for an error answer.
     */
    JsonObject run(Call c) throws Fail;
}
