package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXUserIdName;

import java.util.List;

/**
 * Data of the FORBIDDEN_USER and RELIEVE_USER commands: the users muted or unmuted.
 */
public class ForbiddenPayload extends Payload<Object> {
    @SerializedName("userList")
    private List<LXUserIdName> userList;

    public List<LXUserIdName> getUserList() {
        return userList;
    }
}
