/*
 * Wraps a parsed response whose body holds a list of frames, each frame holding a list of Ress
 * entries, and offers three lookups over that nesting. getAllRess gathers the entries of every
 * frame, getListRess hands back the first frame's list, and getOneRess calls getListRess and takes
 * that list's first entry. The nested types are inner classes, not static ones. Each level's
 * toString prints its fields one per line between braces, and lists are printed through their
 * elements' toString.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

public class ADData extends BaseData {

    public Body body;

    /**
     * Copies the ress lists of every non-null frame into one new list, in frame order. Frames that
     * are null or have a null ress are skipped, so frames [A with 2 entries, null, B with 1 entry]
     * give 3 entries. Null entries inside a ress list are kept. The result is null when body or
     * frames is null or frames is empty, but it is an empty list when frames exist and none of
     * them carries ress.
     */
    public List<ADData.Ress> getAllRess() {
        if (body != null && body.frames != null && body.frames.size() > 0) {
            List<ADData.Frames> gl = body.frames;
            List<ADData.Ress> rl=new ArrayList<>();
            for (int i = 0; i < gl.size(); i++) {
                ADData.Frames ad = gl.get(i);
                if(ad!=null && ad.ress!=null){
                    rl.addAll(ad.ress);
                }
            }
            return rl;
        }
        return null;
    }

    /**
     * Returns the first frame's own ress list rather than a new one, so changes to the result
     * change this object. Later frames are ignored. The result is null when there is no body,
     * frames is missing or empty, the first frame is null, or its ress is null.
     */
    public List<ADData.Ress> getListRess() {
        if (body != null && body.frames != null && body.frames.size() > 0) {
            ADData.Frames gl = body.frames.get(0);
            if(gl != null){
                return gl.ress;
            }
        }
        return null;
    }
    /**
     * Looks only at the first frame. If that frame's list is missing, empty or starts with null,
     * the result is null, even when later frames have entries.
     */
    public Ress getOneRess(){
        List<ADData.Ress> rl = getListRess();
        if(rl != null && rl.size() > 0 && rl.get(0) != null){
            return rl.get(0);
        }
        return null;
    }

    /**
     * An inner class, so each instance belongs to an enclosing ADData. Its frames list is the one
     * walked by the lookup methods above.
     */
    public class Body {
        public int boxid;
        public String title;
        public int widv;
        public int heiv;
        public int unit;
        public int vwtm;
        public int fst;
        public List<Frames> frames;

        @Override
        public String toString() {
            return "{" + "\n" + "\t"
                    + "boxid='" + boxid + "'" + "\n" + "\t"
                    + "title='" + title + "'" + "\n" + "\t"
                    + "widv='" + widv + "'" + "\n" + "\t"
                    + "heiv='" + heiv + "'" + "\n" + "\t"
                    + "unit='" + unit + "'" + "\n" + "\t"
                    + "vwtm='" + vwtm + "'" + "\n" + "\t"
                    + "fst='" + fst + "'" + "\n" + "\t"
                    + "frames='" + frames + "'" + "\n"
                    + '}';
        }
    }

    public class Frames {
        public int fmid;
        public int type;
        public int clxc;
        public int clyc;
        public int ist;
        public List<Ress> ress;

        @Override
        public String toString() {
            return "{" + "\n" + "\t"
                    + "fmid='" + fmid + "'" + "\n" + "\t"
                    + "type='" + type + "'" + "\n" + "\t"
                    + "clxc='" + clxc + "'" + "\n" + "\t"
                    + "clyc='" + clyc + "'" + "\n" + "\t"
                    + "ist='" + ist + "'" + "\n" + "\t"
                    + "ress='" + ress + "'" + "\n"
                    + '}';
        }
    }

    public class Ress {
        public int rsid;
        public String title;
        public String furi;
        public String ruri;
        public String extra;
        public int clxs;
        public int clxe;
        public int clys;
        public int clye;

        @Override
        public String toString() {
            return "{" + "\n" + "\t"
                    + "rsid='" + rsid + "'" + "\n" + "\t"
                    + "title='" + title + "'" + "\n" + "\t"
                    + "furi='" + furi + "'" + "\n" + "\t"
                    + "ruri='" + ruri + "'" + "\n" + "\t"
                    + "extra='" + extra + "'" + "\n" + "\t"
                    + "clxs='" + clxs + "'" + "\n" + "\t"
                    + "clxe='" + clxe + "'" + "\n" + "\t"
                    + "clys='" + clys + "'" + "\n" + "\t"
                    + "clye='" + clye + "'" + "\n"
                    + '}';
        }
    }

    /**
     * Embeds the BaseData text from super.toString() and the multi-line text of body. A missing
     * body prints as the word null.
     */
    @Override
    public String toString() {
        return "ADData{" + "\n" + "\t"
                + "BaseData='" + super.toString() + "'" + "\n" + "\t"
                + "body='" + (body==null?"null": body.toString()) + "'" + "\n"
                + '}';
    }
}
