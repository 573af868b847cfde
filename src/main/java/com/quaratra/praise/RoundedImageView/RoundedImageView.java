/*
 * A subclass of the roundedimageview library's RoundedImageView that only forwards each
 * constructor to it. It gives the view a name in this package while keeping its rounded-corner
 * behaviour and layout attributes.
 */
package com.quaratra.praise.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/** 类说明：圆角/圆形图片，即 makeramen 的 RoundedImageView（布局可用 app:riv_* 属性） */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
