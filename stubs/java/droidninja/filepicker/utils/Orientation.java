package droidninja.filepicker.utils;

/** Stand-in for FilePicker's Orientation: the picker screen's orientation (unspecified: any). */
public enum Orientation {
    /**
     * Only UNSPECIFIED exists here. The library also has PORTRAIT_ONLY and LANDSCAPE_ONLY.
     */
    UNSPECIFIED
}
