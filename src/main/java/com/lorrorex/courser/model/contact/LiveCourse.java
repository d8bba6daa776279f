/*
 * Holds one live course: its status, cover, name, date, start and end, subject, teacher, original
 * and real price, left_head and total_head counts, tags and whether it was bought.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class LiveCourse {
    public int live_status;
    public ImageInfo live_cover;
    public String live_name;
    public String live_date;
    public String live_start;
    public String live_end;
    public String live_subject_name;
    public String teacher_name;
    public int orig_price;
    public int real_price;
    public int left_head;
    public int video_id;
    public List<TagData> tagList;
    public boolean has_bought;
    public int total_head;
}
