/**
 * Tracks five purchasable upgrade tiers for each of fifteen building paths plus a "misc" path,
 * using three parallel static arrays per path: owned flags, prices and display labels.
 * upgrade(name) buys the next unowned tier by deducting GUI.z, and multiplier(name) turns the
 * number of owned tiers into a bonus fraction for that path. upgrades() lists every tier priced at
 * or below Towers.highestzs, and myupgrades() lists the owned ones. Each method rebuilds its own
 * 16-row table from the fields, so the row order must be the same in all of them and must match
 * the name-to-index chains.
 */
public class Upgrading {
    /**
     * Owned flags for the misc path; entry i is tier i and lines up with costmisc[i] and
     * miscup[i].
     */
    static boolean[] gotmisc = new boolean[] {false, false, false, false, false};
    /**
     * Misc tier prices in zs. upgrade charges costmisc[k], where k is the first tier not yet
     * bought.
     */
    static long[] costmisc = new long[] {50000000L, 100000000L, 4000000000L, 700000000000L, 25000000000000L};
    static String[] miscup = new String[] {"Misc: 20% more zs", "Misc: 50% more zs", "Misc: 100% more zs", "Misc: 200% more zs", "Misc: 300% more zs"};

    /**
     * Every building path below has the same layout as misc: a five-entry flag array, a five-entry
     * price array and a five-entry label array, all indexed by tier.
     */
    static boolean[] gotpuncherup = new boolean[] {false, false, false, false, false};
    static long[] costpuncherup = new long[] {30000L, 140000L, 1600000L, 70000000L, 12000000000L};
    static String[] puncherup = new String[] {"Puncher: 10% more zps", "Puncher: 20% more zps", "Puncher: 60% more zps", "Puncher: 100% more zps", "Puncher: 200% more zps"};

    static boolean[] gotfilerup = new boolean[] {false, false, false, false, false};
    static long[] costfilerup = new long[] {70000L, 260000L, 4500000L, 240000000L, 34000000000L};
    static String[] filerup = new String[] {"Filer: 10% more zps", "Filer: 20% more zps", "Filer: 60% more zps", "Filer: 100% more zps", "Filer: 200% more zps"};

    static boolean[] gotuploaderup = new boolean[] {false, false, false, false, false};
    static long[] costuploaderup = new long[] {120000L, 930000L, 12000000L, 430000000L, 60000000000L};
    static String[] uploaderup = new String[] {"Uploader: 10% more zps", "Uploader: 20% more zps", "Uploader: 60% more zps", "Uploader: 100% more zps", "Uploader: 200% more zps"};

    static boolean[] gotcomputerup = new boolean[] {false, false, false, false, false};
    static long[] costcomputerup = new long[] {350000L, 1400000L, 35000000L, 600000000L, 78000000000L};
    static String[] computerup = new String[] {"Computer: 10% more zps", "Computer: 20% more zps", "Computer: 60% more zps", "Computer: 100% more zps", "Computer: 200% more zps"};

    static boolean[] gotdragonup = new boolean[] {false, false, false, false, false};
    static long[] costdragonup = new long[] {600000L, 3200000L, 65000000L, 950000000L, 90000000000L};
    static String[] dragonup = new String[] {"Dragon: 10% more zps", "Dragon: 20% more zps", "Dragon: 60% more zps", "Dragon: 100% more zps", "Dragon: 200% more zps"};

    static boolean[] gotshipup = new boolean[] {false, false, false, false, false};
    static long[] costshipup = new long[] {980000L, 7600000L, 86000000L, 1200000000L, 117000000000L};
    static String[] shipup = new String[] {"Ship: 10% more zps", "Ship: 20% more zps", "Ship: 60% more zps", "Ship: 100% more zps", "Ship: 200% more zps"};
    
    static boolean[] gotdriverup = new boolean[] {false, false, false, false, false};
    static long[] costdriverup = new long[] {1380000L, 11000000L, 134000000L, 1800000000L, 156000000000L};
    static String[] driverup = new String[] {"Driver: 10% more zps", "Driver: 20% more zps", "Driver: 60% more zps", "Driver: 100% more zps", "Driver: 200% more zps"};

    static boolean[] gotserverup = new boolean[] {false, false, false, false, false};
    static long[] costserverup = new long[] {2000000L, 14000000L, 198000000L, 2400000000L, 203000000000L};
    static String[] serverup = new String[] {"Server: 10% more zps", "Server: 20% more zps", "Server: 60% more zps", "Server: 100% more zps", "Server: 200% more zps"};

