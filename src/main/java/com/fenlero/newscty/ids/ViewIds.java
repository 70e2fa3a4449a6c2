package com.fenlero.newscty.ids;

import app.fenlero.newscty.R;

/**
 * Each field mirrors the same-named R.id view identifier.
 */
public final class ViewIds {
    public static final int group = R.id.group;
    public static final int history = R.id.history;
    public static final int img_back = R.id.img_back;
    public static final int img_edit = R.id.img_edit;
    public static final int img_logout = R.id.img_logout;
    public static final int img_more = R.id.img_more;
    public static final int img_rate = R.id.img_rate;
    public static final int img_share = R.id.img_share;
    public static final int li_ads = R.id.li_ads;
    public static final int task = R.id.task;
    public static final int tv_name = R.id.tv_name;
    public static final int wallet = R.id.wallet;
}
