package unnamed;

import com.google.common.base.CharMatcher;

/**
 * A matcher that accepts exactly one character, using a plain equals comparison.
 */
public final class SingleCharMatcher extends CharMatcher {
    public final char matchChar;

    public SingleCharMatcher(char matchChar) {
        this.matchChar = matchChar;
    }

    @Override public final boolean matches(char c) { return c == matchChar; }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char c = matchChar;
        char[] tmp = new char[6];
        tmp[0] = '\\';
        tmp[1] = 'u';
        // now insert the escape sequence for c
        int pos = tmp.length;
        for (int i = 0; i < 4; ++i, c >>= 4) {
            tmp[--pos] = "0123456789ABCDEF".charAt(c & 0xF);
        }
        sb.append(String.copyValueOf(tmp));
        
        return sb.append("')").toString();
    }
}
