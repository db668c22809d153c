package clustering;

import java.util.Comparator;

/**
 * Orders vertex scores from the highest to the lowest, NaN last.
 */
public class VertexScoreComparator implements Comparator<VertexScore<?>> {
    
    public int compare(VertexScore<?> a, VertexScore<?> b) {
        // negated, so NaN (0/0, no score) still sorts after every number while +Infinity comes first
        return Float.compare(-a.getScore(), -b.getScore());
    }

}
