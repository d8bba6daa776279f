/*
 * Extends BaseData with one Rpbd that groups three lists: subjects, each a subjectId and
 * subjectName, then types, then resources. Types and Source share the same three fields (tagName,
 * keyPoint, tagId) but are separate classes, and only Types offers a getter, for tagName.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class WrongTopicTagsBean extends BaseData {
    public Rpbd rpbd;

    public static class Source {
        public String tagName;
        public boolean keyPoint;
        public String tagId;
    }

    public static class Types {
        public String tagName;
        public boolean keyPoint;
        public String tagId;

        public String getTagName() {
            return tagName;
        }
    }

    public static class Subject {
        public String subjectId;
        public String subjectName;
    }

    public static class Rpbd {
        public List<Subject> subjects;
        public List<Types> types;
        public List<Source> resources;
    }
}
