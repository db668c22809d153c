/*
 * Tests LocalSpectral on two five-vertex cliques joined by a single edge. The checks cover the
 * global rank, seeded clusters in directed and undirected graphs, an outside vertex with no
 * in-edges, null, empty and too-demanding input, and cutting a cluster off.
 */
package clustering;

import static org.junit.Assert.*;

import edu.uci.ics.jung.graph.DirectedSparseGraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.UndirectedSparseGraph;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LocalSpectralTest {

    /**
     * Vertices of the first clique; each test expects this set as a cluster or cuts it off.
     */
    static final List<Integer> GROUP = Arrays.asList(0, 1, 2, 3, 4);

    /** Two groups, 0-4 and 5-9, each fully linked (both ways when directed; an undirected graph refuses the repeat), joined by 4-5. */
    static Graph<Integer,Integer> twoGroups(Graph<Integer,Integer> g) {
        for (int a = 0; a < 10; a++) {
            for (int b = 0; b < 10; b++) {
                // a / 5 == b / 5 keeps both ends in one group (0-4 or 5-9). Using the edge count
                // as the next id works because a refused repeat adds nothing, so the id is tried
                // again.
                if (a != b && a / 5 == b / 5) g.addEdge(g.getEdgeCount(), a, b);
            }
        }
        // Directed, this makes 2·20 + 1 = 41 edges; undirected, 2·10 + 1 = 21.
        g.addEdge(g.getEdgeCount(), 4, 5);
        return g;
    }

    @Test
    public void globalRankHoldsEachVertexOnceFromHighestToLowest() {
        List<VertexScore<Integer>> rank = new LocalSpectral<Integer,Integer>(twoGroups(new DirectedSparseGraph<Integer,Integer>())).getGlobalRank();
        HashSet<Integer> vertices = new HashSet<Integer>();
        for (int i = 0; i < rank.size(); i++) {
            vertices.add(rank.get(i).getVertex());
            // Non-increasing scores confirm the highest-first order.
            if (i > 0) assertTrue(rank.get(i - 1).getScore() >= rank.get(i).getScore());
        }
        assertEquals(10, rank.size());
        assertEquals(10, vertices.size());
    }

    @Test
    public void seedsFindTheirGroupInDirectedAndUndirectedGraphs() {
        for (Graph<Integer,Integer> g : Arrays.<Graph<Integer,Integer>>asList(
                new DirectedSparseGraph<Integer,Integer>(), new UndirectedSparseGraph<Integer,Integer>())) {
            LocalSpectral<Integer,Integer> spectral = new LocalSpectral<Integer,Integer>(twoGroups(g));
            assertEquals(new HashSet<Integer>(GROUP), new HashSet<Integer>(spectral.clusterPageRankPriors(Collections.singletonList(0), 0)));
            // Two seeds inside a group find the same group as one seed.
            assertEquals(new HashSet<Integer>(GROUP), new HashSet<Integer>(spectral.clusterPageRankPriors(Arrays.asList(1, 2), 0)));
        }
    }

    @Test
    public void vertexWithNoInEdgesStaysOutOfAnotherGroupsCluster() {
        Graph<Integer,Integer> g = twoGroups(new DirectedSparseGraph<Integer,Integer>());
        // Vertex 10 points into the first group but nothing points back to it.
        g.addEdge(g.getEdgeCount(), 10, 0);
        assertFalse(new LocalSpectral<Integer,Integer>(g).clusterPageRankPriors(Collections.singletonList(5), 0).contains(10));
    }

    @Test
    public void nullAndEmptySeedsRunAndTooLargeMinVolumeGivesNoCluster() {
        LocalSpectral<Integer,Integer> spectral = new LocalSpectral<Integer,Integer>(twoGroups(new DirectedSparseGraph<Integer,Integer>()));
        assertNotNull(spectral.clusterPageRankPriors(null, 0));
        assertNotNull(spectral.clusterPageRankPriors(Collections.<Integer>emptyList(), 0));
        // A minimum volume of 1000 rules out every cluster here, so the result is empty rather
        // than null.
        assertTrue(spectral.clusterPageRankPriors(Collections.singletonList(0), 1000).isEmpty());
    }

    @Test
    public void removeCutEdgesCutsTheGroupOffAndKeepsItsInnerEdges() {
        Graph<Integer,Integer> g = twoGroups(new DirectedSparseGraph<Integer,Integer>());
        new LocalSpectral<Integer,Integer>(g).removeCutEdges(GROUP);
        assertNull(g.findEdge(4, 5));
        // 41 edges minus the single 4→5 cut edge leaves all 40 edges inside the cliques.
        assertEquals(40, g.getEdgeCount());
    }

}
