package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;

/**
 * Stand-in for droidninja's FilePickerBuilder under its obfuscated name: collects the picker's
 * settings and starts {@link FilePickerActivity} for a result; the chosen paths come back in the
 * result's "SELECTED_PHOTOS" string list.
 */
public class b_2 {

    private final Intent settings = new Intent();

    /** getInstance */
    public static b_2 a() {
        return new b_2();
    }

    /** setMaxCount */
    public b_2 a(int maxCount) {
        settings.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    /** setSelectedFiles */
    public b_2 a(ArrayList<String> selected) {
        settings.putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selected);
        return this;
    }

    /** setActivityTheme */
    public b_2 b(int theme) {
        settings.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        return this;
    }

    /** enableVideoPicker */
    public b_2 a(boolean enable) {
        settings.putExtra(FilePickerActivity.EXTRA_SHOW_VIDEOS, enable);
        return this;
    }

    /** enableImagePicker */
    public b_2 b(boolean enable) {
        settings.putExtra(FilePickerActivity.EXTRA_SHOW_IMAGES, enable);
        return this;
    }

    /** enableCameraSupport: the stand-in picker has no camera */
    public b_2 e(boolean enable) {
        return this;
    }

    /** showGifs: gifs are listed with the other images */
    public b_2 c(boolean enable) {
        return this;
    }

    /** enableSelectAll: the stand-in picker has no select-all */
    public b_2 d(boolean enable) {
        return this;
    }

    /** withOrientation: the picker follows the device */
    public b_2 a(Orientation orientation) {
        return this;
    }

    /** pickPhoto: result with request code 233 */
    public void b(Activity activity) {
        a(activity, 233);
    }

    /** pick media: result with request code 232 */
    public void a(Activity activity) {
        a(activity, 232);
    }

    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(settings).setClass(activity, FilePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
