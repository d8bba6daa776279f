/*
 * Extends BaseData with a list of DecorateData plus one separate DecorateData; nothing here
 * requires the single one to appear in the list.
 */
package com.lorrorex.courser.bean.my.choosedecorate;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class ChooseDecorateData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<DecorateData> decorateShowList;
        public DecorateData decorateShow;
    }
}
