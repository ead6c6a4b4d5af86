/*
 * Stand-in for MVPArms' ImageConfigImpl: what to load (url or file path), into which view, with
 * which placeholder and error picture and which transformation.
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageConfigImpl {
    private final String url;
    private final int placeholder;
    private final int errorPic;
    private final CropCircleTransformation transformation;
    private final ImageView imageView;

    protected ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.transformation = builder.transformation;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public CropCircleTransformation getTransformation() {
        return transformation;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static final class Builder {
        private String url;
        private int placeholder;
        private int errorPic;
        private CropCircleTransformation transformation;
        private ImageView imageView;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder transformation(CropCircleTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /** isCrossFade: this loader shows each picture at once, so there is nothing to fade. */
        public Builder isCrossFade(boolean crossFade) {
            // The flag is dropped in this stub. MVPArms' builder keeps isCrossFade in the config
            // so that its Glide loading strategy can apply a cross-fade.
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
