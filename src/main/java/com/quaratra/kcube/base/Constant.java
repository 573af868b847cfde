/*
 * Holds the guide-page resources; the two arrays pair image and text by index, three each.
 */
package com.quaratra.kcube.base;

import com.quaratra.kcube.R;

/**
 * 常量
 */
public class Constant {

    /** 引导页图片 */
    public static final Integer[] appGuideRes1 = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    public static final Integer[] appGuideRes2 = {R.mipmap.guide_text_1, R.mipmap.guide_text_2, R.mipmap.guide_text_3};
}
