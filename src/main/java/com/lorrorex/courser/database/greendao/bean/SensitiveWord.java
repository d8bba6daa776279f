package com.lorrorex.courser.database.greendao.bean;

/**
 * A blocked word (SENSITIVE_WORD table); the word itself is the key.
 */
public class SensitiveWord {

    private String word;

    public SensitiveWord() {
    }

    public SensitiveWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
