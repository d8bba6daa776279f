/*
 * Gson-mapped payload with the courseware, link and component IDs as strings and the lesson and
 * goods IDs as longs. The courseware key is spelled courserWareId exactly as in its annotation.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

public class AIUserLearnInfoRequestBody {

    /**
     * courserWareId : 课件ID
     * linkId : 链ID
     * componentId : 组件ID
     * lessonId : 课程ID
     * goodsId : 商品ID
     */

    //课件ID
    @SerializedName("courserWareId")
    public String courserWareId;
    //链ID
    @SerializedName("linkId")
    public String linkId;
    @SerializedName("componentId")
    public String componentId;
    @SerializedName("lessonId")
    public long lessonId;
    @SerializedName("goodsId")
    public long goodsId;

    /**
     * A primitive boolean, so it is false unless set.
     */
    @SerializedName("learnVideoPathChoice")
    public boolean learnVideoPathChoice;
}
