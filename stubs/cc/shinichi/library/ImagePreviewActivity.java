/*
 * Replacement of BigImageViewPager (cc.shinichi.library), which no registry serves: the full-screen
 * preview opened by ImagePreview.start(). A black pager of the images (Glide, fitted to the screen) at the
 * chosen index, an "n/total" indicator, and a download button that saves the current image to the gallery.
 * Clicking an image calls the click listener (and closes when click-close is on), long-pressing calls the
 * long-click listener, turning pages calls the page-change listener. While an image loads the progress
 * layout covers it: progress(view, 0), then progress(view, 100) and finish(view) once it is loaded
 * (only finish(view) if it fails). Needs a manifest entry.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImagePreviewActivity extends Activity {

    private final ImagePreview config = ImagePreview.getInstance();
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new Pages());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(config.showIndicator && config.imageList.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) indicator.getLayoutParams()).topMargin = (int) (24 * dp);

        if (config.showDownButton) {
            ImageView download = new ImageView(this);
            if (config.downIconResId != 0) {
                download.setImageResource(config.downIconResId);
            }
            download.setContentDescription("download");
            download.setOnClickListener(v -> save(config.imageList.get(pager.getCurrentItem())));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (40 * dp), (int) (40 * dp),
                    Gravity.BOTTOM | Gravity.END);
            lp.setMargins(0, 0, (int) (20 * dp), (int) (20 * dp));
            root.addView(download, lp);
            TextView word = new TextView(this);
            word.setText("保存");
            word.setTextColor(Color.BLACK);
            word.setGravity(Gravity.CENTER);
            root.addView(word, new FrameLayout.LayoutParams(lp));
        }
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (config.pageChangeListener != null) {
                    config.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (config.pageChangeListener != null) {
                    config.pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (config.pageChangeListener != null) {
                    config.pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        int start = Math.min(config.index, Math.max(0, config.imageList.size() - 1));
        pager.setCurrentItem(start, false);
        showIndicator(start);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + config.imageList.size());
    }

    /** Downloads the image with Glide and adds it to the gallery, then says so in a toast. */
    private void save(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String saved = null;
            try {
                File file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                saved = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                        "preview_" + System.currentTimeMillis(), null);
            } catch (Exception e) {
                // reported below
            }
            boolean ok = saved != null;
            main.post(() -> Toast.makeText(getApplicationContext(), ok ? "图片已保存到相册" : "图片保存失败",
                    Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** The progress layout for one page: the built-in one, or the app's layout given to setProgressLayoutId. */
    private View progressView(ViewGroup parent) {
        if (config.progressLayoutId != ImagePreview.PROGRESS_THEME_CIRCLE_TEXT) {
            return LayoutInflater.from(this).inflate(config.progressLayoutId, parent, false);
        }
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(this);
        bar.setId(appId("sh_progress_view"));
        TextView text = new TextView(this);
        text.setId(appId("sh_progress_text"));
        text.setTextColor(Color.WHITE);
        box.addView(bar);
        box.addView(text);
        box.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return box;
    }

    /** The app's id of that name (R.id.sh_progress_view / sh_progress_text, read by the progress listeners). */
    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? View.NO_ID : id;
    }

    /** Whether the progress layout holds the views the progress listeners look up. */
    private boolean hasProgressViews(View layout) {
        int bar = appId("sh_progress_view");
        int text = appId("sh_progress_text");
        return bar != View.NO_ID && text != View.NO_ID
                && layout.findViewById(bar) instanceof ProgressBar && layout.findViewById(text) instanceof TextView;
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(ImagePreviewActivity.this);
            // Each page is a plain ImageView fitted to the screen, so pinch and double-tap zoom do
            // nothing in this stub, unlike the library, whose preview pages can be zoomed.
            ImageView image = new ImageView(ImagePreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(-1, -1));
            image.setOnClickListener(v -> {
                if (config.clickListener != null) {
                    config.clickListener.onClick(ImagePreviewActivity.this, v, position);
                }
                if (config.enableClickClose) {
                    finish();
                }
            });
            image.setOnLongClickListener(v -> config.longClickListener != null
                    && config.longClickListener.onLongClick(ImagePreviewActivity.this, v, position));

            View progress = null;
            if (config.progressListener != null && config.progressLayoutId != 0) {
                progress = progressView(page);
                page.addView(progress);
                if (hasProgressViews(progress)) {
                    config.progressListener.progress(progress, 0);
                }
            }
            final View progressView = progress;
            Glide.with(ImagePreviewActivity.this).load(config.imageList.get(position))
                    .error(config.errorPlaceHolder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            done(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            done(true);
                            return false;
                        }

                        private void done(boolean loaded) {
                            if (progressView == null) {
                                return;
                            }
                            if (loaded && hasProgressViews(progressView)) {
                                config.progressListener.progress(progressView, 100);
                            }
                            config.progressListener.finish(progressView);
                            progressView.setVisibility(View.GONE);
                        }
                    })
                    .into(image);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
