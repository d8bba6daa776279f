package app.im.transport.payload;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXAnswer;

/**
 * Data of PROBLEM_START and PROBLEM_END: the question asked.
 */
public class AnswerPayload extends Payload<Object> {
    @SerializedName("answer")
    private LXAnswer answer;

    public LXAnswer getAnswer() {
        return answer;
    }
}
