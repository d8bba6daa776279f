package com.lorrorex.courser.model.contact;

import java.util.List;

public class TrySeePreviewOption {
    public List<Object> forwards;
    public CharSequence tip;
}
