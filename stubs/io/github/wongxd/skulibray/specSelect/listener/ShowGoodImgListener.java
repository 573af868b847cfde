/*
 * Replacement of skulibray (io.github.wongxd:skulibray), which no registry serves: the app loads the goods
 * image (the selected sku's image, else the goods image) into the spec dialog's ImageView.
 */
package io.github.wongxd.skulibray.specSelect.listener;

import android.widget.ImageView;

public interface ShowGoodImgListener {
    void displayImg(ImageView imageView, String url);
}
