package com.lorrorex.courser.common.view.badgeview;

public class BadgeLinearLayout {

    // TODO-GEN method hideBadge static=False args=[] ret=None

    // TODO-GEN method showBadge static=False args=['int', 'int', 'java.lang.String'] ret=None
}