    static boolean[] gotgoogleup = new boolean[] {false, false, false, false, false};
    static long[] costgoogleup = new long[] {2760000L, 18000000L, 234000000L, 3000000000L, 276000000000L};
    static String[] googleup = new String[] {"Google: 10% more zps", "Google: 20% more zps", "Google: 60% more zps", "Google: 100% more zps", "Google: 200% more zps"};

    static boolean[] gotzcorpup = new boolean[] {false, false, false, false, false};
    static long[] costzcorpup = new long[] {5400000L, 29800000L, 458000000L, 7000000000L, 745000000000L};
    static String[] zcorpup = new String[] {"ZCorp: 10% more zps", "ZCorp: 20% more zps", "ZCorp: 60% more zps", "ZCorp: 100% more zps", "ZCorp: 200% more zps"};

    static boolean[] gotfilegenup = new boolean[] {false, false, false, false, false};
    static long[] costfilegenup = new long[] {9800000L, 56000000L, 786000000L, 23000000000L, 1230000000000L};
    static String[] filegenup = new String[] {"Filegen: 10% more zps", "Filegen: 20% more zps", "Filegen: 60% more zps", "Filegen: 100% more zps", "Filegen: 200% more zps"};

    static boolean[] gotdownloadup = new boolean[] {false, false, false, false, false};
    static long[] costdownloadup = new long[] {17000000L, 155000000L, 1000000000L, 89000000000L, 1980000000000L};
    static String[] downloadup = new String[] {"Download: 10% more zps", "Download: 20% more zps", "Download: 60% more zps", "Download: 100% more zps", "Download: 200% more zps"};

    static boolean[] gotcalculatorup = new boolean[] {false, false, false, false, false};
    static long[] costcalculatorup = new long[] {32000000L, 456000000L, 1600000000L, 124000000000L, 2800000000000L};
    static String[] calculatorup = new String[] {"Calculator: 10% more zps", "Calculator: 20% more zps", "Calculator: 60% more zps", "Calculator: 100% more zps", "Calculator: 200% more zps"};

    static boolean[] gotcompressorup = new boolean[] {false, false, false, false, false};
    static long[] costcompressorup = new long[] {78000000L, 897000000L, 2300000000L, 287000000000L, 3600000000000L};
    static String[] compressorup = new String[] {"Compressor: 10% more zps", "Compressor: 20% more zps", "Compressor: 60% more zps", "Compressor: 100% more zps", "Compressor: 200% more zps"};

    /**
     * Extractor is row 14 in every table that the methods build. Misc is the last row, row 15.
     */
    static boolean[] gotextractorup = new boolean[] {false, false, false, false, false};
    static long[] costextractorup = new long[] {500000000L, 2100000000L, 12000000000L, 900000000000L, 20000000000000L};
    static String[] extractorup = new String[] {"Extractor: 10% more zps", "Extractor: 20% more zps", "Extractor: 60% more zps", "Extractor: 100% more zps", "Extractor: 200% more zps"};
    
