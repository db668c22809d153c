package clustering;

import org.apache.commons.collections15.Transformer;

/**
 * Prior of PageRank: 1 on the seed, 0 on every other vertex.
 */
public class SeedTransformer<V> implements Transformer<V, Double> {
    
    V seed;
    
    public SeedTransformer(V seed) {
        this.seed = seed;
    }
    
    public Double transform(V vertex) {
        return seed.equals(vertex) ? 1.0 : 0.0;
    }

}
