/*
 * Stand-in for MVPArms' ImageConfigImpl: what to load (url or file path), into which view, with
 * which placeholder and error picture and which transformation. The builder answers to the real
 * and the short member names: a(String)=url, a(int)=placeholder, b(int)=errorPic,
 * a(b_2)=transformation, b(boolean)=isCrossFade, a(ImageView)=imageView, a()=build.
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

public class ImageConfigImpl {
    private final String url;
    private final int placeholder;
    private final int errorPic;
    private final b.a.a.a.b_2 transformation;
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

    public b.a.a.a.b_2 getTransformation() {
        return transformation;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static final class Builder {
        private String url;
        private int placeholder;
        private int errorPic;
        private b.a.a.a.b_2 transformation;
        private ImageView imageView;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder a(String url) {
            return url(url);
        }

        /** placeholder */
        public Builder a(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** errorPic */
        public Builder b(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder transformation(b.a.a.a.b_2 transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder a(b.a.a.a.b_2 transformation) {
            return transformation(transformation);
        }

        /** isCrossFade: this loader shows each picture at once, so there is nothing to fade. */
        public Builder b(boolean crossFade) {
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder a(ImageView imageView) {
            return imageView(imageView);
        }

        public ImageConfigImpl build() {
            return new g(this);
        }

        public g a() {
            return new g(this);
        }
    }
}
