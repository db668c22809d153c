package clustering;

import java.util.List;

import org.apache.commons.collections15.Transformer;

/**
 * Prior of PageRank spread evenly over the seeds: 1/size on each seed, 0 elsewhere.
 */
public class ListSeedTransformer<V> implements Transformer<V, Double> {
    
    List<V> seeds;
    
    public ListSeedTransformer(List<V> seeds) {
        this.seeds = seeds;
    }
    
    public Double transform(V vertex) {
        return seeds.contains(vertex) ? 1.0/seeds.size() : 0.0;
    }

}
