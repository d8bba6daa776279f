/*
 * Subclass of BaseDataV2 typed with a list of Emotion, a nested class that has no fields.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class EmotionResponse extends BaseDataV2<List<EmotionResponse.Emotion>> {

    public static class Emotion {
    }
}
