/*
 * Finds a low-conductance cluster around seed vertices of a JUNG graph by ranking vertices with
 * personalised PageRank, dividing each score by in-degree, sorting, and sweeping over growing
 * prefixes of that order. Every method reads the shared graph field, and removeCutEdges changes it
 * in place, so later rankings see the cut graph. alpha is the jump probability given to every
 * ranker built here.
 */
package clustering;

import edu.uci.ics.jung.algorithms.scoring.PageRank;
import edu.uci.ics.jung.algorithms.scoring.PageRankWithPriors;
import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections15.Transformer;

public class LocalSpectral<V,E> {
    
    Graph <V,E> graph;
    
    double alpha = 0.15;
    
    public Graph<V, E> getGraph() {
        return graph;
    }

    public void setGraph(Graph<V, E> graph) {
        this.graph = graph;
    }

    public LocalSpectral(Graph <V,E> input) {
        this.graph = input;
    }
    
    /**
     * Separates the vertices in cut from the rest by deleting each out-edge whose other end lies
     * outside cut, while edges with both ends inside cut stay. cut.contains is a linear search, so
     * cost grows with the size of cut times the edges visited.
     */
    public void removeCutEdges(List<V> cut) {
        for (V vertex : cut) {
            // copy, since edges are removed while iterating
            Collection<E> out_edges = new ArrayList<E>(graph.getOutEdges(vertex));
            for (E edge : out_edges) {
                V opposite_vertex = graph.getOpposite(vertex, edge);
                if (!cut.contains(opposite_vertex)) {
                    graph.removeEdge(edge);
                }
            }
        }
    }
    
    /**
     * Ranks all vertices with plain PageRank and no priors, narrows each score to float, and
     * returns them ordered by VertexScoreComparator.
     */
    public List<VertexScore<V>> getGlobalRank() {
        PageRankWithPriors<V,E> rank = new PageRank(graph, alpha);
        rank.evaluate();
        Collection<V> vertexs = graph.getVertices();
        Iterator<V> vertexsIterator = vertexs.iterator();
        ArrayList<VertexScore<V>> vertexsScore = new ArrayList<VertexScore<V>>();
        while (vertexsIterator.hasNext()) {
            V vertex = vertexsIterator.next();
            Double score = rank.getVertexScore(vertex);
            VertexScore<V> vertexscore = new VertexScore<V>(vertex,score.floatValue());
            vertexsScore.add(vertexscore);
        }
        Collections.sort(vertexsScore, new VertexScoreComparator());
        return vertexsScore;
    }
    
    public List<V> clusterPageRankPriors(List<V> seed, double min_volume) {
        
        PageRankWithPriors<V,E> rank;
        // A null seed falls back to plain PageRank, one seed vertex uses SeedTransformer as the
        // prior, and several use ListSeedTransformer.
        if(seed != null) {
            if (seed.size() == 1) {
                Transformer transf = new SeedTransformer<>(seed.get(0));
                rank = new PageRankWithPriors(graph, transf, alpha);
            } else {    
                Transformer transf = new ListSeedTransformer(seed);
                rank = new PageRankWithPriors(graph, transf, alpha);
            }
        } else {
            rank = new PageRank(graph, alpha);
        }
        rank.evaluate();
        
        Collection<V> vertexs = graph.getVertices();
        Iterator<V> vertexsIterator = vertexs.iterator();
        
        ArrayList<VertexScore<V>> vertexsScore = new ArrayList<VertexScore<V>>();
        while (vertexsIterator.hasNext()) {
            V vertex = vertexsIterator.next();
            Double score = rank.getVertexScore(vertex);
            int degree = graph.inDegree(vertex);
            // The sort works on score divided by in-degree, not on the raw PageRank score.
            VertexScore<V> vertexscore = new VertexScore<V>(vertex,(score.floatValue()/degree));
            vertexsScore.add(vertexscore);
        }
        Collections.sort(vertexsScore, new VertexScoreComparator());
        
        
        //Prendo i primi elementi dell'array
        
        System.out.println("\n\nClustering with prior seed: " + seed);
        // Volume counts each edge once per endpoint. With 20 edges, volume_graph is 40 and
        // max_volume is 40/3*2 = 26, because the integer division happens before the multiply.
        int volume_graph = 2*graph.getEdgeCount();
        double max_volume = volume_graph/3*2;
        
        //Calcolo la conduttanza per i sottoinsiemi crescenticreati con "i"
        double min_conductance_subset = 100.0;
        int min_conductance_index = -1;
        int volume_cluster = 0;
        int subsets_count = vertexsScore.size();
        // Sweep step: the candidate for index i is the first i vertices in sorted order. So i=0 is
        // an empty set that the volume check skips, and the full vertex list is never tested.
        for (int i = 0; i<subsets_count; i++) {
            int volume_subset = 0;
            ArrayList<V> subset = new ArrayList<V>();
            for (int j = 0; j < i; j++) {
                subset.add(vertexsScore.get(j).getVertex());
            }
            int edge_boundary = 0;
            //calcola il volume
            for (int j = 0; j < i; j++) {
                // Subset volume sums in-degrees, while the boundary counts out-edges whose other
                // end is outside the subset.
                volume_subset+=graph.inDegree(vertexsScore.get(j).getVertex());
                Collection<E> out_edges = graph.getOutEdges(vertexsScore.get(j).getVertex());
                for (E out_edge : out_edges) {
                    V opposite = graph.getOpposite(vertexsScore.get(j).getVertex(),out_edge);
                    if (!subset.contains(opposite)) edge_boundary += 1;
                }
            }
            if(volume_subset > 0) {
                double minvolume = volume_subset;
                // Conductance divides boundary edges by the smaller side's volume. Boundary 3 with
                // subset volume 10 out of 40 gives min(10, 30) = 10 and conductance 0.3.
                if(volume_subset>(volume_graph-volume_subset)) minvolume = volume_graph-volume_subset;
                double conductance = (double)edge_boundary/minvolume;
                // Only prefixes with volume strictly between min_volume and max_volume compete.
                // Because the comparison is strict, a tie keeps the earlier, smaller prefix.
                if(volume_subset>min_volume && volume_subset<max_volume && conductance<min_conductance_subset) {
                    min_conductance_subset = conductance;
                    min_conductance_index = i;
                    volume_cluster = volume_subset;
                }
            }
            
        }
        System.out.println("MIN CONDUCTANCE: "+min_conductance_subset);
        System.out.println("CLUSTER: ("+min_conductance_index+" elements, volume "+volume_cluster+", volume graph "+volume_graph+")");
        List<V> cluster = new ArrayList<V>();
        // If no prefix qualified, min_conductance_index stays -1, this loop never runs, and the
        // returned cluster is empty.
        for (int i = 0; i < min_conductance_index; i++) {
            cluster.add(vertexsScore.get(i).getVertex());
        }
        String node_list = "";
        for (V node : cluster) { node_list+=node.toString()+","; }
        System.out.println(node_list);
        return cluster;
    } 

}
