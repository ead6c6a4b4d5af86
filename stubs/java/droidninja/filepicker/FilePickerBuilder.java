package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;

/**
 * Stand-in for droidninja's FilePickerBuilder: collects the picker's settings and starts
 * {@link FilePickerActivity} for a result; the chosen paths come back in the result's
 * "SELECTED_PHOTOS" string list.
 */
public class FilePickerBuilder {

    private final Intent settings = new Intent();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        settings.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selected) {
        settings.putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selected);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        settings.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        settings.putExtra(FilePickerActivity.EXTRA_SHOW_VIDEOS, enable);
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        settings.putExtra(FilePickerActivity.EXTRA_SHOW_IMAGES, enable);
        return this;
    }

    /** The stand-in picker has no camera. */
    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    /** Gifs are listed with the other images. */
    public FilePickerBuilder showGifs(boolean enable) {
        return this;
    }

    /** The stand-in picker has no select-all. */
    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    /** The picker follows the device. */
    public FilePickerBuilder withOrientation(Orientation orientation) {
        return this;
    }

    /** Result with request code 233. */
    public void pickPhoto(Activity activity) {
        start(activity, 233);
    }

    /** Picks media: result with request code 232. */
    public void pickFile(Activity activity) {
        // This opens the same media list as pickPhoto. The library's pickFile opens a document
        // picker for files such as PDF and office documents.
        start(activity, 232);
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(settings).setClass(activity, FilePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
