package app.im.transport.payload;

import com.lorrorex.im.model.LXUserIdName;

import java.util.List;

/**
 * Extra of a praise message ("praise"): the users praised.
 */
public class PraisePayload extends Payload<List<LXUserIdName>> {
}
