/*
 * Gson-mapped payload that pairs a courseware ID string with a numeric lesson ID under the
 * annotated keys.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

public class AIVideoLearnPathInfoRequestBody {

    /**
     * courserWareId : 课件ID
     */

    @SerializedName("courserWareId")
    public String courserWareId;

    @SerializedName("lessonId")
    public long lessonId;
}
