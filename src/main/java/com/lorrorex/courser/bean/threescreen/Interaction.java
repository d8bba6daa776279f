/*
 * Annotation whose String constants name the interaction kinds: game, test paper or none.
 */
package com.lorrorex.courser.bean.threescreen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 互动
 */
@Retention(RetentionPolicy.CLASS)
public @interface Interaction {
    String GAME = "game";
    String TEST_PAPER = "test_paper";
    String NONE = "none";
}
