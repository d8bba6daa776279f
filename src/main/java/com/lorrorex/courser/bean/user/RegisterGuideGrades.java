/*
 * Subclass of BaseData whose rpbd is a list of Grade from this package.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RegisterGuideGrades extends BaseData {
    public List<Grade> rpbd;
}
