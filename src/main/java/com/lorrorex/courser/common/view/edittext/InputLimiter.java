package com.lorrorex.courser.common.view.edittext;

public class InputLimiter {

    // TODO-GEN method limitLength static=True args=['com.lorrorex.courser.common.view.edittext.EditTextWithDel', 'int'] ret=None
}
