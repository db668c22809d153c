package clustering;

import java.util.Comparator;

/**
 * Orders vertex scores from the highest to the lowest.
 */
public class VertexScoreComparator implements Comparator<VertexScore<?>> {
    
    public int compare(VertexScore<?> a, VertexScore<?> b) {
        return Float.compare(b.getScore(), a.getScore());
    }

}
