package com.kaopiz.kprogresshud;

/**
 * Each field mirrors the same-named R.id view identifier.
 */
public final class j {
    public static final int background = R.id.background;
    public static final int container = R.id.container;
    public static final int details_label = R.id.details_label;
    public static final int label = R.id.label;
}
