/*
 * Replacement of BigImageViewPager (cc.shinichi.library), which no registry serves:
 * the listener told when the preview pager scrolls or turns to another image.
 */
package cc.shinichi.library.view.listener;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
