/*
 * Generic reply envelope of code, msg and typed data; toString prints each field on its own
 * tab-indented line inside braces.
 */
package app.net.model;

import java.io.Serializable;

public class OkgoResponse<T>  implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "OkgoResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
