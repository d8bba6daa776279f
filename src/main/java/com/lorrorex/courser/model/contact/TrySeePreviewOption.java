package com.lorrorex.courser.model.contact;

import java.util.List;

public class TrySeePreviewOption {
    public List<Forward> forwards;
    public String tip;

    /**
     * A button offered when the trial ends; name is its label.
     */
    public static class Forward {
        public String name;
    }
}
