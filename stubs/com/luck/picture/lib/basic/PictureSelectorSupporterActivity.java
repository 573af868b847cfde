/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the screen behind both PictureSelector flows (needs a manifest entry).
 * Pick: asks the system picker for images (ACTION_GET_CONTENT image/*), turns the chosen Uris into
 * LocalMedia (path = the Uri as text; compress path = the compress engine's output, else the chosen file's
 * path), and calls the result listener on the main thread; onCancel when nothing was chosen.
 * Preview: a black full-screen pager of the list with an "n/total" indicator, a close button and, when
 * asked for, a delete button that calls onPreviewDelete(position); a long press calls onLongPressDownload.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Unlike PictureSelector, which shows its own album grid read from the media store, picking here
 * hands off to whatever app answers the system GET_CONTENT intent. The library's own gallery
 * screen, with its on-screen selection limit, is never shown.
 */
public class PictureSelectorSupporterActivity extends Activity {

    static final String MODE = "mode";
    static final int MODE_PICK = 1;
    static final int MODE_PREVIEW = 2;
    private static final int REQUEST_PICK = 188;

    // the pending request, set by PictureSelectionModel / PictureSelectionPreviewModel
    static OnResultCallbackListener<LocalMedia> resultListener;
    static CompressFileEngine compressEngine;
    static int maxSelectNum;
    static ImageEngine imageEngine;
    static OnExternalPreviewEventListener previewListener;
    static ArrayList<LocalMedia> previewList = new ArrayList<>();
    static int previewPosition;
    static boolean previewDelete;

    private final Handler main = new Handler(Looper.getMainLooper());

    static void start(Context context, int mode) {
        Intent intent = new Intent(context, PictureSelectorSupporterActivity.class).putExtra(MODE, mode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra(MODE, MODE_PICK) == MODE_PREVIEW) {
            showPreview();
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum != 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    // ---- pick ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        OnResultCallbackListener<LocalMedia> listener = resultListener;
        CompressFileEngine engine = compressEngine;
        resultListener = null;
        compressEngine = null;
        ArrayList<Uri> uris = resultCode == RESULT_OK ? chosenUris(data) : new ArrayList<>();
        finish();
        if (listener == null) {
            return;
        }
        if (uris.isEmpty()) {
            listener.onCancel();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            // Every chosen item gets a compress path, the file path found by filePath, even when
            // no compress engine is set. PictureSelector leaves the compress path empty for media
            // it did not compress.
            media.setCompressPath(filePath(uri));
            result.add(media);
        }
        if (engine == null) {
            listener.onResult(result);
            return;
        }
        int[] answered = {0};
        try {
            engine.onStartCompress(getApplicationContext(), uris, (srcPath, resultPath) -> main.post(() -> {
                for (LocalMedia media : result) {
                    if (TextUtils.equals(media.getPath(), srcPath) || TextUtils.equals(media.getCompressPath(), srcPath)) {
                        if (!TextUtils.isEmpty(resultPath)) {
                            media.setCompressPath(resultPath);
                        }
                        break;
                    }
                }
                if (++answered[0] == result.size()) {
                    listener.onResult(result);
                }
            }));
        } catch (RuntimeException e) {
            // the compressor failed: the images go back as they were chosen
            listener.onResult(result);
        }
    }

    private ArrayList<Uri> chosenUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // Picks beyond maxSelectNum are dropped from the end only after the picker returns.
        // PictureSelector's gallery stops the user from selecting past the limit.
        while (maxSelectNum > 0 && uris.size() > maxSelectNum) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }

    /** The chosen file's path: a file Uri's path, a content Uri's MediaStore file, else the Uri as text. */
    private String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // no such column or provider: use the Uri
            }
        }
        return uri.toString();
    }

    // ---- preview ----

    private void showPreview() {
        float dp = getResources().getDisplayMetrics().density;
        ArrayList<LocalMedia> list = previewList;
        OnExternalPreviewEventListener listener = previewListener;
        ImageEngine engine = imageEngine;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        TextView close = barText("✕");
        close.setOnClickListener(v -> finish());
        TextView indicator = barText("");
        indicator.setGravity(Gravity.CENTER);
        TextView delete = barText("删除");
        delete.setVisibility(previewDelete ? View.VISIBLE : View.INVISIBLE);
        bar.addView(close);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(delete);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LocalMedia media = list.get(position);
                ImageView image = new ImageView(PictureSelectorSupporterActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String url = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                if (engine != null) {
                    engine.loadImage(PictureSelectorSupporterActivity.this, url, image);
                } else {
                    Glide.with(PictureSelectorSupporterActivity.this).load(url).into(image);
                }
                image.setOnLongClickListener(v -> listener != null && listener.onLongPressDownload(media));
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + list.size());
            }
        });
        delete.setOnClickListener(v -> {
            int position = pager.getCurrentItem();
            if (position >= list.size()) {
                return;
            }
            list.remove(position);
            if (listener != null) {
                listener.onPreviewDelete(position);
            }
            if (list.isEmpty()) {
                finish();
                return;
            }
            adapter.notifyDataSetChanged();
            indicator.setText((pager.getCurrentItem() + 1) + "/" + list.size());
        });
        pager.setCurrentItem(previewPosition, false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + list.size());
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        return view;
    }
}
