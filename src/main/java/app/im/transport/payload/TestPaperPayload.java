package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXTestPaper;

/**
 * Data of the START, STOP and END_TEST_PAPER commands.
 */
public class TestPaperPayload extends Payload<Object> {
    @SerializedName("testPaper")
    private LXTestPaper testPaper;

    public LXTestPaper getTestPaper() {
        return testPaper;
    }
}
