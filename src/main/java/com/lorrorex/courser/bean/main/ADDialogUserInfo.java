/*
 * Keeps a list of (leid, grade, lastShowDate) records. Through addUserInfo, each leid and grade
 * pair gets at most one entry: a pair that already exists has its date updated in place instead of
 * being appended again. contains matches on all three fields at once.
 */
package com.lorrorex.courser.bean.main;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ADDialogUserInfo {

    public static class Data{
        public String leid;
        public String grade;
        public String lastShowDate;
    }

    public List<Data> dataList = new ArrayList<>();

    public void addUserInfo(String leid, String grade, String lastShowDate){
        // dataList is public and can be set to null from outside, so it is rebuilt before use.
        if(dataList==null){
            dataList = new ArrayList<>();
        }

        Data data = new Data();
        data.leid = leid;
        data.grade = grade;
        data.lastShowDate = lastShowDate;

        // Set when an existing entry already covers this leid and grade; only a new pair is
        // appended at the end.
        boolean conflict = false;
        if(dataList.isEmpty()){
            String message = "-----empty" + data.leid + ":" + data.grade + ":" +data.lastShowDate;
            dataList.add(data);
            return;
        }else{
            for (int i=0; i<dataList.size(); i++){
                Data existData = dataList.get(i);
                // Same leid and grade but a different date overwrites the stored date. For
                // example, adding ("7","3","d1") and then ("7","3","d2") leaves one entry that
                // holds d2. Entries with an empty leid never match, so calls with an empty leid
                // append every time.
                if(existData!=null && !TextUtils.isEmpty(existData.leid) && existData.leid.equals(leid)
                        && existData.grade.equals(grade) && !existData.lastShowDate.equals(lastShowDate)){
                    existData.lastShowDate = lastShowDate;
                    conflict = true;
                    String message = "-----equals" + data.leid + ":" + data.grade + ":" +data.lastShowDate;
                    break;
                }else if(existData!=null && !TextUtils.isEmpty(existData.leid) && existData.leid.equals(leid) && existData.grade.equals(grade)){
                    conflict = true;
                    String message = "-----last" + data.leid + ":" + data.grade + ":" +data.lastShowDate;
                    break;
                }
            }
        }
        if(!conflict){
            dataList.add(data);
        }
    }

    /**
     * Returns true only when one entry equals the argument in leid, grade and lastShowDate; a null
     * list gives false.
     */
    public boolean contains(Data data){
        if (dataList!=null){
            for (Data existData : dataList){
                if(existData.leid.equals(data.leid) && existData.grade.equals(data.grade) && existData.lastShowDate.equals(data.lastShowDate)){
                    return true;
                }
            }
        }
        return false;
    }

}
