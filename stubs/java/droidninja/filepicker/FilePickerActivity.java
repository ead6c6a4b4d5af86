package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for droidninja's picker screen: lists the image and/or video files of one folder (the
 * system property "standin.filepicker.dir", else the device's DCIM folder), lets the user tick up
 * to the maximum count, and on "完成" returns their paths in the "SELECTED_PHOTOS" extra.
 */
public class FilePickerActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SELECTED = "SELECTED_PHOTOS";
    static final String EXTRA_THEME = "THEME";
    static final String EXTRA_SHOW_IMAGES = "SHOW_IMAGES";
    static final String EXTRA_SHOW_VIDEOS = "SHOW_VIDEOS";

    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    private final List<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);

        boolean images = intent.getBooleanExtra(EXTRA_SHOW_IMAGES, true);
        boolean videos = intent.getBooleanExtra(EXTRA_SHOW_VIDEOS, false);
        int maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 9);
        // Only the files directly in one folder are listed here, chosen by file extension. The
        // library reads the device's media store across all folders.
        String dir = System.getProperty("standin.filepicker.dir");
        File[] files = (dir != null ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (file.isFile() && (images && IMAGE_TYPES.contains(type) || videos && VIDEO_TYPES.contains(type))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        root.addView(done);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Rows show full paths as text here. The library shows a grid of thumbnails.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (paths.contains(path)) list.setItemChecked(paths.indexOf(path), true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) result.add(paths.get(i));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, result));
            finish();
        });
    }
}
