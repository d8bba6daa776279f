/*
 * Search reply whose payload has a HitsBean page (currentNumber, totalPages, content), suggestion
 * strings and a recommends list; both goods lists are typed NewGoodsInformation.
 */
package com.lorrorex.courser.bean.search;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.my.coupons.CotData;
import java.util.List;

public class NewSearchKeyDataResult extends BaseDataV2<NewSearchKeyDataResult.DataBean> {

    public static class DataBean {
        public DataBean.HitsBean hits;
        public List<String> suggestions;
        public List<NewGoodsInformation> recommends;

        public static class HitsBean {
            public int currentNumber;
            public int totalPages;
            public List<NewGoodsInformation> content;
        }
    }
}
