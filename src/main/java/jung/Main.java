/*
 * Builds a GraphClusterer for the friend_feed network, one of several dataset paths under a fixed
 * directory, and runs clustering on it.
 */
package jung;

import clustering.GraphClusterer;

public class Main {
    
    
    public static void main(String[] args) {
        
        String maindir = "/home/user/Desktop/nets/";
        String path_simply_net = maindir+"reteSemplice.txt";
        String path_mike_hidden = maindir+"reteUtentiAlexHidden.arff";
        String path_mike = maindir+"reteUtentiAlex.arff";
        String karate_club = maindir+"karate.csv";
        String les_miserables = maindir+"lesmis.csv";
        String power_grids = maindir+"power.csv";
        String pol_blogs = maindir+"polblogs.csv";
        String dolphins = maindir+"dolphins.csv";
        String erdos_co_authors = maindir+"erdos.csv";
        String net_science = maindir+"netscience.csv";
        String epinions = maindir+"soc-Epinions1.csv";
        String friend_feed = maindir+"ffeed.csv";

        boolean isDirected = true;
        // These two flags are passed to the GraphClusterer constructor and to clusterize, and they
        // control output for the whole graph and for each cluster.
        boolean mainGraphOutput = false;
        boolean clusterGraphOutput = false;
        // The constructor receives the file path, the directed flag, the numeric argument 600000
        // and the main-graph output flag, and clusterize must be called after it.
        GraphClusterer cl = new GraphClusterer(friend_feed, isDirected, 600000, mainGraphOutput);
        cl.clusterize(mainGraphOutput, clusterGraphOutput);
        
    }
    
}
