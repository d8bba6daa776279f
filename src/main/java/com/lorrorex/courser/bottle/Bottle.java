/*
 * Holds one bottle record: a numeric id, start and end timestamps, a title and a level. The level
 * is stored as a BottleLeave constant, which setLeave builds from a plain int through
 * BottleLeave.fromLeave. Each constant carries its numeric level and drawable resource ids for the
 * bottle image and for an upgrade background and icon. Callers therefore read display resources
 * from the record's level rather than keeping them separately.
 */
package com.lorrorex.courser.bottle;

import com.lorrorex.courser.R;

public class Bottle {

    /***
     * 果篮主键
     */
    private long id;
    private long startTime;
    private long endTime;
    /***
     * 果冻标题
     */
    private String title;
    /***
     * 果篮等级
     */
    private BottleLeave leave;

    public Bottle() {
    }

    public long getId() {
        return id;
    }

    public BottleLeave getLeave() {
        return leave;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Takes the raw numeric level and stores the matching constant, so a value outside 1 to 7 is
     * stored as glass rather than rejected.
     */
    public void setLeave(int leave) {
        this.leave = BottleLeave.fromLeave(leave);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets only the id and the two times, so title and leave stay null until their setters run.
     */
    public Bottle(long id, long startTime, long endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Levels run from 1 to 7 in declaration order, and the first constructor argument is the
     * number that fromLeave matches on.
     */
    public enum BottleLeave {
        /**
         * Glass passes 0 for the upgrade background and icon, where every other level names a
         * drawable, so those two getters return 0 for glass.
         */
        glass(1, R.drawable.bottle_glass, 0, 0),
        crystal(2, R.drawable.crystal_icon, R.drawable.white,R.drawable.medal_white_icon),
        violet(3, R.drawable.purple_icon, R.drawable.purple,R.drawable.medal_purple_icon),
        ruby(4, R.drawable.red_icon, R.drawable.red,R.drawable.medal_red_icon),
        sapphire(5, R.drawable.blue_icon,R.drawable.blue,R.drawable.medal_blue_icon),
        emerald(6, R.drawable.green_icon,R.drawable.green,R.drawable.medal_green_icon),
        multicolored(7, R.drawable.colour_icon, R.drawable.yellow,R.drawable.medal_yellow_icon);
        private int bottleRes;
        private int leave;
        private int updateBackgroundRes;
        private int updateIconRes;
        BottleLeave(int leave, int bottleRes, int updateBackgroundRes, int updateIconRes) {
            this.leave = leave;
            this.bottleRes = bottleRes;
            this.updateBackgroundRes = updateBackgroundRes;
            this.updateIconRes = updateIconRes;
        }


       /**
        * Maps a number to its constant with an explicit switch that starts from glass as the
        * default. Any unmatched value, such as 0, 8 or a negative number, keeps that default. For
        * example, fromLeave(4) gives ruby and fromLeave(9) gives glass, so the method never
        * returns null.
        */
       public static BottleLeave fromLeave(int leave) {
            BottleLeave tempLeave = BottleLeave.glass;
            switch (leave) {
                case 1:
                    tempLeave = BottleLeave.glass;
                    break;
                case 2:
                    tempLeave = BottleLeave.crystal;
                    break;
                case 3:
                    tempLeave = BottleLeave.violet;
                    break;
                case 4:
                    tempLeave = BottleLeave.ruby;
                    break;
                case 5:
                    tempLeave = BottleLeave.sapphire;
                    break;
                case 6:
                    tempLeave = BottleLeave.emerald;
                    break;
                case 7:
                    tempLeave = BottleLeave.multicolored;
                    break;
            }
            return tempLeave;
        }


        public int getBottleRes() {
            return bottleRes;
        }


        public int getLeave() {
            return leave;
        }

        public int getUpdateBackgroundRes() {
            return updateBackgroundRes;
        }

        public int getUpdateIconRes() {
            return updateIconRes;
        }

        @Override
        public String toString() {
            return "BottleLeave{" +
                    "leave=" + leave +
                    ", bottleRes=" + bottleRes +
                    ", updateBackgroundRes=" + updateBackgroundRes +
                    ", updateIconRes=" + updateIconRes +
                    '}';
        }
    }

    public int getCount() {
        return 0;
    }
}
