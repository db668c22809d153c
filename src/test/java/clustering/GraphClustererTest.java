/*
 * Tests that the edge-list loader skips comment, header and blank lines, stops at the edge limit,
 * drops repeated edges, and fails with the path in its message when the file is missing. Also
 * checks that clusterize splits the sample network into its two groups and cuts the edge between
 * them.
 */
package clustering;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphClustererTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsEdgeListsSkippingCommentsHeadersAndRepeatsUpToMaxEdges() throws Exception {
        File file = folder.newFile("net.arff");
        // Only the last four lines give edges: directed a→b, b→a and a→c are added, while the
        // tab-split a,b repeats a→b and is refused.
        Files.write(file.toPath(), Arrays.asList("% comment", "@relation net", "# note", "", "a,b", "b a", "a;c", "a\tb"));
        assertEquals(3, new GraphClusterer(file.getPath(), true, 100, true).graph.getEdgeCount());
        // Undirected, b a and the second a b repeat the pair a-b, so only a-b and a-c stay.
        assertEquals(2, new GraphClusterer(file.getPath(), false, 100, false).graph.getEdgeCount());
        // With max_edges 1 the loop stops after the first accepted edge, a→b.
        assertEquals(1, new GraphClusterer(file.getPath(), true, 1, false).graph.getEdgeCount());
        try {
            new GraphClusterer(folder.getRoot() + "/missing.csv", true, 100, false);
            fail("a missing file must throw");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("missing.csv"));
        }
    }

    @Test
    public void clusterizesTheSampleNetworkAsMainDoesIntoItsTwoGroups() {
        // The path is relative, so the test must run from the project root where the nets folder
        // sits.
        GraphClusterer cl = new GraphClusterer("nets/ffeed.csv", true, 600000, false);
        List<List<String>> clusters = cl.clusterize(true, true);
        assertEquals(2, clusters.size());
        // Compared as sets because a cluster's order isn't fixed; the list order of the clusters
        // is still checked, since they follow the global rank of their seeds.
        assertEquals(new HashSet<String>(Arrays.asList("fay", "gus", "hal", "ivy", "jon")), new HashSet<String>(clusters.get(0)));
        assertEquals(new HashSet<String>(Arrays.asList("ann", "bob", "cal", "dan", "eve")), new HashSet<String>(clusters.get(1)));
        // clusterize removed the edge joining the two groups.
        assertNull(cl.graph.findEdge("eve", "fay"));
    }

}
