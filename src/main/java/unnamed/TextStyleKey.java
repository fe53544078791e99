/*
 * Immutable key pairing a text with bold and italic flags; equals and hashCode both use all three
 * fields, so equal keys hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class TextStyleKey {
    public final String text;
    public final boolean bold;
    public final boolean italic;

    public TextStyleKey(boolean bold, boolean italic, String text) {
        this.text = text;
        this.bold = bold;
        this.italic = italic;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (
                obj != null && obj.getClass() == TextStyleKey.class && equals((TextStyleKey) obj));
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = HashUtil.combine(31, 31, text) + (bold ? 1231 : 1237);
        return result * 31 + (italic ? 1231 : 1237);
    }

    private boolean equals(TextStyleKey that) {
        // TextUtils.equals treats two null texts as equal.
        return TextUtils.equals(this.text, that.text)
                && bold == that.bold
                && italic == that.italic;
    }
}
