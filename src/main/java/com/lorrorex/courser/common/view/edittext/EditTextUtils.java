package com.lorrorex.courser.common.view.edittext;

public class EditTextUtils {

    // TODO-GEN method limitLength static=True args=['android.widget.EditText', 'int'] ret=None
}
