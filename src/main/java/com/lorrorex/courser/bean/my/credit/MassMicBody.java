package com.lorrorex.courser.bean.my.credit;

public class MassMicBody {

    public MassMicBody(String arg0, String arg1, String arg2, String arg3, String arg4) {
    }

    public MassMicBody() {
    }
}
