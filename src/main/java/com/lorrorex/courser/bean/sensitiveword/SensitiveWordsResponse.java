/*
 * Holds a list of sensitive words with a long timestamp.
 */
package com.lorrorex.courser.bean.sensitiveword;

import java.util.List;

public class SensitiveWordsResponse {
    public long timestamp;
    public List<String> words;
}
