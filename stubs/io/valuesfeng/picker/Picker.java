/*
 * Replacement of the valuesfeng image picker (io.valuesfeng.picker), which no registry serves: the builder
 * that asks the system for images. forResult(requestCode) starts ACTION_GET_CONTENT for image/* (several
 * allowed when count > 1) with startActivityForResult; PicturePickerUtils.obtainResult reads the answer.
 * The system picker has no camera entry, so enableCamera has no effect; the engine is not needed by it.
 */
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;

import io.valuesfeng.picker.engine.GlideEngine;

public class Picker {

    private final Activity activity;
    private int count = 1;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    public Picker enableCamera(boolean enableCamera) {
        return this;
    }

    public Picker setEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
