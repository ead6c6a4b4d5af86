package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for rockerhieu's EmojiconTextView: a TextView; the platform draws the emoji in its text.
 */
public class EmojiconTextView extends TextView {

    /**
     * No emoji replacement or emojiconSize attribute here. The library swaps emoji in the text for
     * its own bundled images.
     */
    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