    /**
     * Buys the next tier of the named path when GUI.z covers its price, and prints the outcome. An
     * unknown name, a maxed-out path and too few zs each print a message and change nothing.
     */
    public static void upgrade(String name) {
        long zs = GUI.z;
        // Row order here must match ups below, the name chain and the assignment chain. A mismatch
        // would charge one path's price while unlocking another path's tier.
        long[][] prices = new long[][] {costpuncherup, costfilerup, costuploaderup, costcomputerup, costdragonup, costshipup, costdriverup, costserverup, costgoogleup, costzcorpup, costfilegenup, costdownloadup, costcalculatorup, costcompressorup, costextractorup, costmisc};
        boolean[][] ups = new boolean[][] { gotpuncherup, gotfilerup, gotuploaderup, gotcomputerup, gotdragonup, gotshipup, gotdriverup, gotserverup, gotgoogleup, gotzcorpup, gotfilegenup, gotdownloadup, gotcalculatorup, gotcompressorup, gotextractorup, gotmisc };
        // r stays -1 when no name matches, which selects the "unknown upgrade" message.
        int r = -1;
        if (name.equals("puncher")) r = 0;
        if (name.equals("filer")) r = 1;
        if (name.equals("uploader")) r = 2;
        if (name.equals("computer")) r = 3;
        if (name.equals("dragon")) r = 4;
        if (name.equals("ship")) r = 5;
        if (name.equals("driver")) r = 6;
        if (name.equals("server")) r = 7;
        if (name.equals("google")) r = 8;
        if (name.equals("zcorp")) r = 9;
        if (name.equals("filegen")) r = 10;
        if (name.equals("download")) r = 11;
        if (name.equals("calculator")) r = 12;
        if (name.equals("compressor")) r = 13;
        if (name.equals("extractor")) r = 14;
        if (name.equals("misc")) r = 15;
        if (r == -1) GUI.outln("You gave us a upgrade that we don't know. Please use a valid upgrade.");
        else {
            // Works on copies of row r. The new flag array is later assigned back to the matching
            // static field, replacing the old array rather than editing it in place.
            long[] costs = new long[] {0, 0, 0, 0, 0};
            boolean[] upgrades = new boolean[] {false, false, false, false, false};
            for (int i = 0; i < prices[0].length; i++) costs[i] = prices[r][i];
            for (int u = 0; u < ups[0].length; u++) upgrades[u] = ups[r][u];
            int index = 0;
            boolean allTrue = true;
            // index ends one past the last owned tier. For {true,true,false,false,false}, index is
            // 2, so for puncher the price is costpuncherup[2] = 1600000. allTrue stays true only
            // when all five flags are set.
            for (int i = 0; i < upgrades.length; i++) {
                if (upgrades[i]) index = i+1;
                else allTrue = false;
            }
            // With all five tiers owned, index would be 5, past the end of costs. This guard keeps
            // that value from being used.
            if (allTrue != true) {
                long cost = costs[index];
                // zs is the balance read at entry. The deduction below reads GUI.z again.
                if (zs >= cost) {
                    GUI.z = GUI.z - cost;
                    // Marks the tier bought in the local copy. The if-chain then installs that
                    // copy as the path's flag field. A getList() result obtained before this call
                    // still refers to the old array.
                    upgrades[index] = true;
                    if (r == 0 ) gotpuncherup = upgrades;
                    if (r == 1 ) gotfilerup = upgrades;
                    if (r == 2 ) gotuploaderup = upgrades;
                    if (r == 3 ) gotcomputerup = upgrades;
                    if (r == 4 ) gotdragonup = upgrades;
                    if (r == 5 ) gotshipup = upgrades;
                    if (r == 6 ) gotdriverup = upgrades;
                    if (r == 7 ) gotserverup = upgrades;
                    if (r == 8 ) gotgoogleup = upgrades;
                    if (r == 9 ) gotzcorpup = upgrades;
                    if (r == 10 ) gotfilegenup = upgrades;
                    if (r == 11 ) gotdownloadup = upgrades;
                    if (r == 12 ) gotcalculatorup = upgrades;
                    if (r == 13 ) gotcompressorup = upgrades;
                    if (r == 14 ) gotextractorup = upgrades;
                    if (r == 15) gotmisc = upgrades;
                    GUI.outln("You bought an upgrade!");
                } else GUI.outln("You do not have enough zs to buy this upgrade. You need: " + cost + " zs.");
            } else GUI.outln("You already have all of the upgrades for this upgrade path. Sorry!");
        }
    }
    /**
     * Prints every tier of every path whose price is at most the best balance ever reached
     * (Towers.highestzs), whether or not it is owned. Each line is the tier label, a dash and its
     * price.
     */
    public static void upgrades() {
        long[][] prices = new long[][] {costpuncherup, costfilerup, costuploaderup, costcomputerup, costdragonup, costshipup, costdriverup, costserverup, costgoogleup, costzcorpup, costfilegenup, costdownloadup, costcalculatorup, costcompressorup, costextractorup, costmisc};
        String[][] upsn = new String[][] {puncherup, filerup, uploaderup, computerup, dragonup, shipup, driverup, serverup, googleup, zcorpup, filegenup, downloadup, calculatorup, compressorup, extractorup, miscup};
        GUI.outln("Upgrades have seen: ");
        for (int r = 0; r < prices.length; r++) {
            for (int c = 0; c < prices[0].length; c++) {
                // Example: with highestzs 100000, puncher tier 0 (30000) and filer tier 0 (70000)
                // are printed. Puncher tier 1 (140000) is not.
                if (Towers.highestzs >= prices[r][c]) GUI.outln(upsn[r][c] + " - " + prices[r][c]); 
            }
        }
    }
    /**
     * Prints the label of each owned tier, path by path in the same row order as the other tables.
     */
    public static void myupgrades() {
        GUI.outln("Upgrades:");
        boolean[][] ups = new boolean[][] { gotpuncherup, gotfilerup, gotuploaderup, gotcomputerup, gotdragonup, gotshipup, gotdriverup, gotserverup, gotgoogleup, gotzcorpup, gotfilegenup, gotdownloadup, gotcalculatorup, gotcompressorup, gotextractorup, gotmisc };
        String[][] upsn = new String[][] {puncherup, filerup, uploaderup, computerup, dragonup, shipup, driverup, serverup, googleup, zcorpup, filegenup, downloadup, calculatorup, compressorup, extractorup, miscup};
        // ups[0].length (5) is used as the width of every row, which holds because every flag
        // array has five entries.
        for (int r = 0; r < ups.length; r++) {
            for (int c = 0; c < ups[0].length; c++) {
                if (ups[r][c]) GUI.outln(upsn[r][c]);
            }
        }
    }
    /**
     * Returns the bonus fraction for the named path, based on how many of its tiers are owned
     * rather than which ones. The name must be one of the sixteen names listed here.
     */
    public static double multiplier(String name) {
        int r = -1;
        if (name.equals("puncher")) r = 0;
        if (name.equals("filer")) r = 1;
        if (name.equals("uploader")) r = 2;
        if (name.equals("computer")) r = 3;
        if (name.equals("dragon")) r = 4;
        if (name.equals("ship")) r = 5;
        if (name.equals("driver")) r = 6;
        if (name.equals("server")) r = 7;
        if (name.equals("google")) r = 8;
        if (name.equals("zcorp")) r = 9;
        if (name.equals("filegen")) r = 10;
        if (name.equals("download")) r = 11;
        if (name.equals("calculator")) r = 12;
        if (name.equals("compressor")) r = 13;
        if (name.equals("extractor")) r = 14;
        if (name.equals("misc")) r = 15;
        // Rebuilt from the current fields on every call, so purchases made by upgrade are always
        // reflected.
        boolean[][] ups = new boolean[][] { gotpuncherup, gotfilerup, gotuploaderup, gotcomputerup, gotdragonup, gotshipup, gotdriverup, gotserverup, gotgoogleup, gotzcorpup, gotfilegenup, gotdownloadup, gotcalculatorup, gotcompressorup, gotextractorup, gotmisc };
        int numTrue = 0;
        double mult = 0;
        // Counts the owned tiers in row r.
        for (int c = 0; c < ups[0].length; c++) {
            if (ups[r][c]) numTrue++;
        }
        // The result equals the percentage on the label of the highest tier reached, not the sum
        // of all owned tiers. For example, three building tiers give 0.6, not 0.1 + 0.2 + 0.6.
        if (numTrue == 0) mult = 0.0;
        // Building paths scale 0.1, 0.2, 0.6, 1 and 2 for one to five tiers.
        if (numTrue == 1 && r != 15) mult = 0.1;
        if (numTrue == 2 && r != 15) mult = 0.2;
        if (numTrue == 3 && r != 15) mult = 0.6;
        if (numTrue == 4 && r != 15) mult = 1;
        if (numTrue == 5 && r != 15) mult = 2;

        // The misc path (r == 15) uses its own larger scale. For example, two misc tiers give 0.5,
        // matching "50% more zs".
        if (numTrue == 1 && r == 15) mult = 0.2;
        if (numTrue == 2 && r == 15) mult = 0.5;
        if (numTrue == 3 && r == 15) mult = 1;
        if (numTrue == 4 && r == 15) mult = 2;
        if (numTrue == 5 && r == 15) mult = 3;

        return mult; 
    }
    /**
     * Returns a fresh outer array whose rows are the current flag arrays. A later purchase
     * replaces a row field, so an earlier result does not see it.
     */
    public static boolean[][] getList() {
        boolean[][] ups = new boolean[][] { gotpuncherup, gotfilerup, gotuploaderup, gotcomputerup, gotdragonup, gotshipup, gotdriverup, gotserverup, gotgoogleup, gotzcorpup, gotfilegenup, gotdownloadup, gotcalculatorup, gotcompressorup, gotextractorup, gotmisc };
        return ups;
    }
}
