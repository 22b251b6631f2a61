// Stand-in for the app's PHP backends: an error answer {code,msg}.
package standin.server;

public class Fail extends Exception {
    /** code sent when the sessionid is missing or unknown */
    public static final int NO_LOGIN = -1;

    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** a business failure: code 0 */
    public Fail(String msg) {
        this(0, msg);
    }
}
