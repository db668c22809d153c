package clustering;

/**
 * A vertex with its score in a ranking.
 */
public class VertexScore<V> {
    
    V vertex;
    
    float score;
    
    public VertexScore(V vertex, float score) {
        this.vertex = vertex;
        this.score = score;
    }
    
    public V getVertex() {
        return vertex;
    }
    
    public float getScore() {
        return score;
    }

}
