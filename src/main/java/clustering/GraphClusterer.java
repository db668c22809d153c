package clustering;

import edu.uci.ics.jung.algorithms.filters.FilterUtils;
import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads a network from an edge-list file and splits it into local clusters: each vertex not yet
 * clustered, in the order of the global PageRank, seeds a LocalSpectral cluster, which is then cut
 * off the graph.
 */
public class GraphClusterer {
    
    Graph<String,Integer> graph;
    
    /**
     * One edge a line, source and target first, split on commas, semicolons or white space; blank
     * lines and lines starting with '%', '#' or '@' are skipped.
     */
    public GraphClusterer(String path, boolean isDirected, int max_edges, boolean output) {
        if (isDirected) graph = new DirectedSparseGraph<String,Integer>();
        else graph = new UndirectedSparseGraph<String,Integer>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            int edge = 0;
            while (edge < max_edges && (line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || "%#@".indexOf(line.charAt(0)) >= 0) continue;
                String[] fields = line.split("[,;\\s]+");
                if (graph.addEdge(edge, fields[0], fields[1])) edge++;
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read the network " + path, e);
        }
        if (output) System.out.println(graph);
    }
    
    public List<List<String>> clusterize(boolean mainGraphOutput, boolean clusterGraphOutput) {
        LocalSpectral<String,Integer> spectral = new LocalSpectral<String,Integer>(graph);
        List<List<String>> clusters = new ArrayList<List<String>>();
        Set<String> clustered = new HashSet<String>();
        for (VertexScore<String> vertexscore : spectral.getGlobalRank()) {
            String seed = vertexscore.getVertex();
            if (clustered.contains(seed)) continue;
            List<String> cluster = spectral.clusterPageRankPriors(Collections.singletonList(seed), 0);
            if (cluster.isEmpty()) continue;
            clusters.add(cluster);
            clustered.addAll(cluster);
            if (clusterGraphOutput) System.out.println(FilterUtils.createInducedSubgraph(cluster, graph));
            spectral.removeCutEdges(cluster);
        }
        if (mainGraphOutput) System.out.println(graph);
        return clusters;
    }

}
