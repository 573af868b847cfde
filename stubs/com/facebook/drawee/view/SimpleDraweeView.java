// Replacement of Fresco's SimpleDraweeView (com.facebook.fresco:drawee), whose artifact ships native
// libraries: an ImageView that loads the image at its URI (http(s), file, content or resource) with
// Glide; a null URI clears it. Needs no Fresco.initialize().
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        if (uri == null) {
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(this).load(uri).into(this);
        }
    }

    public void setImageURI(@Nullable String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }
}
