/*
 * Holds a node's mastery level code with its display text and light color.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

public class KnowledgeTreeNodeLearnInfo {

    /**
     * CLASS retention means values are never validated at run time.
     */
    @SerializedName("learnLevel")
    @KnowledgeTreeNodeLearnLevel
    public String learnLevel;

    @SerializedName("learnLevelShowText")
    public String learnLevelShowText;

    @SerializedName("learnLevelLightColor")
    public String learnLevelLightColor;
}
