/*
 * Replacement of BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), which no registry serves: the scanner
 * view. There is no camera here: startCamera() reports onScanQRCodeOpenCameraError() to the delegate, the
 * view shows a black area with the scan box, and the flashlight calls do nothing. decodeQRCode(path) really
 * decodes the picture file (off the main thread, with the subclass's decoder) and hands the text, or null
 * when no code is found, to delegate.onScanQRCodeSuccess on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes a code from the picture, or returns null when there is none. */
    protected abstract String decodeBitmap(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** No camera is available here: the delegate is told that the camera could not be opened. */
    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void startSpotAndShowRect() {
        showScanRect();
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty in this stub, since nothing is scanned; in the library it stops decoding camera
     * frames.
     */
    public void stopSpot() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }

    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            String result = null;
            try {
                Bitmap bitmap = readBitmap(picturePath);
                if (bitmap != null) {
                    result = decodeBitmap(bitmap);
                }
            } catch (RuntimeException e) {
                result = null;
            }
            final String text = result;
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            });
        }).start();
    }

    /** The picture, scaled down to at most about 1024 pixels a side; null when it cannot be read. */
    private static Bitmap readBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
