package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Deferred search for the next match in the input from the given start index.
 */
public final class RegexFindTask extends Lambda implements Function0 {
    final Regex regex;
    final CharSequence input;
    final int startIndex;

    /**
     * start is the index the search starts from.
     */
    public RegexFindTask(Regex regexMatcher, CharSequence charSequence, int start) {
        super(0);
        regex = regexMatcher;
        input = charSequence;
        startIndex = start;
    }

    @Override
    public final MatchResult invoke() {
        return regex.find(input, startIndex);
    }
}
