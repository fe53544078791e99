package unnamed;

import java.util.ArrayList;

import org.jsoup.select.Evaluator;

/** An evaluator made of other evaluators (jsoup's CombiningEvaluator), with their count. */
public abstract class AbstractMatcherList extends Evaluator {
    /**
     * The combined evaluators; count is stored beside the list.
     */
    public final ArrayList matchers = new ArrayList();
    public int count;
}
