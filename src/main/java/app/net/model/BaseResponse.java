/*
 * Holds only the code and msg of a reply; toOkgoResponse copies both into a new OkgoResponse whose
 * data stays null.
 */
package app.net.model;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;

    public OkgoResponse toOkgoResponse() {
        OkgoResponse okgoResponse = new OkgoResponse();
        okgoResponse.code = this.code;
        okgoResponse.msg = this.msg;
        return okgoResponse;
    }
}
