/**
 * Sixteen upgrade tracks of five tiers each are held in parallel static arrays, giving a bought
 * flag, a price and a label for every tier. The methods rebuild these into row-indexed tables in
 * one fixed order: puncher through extractor are rows 0 to 14 and misc is row 15, so a row number
 * means the same track in every method. upgrade maps a name to its row and buys the next unbought
 * tier by taking its price from GUI.z. multiplier turns the count of bought tiers into a bonus
 * fraction, while upgrades, myupgrades and getList read the same tables for display or for
 * callers.
 */
public class Upgrading {
    /**
     * Index i turns true once tier i of the misc track is bought; upgrade swaps in a fresh array
     * on each purchase instead of editing this one in place.
     */
    static boolean[] gotmisc = {false, false, false, false, false};
    /**
     * Prices line up with the flags by index and rise tier by tier; the l suffix is required on
     * values above the int maximum of 2147483647, such as 4000000000, or the literal will not
     * compile.
     */
    static long[] costmisc = {50000000, 100000000, 4000000000l, 700000000000l, 25000000000000l};
    /**
     * Labels are printed as they stand by upgrades and myupgrades; their percentages match what
     * multiplier returns for row 15, e.g. 1.0 once three tiers are bought.
     */
    static String[] miscup = {"Misc: 20% more zs", "Misc: 50% more zs", "Misc: 100% more zs", "Misc: 200% more zs", "Misc: 300% more zs"};

    /**
     * Each generator track below repeats the misc pattern of five flags, five prices and five
     * labels; its row number in the tables is its position in this list, counting from 0 here.
     */
    static boolean[] gotpuncherup = {false, false, false, false, false};
    /**
     * Example: with nothing bought, the first puncher tier costs 30000 zs.
     */
    static long[] costpuncherup = {30000, 140000, 1600000, 70000000, 12000000000l};
    static String[] puncherup = {"Puncher: 10% more zps", "Puncher: 20% more zps", "Puncher: 60% more zps", "Puncher: 100% more zps", "Puncher: 200% more zps"};

    static boolean[] gotfilerup = {false, false, false, false, false};
    static long[] costfilerup = {70000, 260000, 4500000, 240000000, 34000000000l};
    static String[] filerup = {"Filer: 10% more zps", "Filer: 20% more zps", "Filer: 60% more zps", "Filer: 100% more zps", "Filer: 200% more zps"};

    static boolean[] gotuploaderup = {false, false, false, false, false};
    static long[] costuploaderup = {120000, 930000, 12000000, 430000000, 60000000000l};
    static String[] uploaderup = {"Uploader: 10% more zps", "Uploader: 20% more zps", "Uploader: 60% more zps", "Uploader: 100% more zps", "Uploader: 200% more zps"};

    static boolean[] gotcomputerup = {false, false, false, false, false};
    static long[] costcomputerup = {350000, 1400000, 35000000, 600000000, 78000000000l};
    static String[] computerup = {"Computer: 10% more zps", "Computer: 20% more zps", "Computer: 60% more zps", "Computer: 100% more zps", "Computer: 200% more zps"};

    static boolean[] gotdragonup = {false, false, false, false, false};
    static long[] costdragonup = {600000, 3200000, 65000000, 950000000, 90000000000l};
    static String[] dragonup = {"Dragon: 10% more zps", "Dragon: 20% more zps", "Dragon: 60% more zps", "Dragon: 100% more zps", "Dragon: 200% more zps"};

    static boolean[] gotshipup = {false, false, false, false, false};
    static long[] costshipup = {980000, 7600000, 86000000, 1200000000, 117000000000l};
    static String[] shipup = {"Ship: 10% more zps",  "Ship: 20% more zps", "Ship: 60% more zps", "Ship: 100% more zps", "Ship: 200% more zps"};

    static boolean[] gotdriverup = {false, false, false, false, false};
    static long[] costdriverup = {1380000, 11000000, 134000000, 1800000000, 156000000000l};
    static String[] driverup = {"Driver: 10% more zps",  "Driver: 20% more zps", "Driver: 60% more zps", "Driver: 100% more zps", "Driver: 200% more zps"};

    static boolean[] gotserverup = {false, false, false, false, false};
    static long[] costserverup = {2000000, 14000000, 198000000, 2400000000l, 203000000000l};
    static String[] serverup = {"Server: 10% more zps",  "Server: 20% more zps", "Server: 60% more zps", "Server: 100% more zps", "Server: 200% more zps"};

    static boolean[] gotgoogleup = {false, false, false, false, false};
    static long[] costgoogleup = {2760000, 18000000, 234000000, 3000000000l, 276000000000l};
    static String[] googleup = {"Google: 10% more zps",  "Google: 20% more zps", "Google: 60% more zps", "Google: 100% more zps", "Google: 200% more zps"};

    static boolean[] gotzcorpup = {false, false, false, false, false};
    static long[] costzcorpup = {5400000, 29800000, 458000000, 7000000000l, 745000000000l};
    static String[] zcorpup = {"ZCorp: 10% more zps",  "ZCorp: 20% more zps", "ZCorp: 60% more zps", "ZCorp: 100% more zps", "ZCorp: 200% more zps"};

    static boolean[] gotfilegenup = {false, false, false, false, false};
    static long[] costfilegenup = {9800000, 56000000, 786000000, 23000000000l, 1230000000000l};
    static String[] filegenup = {"Filegen: 10% more zps",  "Filegen: 20% more zps", "Filegen: 60% more zps", "Filegen: 100% more zps", "Filegen: 200% more zps"};

    static boolean[] gotdownloadup = {false, false, false, false, false};
    static long[] costdownloadup = {17000000, 155000000, 1000000000, 89000000000l, 1980000000000l};
    static String[] downloadup = {"Download: 10% more zps",  "Download: 20% more zps", "Download: 60% more zps", "Download: 100% more zps", "Download: 200% more zps"};

    static boolean[] gotcalculatorup = {false, false, false, false, false};
    static long[] costcalculatorup = {32000000, 456000000, 1600000000, 124000000000l, 2800000000000l};
    static String[] calculatorup = {"Calculator: 10% more zps",  "Calculator: 20% more zps", "Calculator: 60% more zps", "Calculator: 100% more zps", "Calculator: 200% more zps"};

    static boolean[] gotcompressorup = {false, false, false, false, false};
    static long[] costcompressorup = {78000000, 897000000, 2300000000l, 287000000000l, 3600000000000l};
    static String[] compressorup = {"Compressor: 10% more zps",  "Compressor: 20% more zps", "Compressor: 60% more zps", "Compressor: 100% more zps", "Compressor: 200% more zps"};

    static boolean[] gotextractorup = {false, false, false, false, false};
    static long[] costextractorup = {500000000, 2100000000l, 12000000000l, 900000000000l, 20000000000000l};
    static String[] extractorup = {"Extractor: 10% more zps",  "Extractor: 20% more zps", "Extractor: 60% more zps", "Extractor: 100% more zps", "Extractor: 200% more zps"};


    /**
     * Buys the next tier on the named track, charging GUI.z. The name must match one of the
     * sixteen lowercase names exactly, because String.equals is case-sensitive, and every outcome,
     * including an unknown name, is only reported through GUI.outln.
     */
    public static void upgrade(String name) {
        // Snapshot of the balance used for the affordability check; the deduction itself goes to
        // GUI.z.
        long zs = GUI.z;
        // Row order here must match ups below and the row numbers assigned from name, or a
        // purchase would charge one track's price and set another track's flag.
        long[][] prices = {costpuncherup,
                costfilerup,
                costuploaderup,
                costcomputerup,
                costdragonup,
                costshipup,
                costdriverup,
                costserverup,
                costgoogleup,
                costzcorpup,
                costfilegenup,
                costdownloadup,
                costcalculatorup,
                costcompressorup,
                costextractorup,
                costmisc
        };
        boolean[][] ups = {gotpuncherup,
                gotfilerup,
                gotuploaderup,
                gotcomputerup,
                gotdragonup,
                gotshipup,
                gotdriverup,
                gotserverup,
                gotgoogleup,
                gotzcorpup,
                gotfilegenup,
                gotdownloadup,
                gotcalculatorup,
                gotcompressorup,
                gotextractorup,
                gotmisc
        };

        // Stays -1 only when no name matches; the checks are separate ifs, but at most one can be
        // true for any string.
        int r=-1;
        if (name.equals("puncher"))
        {
            r = 0;
        }
        if (name.equals("filer"))
        {
            r = 1;
        }
        if (name.equals("uploader"))
        {
            r = 2;
        }
        if (name.equals("computer"))
        {
            r = 3;
        }
        if (name.equals("dragon"))
        {
            r = 4;
        }
        if (name.equals("ship"))
        {
            r = 5;
        }
        if (name.equals("driver"))
        {
            r = 6;
        }
        if (name.equals("server"))
        {
            r = 7;
        }
        if (name.equals("google"))
        {
            r = 8;
        }
        if (name.equals("zcorp"))
        {
            r = 9;
        }
        if (name.equals("filegen"))
        {
            r = 10;
        }
        if (name.equals("download"))
        {
            r = 11;
        }
        if (name.equals("calculator"))
        {
            r = 12;
        }
        if (name.equals("compressor"))
        {
            r = 13;
        }
        if (name.equals("extractor"))
        {
            r = 14;
        }
        if (name.equals("misc"))
        {
            r = 15;
        }

        if (r == -1) {
            GUI.outln("You gave us a upgrade that we don't know. Please use a valid upgrade.");
        } else {

            // Working copies of the chosen row; the fixed length of five relies on every track
            // having exactly five tiers, as all rows here do.
            long[] costs = {0, 0, 0, 0, 0};
            boolean[] upgrades = {false, false, false, false, false};

            // prices[0].length bounds the copy for every row, which relies on all rows having the
            // same length.
            for (int i = 0; i < prices[0].length; i++) {
                costs[i] = prices[r][i];
            }

            for (int u = 0; u < ups[0].length; u++) {
                // Because this is a copy, the stored flag array stays untouched until the
                // assignment block below swaps this new array in.
                upgrades[u] = ups[r][u];
            }

            // index ends up at the tier right after the last one bought
            int index = 0;
            // allTrue drops to false on any unbought tier and keeps costs[index] from being read
            // at index 5 once the row is complete. Example: flags {true, true, false, false,
            // false} give index 2, so the third tier's price is charged.
            boolean allTrue = true;
            for (int i=0; i< upgrades.length; i++) {
                if (upgrades[i]) {
                    index = i+1;
                } else {
                    allTrue = false;
                }
            }
            if (!allTrue) {
                // Example: filer with nothing bought and zs of 80000 gives index 0 and a cost of
                // 70000; the purchase succeeds and GUI.z drops to 10000.
                long cost = costs[index];
                // An equal balance is enough; with less, nothing changes and the required cost is
                // printed.
                if (zs >= cost) {
                    GUI.z -= cost;
                    upgrades[index] = true;
                    // Writing the copy back to the matching field is what makes the purchase
                    // stick; without it GUI.z would be charged while the stored flags stayed the
                    // same. An array returned earlier by getList still holds the old flags.
                    if (r == 0) {
                        gotpuncherup = upgrades;
                    }
                    if (r == 1) {
                        gotfilerup = upgrades;
                    }
                    if (r == 2) {
                        gotuploaderup = upgrades;
                    }
                    if (r == 3) {
                        gotcomputerup = upgrades;
                    }
                    if (r == 4) {
                        gotdragonup = upgrades;
                    }
                    if (r == 5) {
                        gotshipup = upgrades;
                    }
                    if (r == 6) {
                        gotdriverup = upgrades;
                    }
                    if (r == 7) {
                        gotserverup = upgrades;
                    }
                    if (r == 8) {
                        gotgoogleup = upgrades;
                    }
                    if (r == 9) {
                        gotzcorpup = upgrades;
                    }
                    if (r == 10) {
                        gotfilegenup = upgrades;
                    }
                    if (r == 11) {
                        gotdownloadup = upgrades;
                    }
                    if (r == 12) {
                        gotcalculatorup = upgrades;
                    }
                    if (r == 13) {
                        gotcompressorup = upgrades;
                    }
                    if (r == 14) {
                        gotextractorup = upgrades;
                    }
                    if (r == 15) {
                        gotmisc = upgrades;
                    }
                    GUI.outln("You bought an upgrade!");
                } else {
                    GUI.outln("You do not have enough zs to buy this upgrade. You need: " + cost + " zs.");
                }
            } else {
                // Reached only when all five flags of the row are true, and no zs are taken.
                GUI.outln("You already have all of the upgrades for this upgrade path. Sorry!");

            }
        }
    }

    /**
     * Lists every tier, bought or not, whose price is at or below Towers.highestzs, row by row in
     * track order, with its label and price.
     */
    public static void upgrades() {
        long[][] prices = {costpuncherup,
                costfilerup,
                costuploaderup,
                costcomputerup,
                costdragonup,
                costshipup,
                costdriverup,
                costserverup,
                costgoogleup,
                costzcorpup,
                costfilegenup,
                costdownloadup,
                costcalculatorup,
                costcompressorup,
                costextractorup,
                costmisc
        };

        String[][] upsn = {puncherup,
                filerup,
                uploaderup,
                computerup,
                dragonup,
                shipup,
                driverup,
                serverup,
                googleup,
                zcorpup,
                filegenup,
                downloadup,
                calculatorup,
                compressorup,
                extractorup,
                miscup
        };

        GUI.outln("Upgrades have seen: ");
        for (int r=0; r<prices.length; r++) {
            for (int c=0; c<prices[0].length; c++) {
                if (Towers.highestzs >= prices[r][c])
                GUI.outln(upsn[r][c] + " - " + prices[r][c]);
            }
        }
    }
    /**
     * Prints the label of each bought tier in the same track and tier order as upgrades; if
     * nothing is bought, only the header appears.
     */
    public static void myupgrades() {
        GUI.outln("Upgrades:");
        boolean[][] ups = {gotpuncherup,
                gotfilerup,
                gotuploaderup,
                gotcomputerup,
                gotdragonup,
                gotshipup,
                gotdriverup,
                gotserverup,
                gotgoogleup,
                gotzcorpup,
                gotfilegenup,
                gotdownloadup,
                gotcalculatorup,
                gotcompressorup,
                gotextractorup,
                gotmisc
        };

        String[][] upsn = {puncherup,
                filerup,
                uploaderup,
                computerup,
                dragonup,
                shipup,
                driverup,
                serverup,
                googleup,
                zcorpup,
                filegenup,
                downloadup,
                calculatorup,
                compressorup,
                extractorup,
                miscup
        };
        for (int r=0; r<ups.length; r++) {
            for (int c=0; c<ups[0].length; c++) {
                if (ups[r][c])
                    GUI.outln(upsn[r][c]);
            }
        }
    }

    /**
     * Returns the bonus fraction for the named track from how many of its tiers are bought, not
     * which ones, e.g. 0.1 after the first generator tier. The name must be one of the sixteen
     * names, or r stays -1 and ups[r] throws ArrayIndexOutOfBoundsException.
     */
    public static double multiplier(String name) {
        int r=-1;
        if (name.equals("puncher"))
        {
            r = 0;
        }
        if (name.equals("filer"))
        {
            r = 1;
        }
        if (name.equals("uploader"))
        {
            r = 2;
        }
        if (name.equals("computer"))
        {
            r = 3;
        }
        if (name.equals("dragon"))
        {
            r = 4;
        }
        if (name.equals("ship"))
        {
            r = 5;
        }
        if (name.equals("driver"))
        {
            r = 6;
        }
        if (name.equals("server"))
        {
            r = 7;
        }
        if (name.equals("google"))
        {
            r = 8;
        }
        if (name.equals("zcorp"))
        {
            r = 9;
        }
        if (name.equals("filegen"))
        {
            r = 10;
        }
        if (name.equals("download"))
        {
            r = 11;
        }
        if (name.equals("calculator"))
        {
            r = 12;
        }
        if (name.equals("compressor"))
        {
            r = 13;
        }
        if (name.equals("extractor"))
        {
            r = 14;
        }
        if (name.equals("misc"))
        {
            r = 15;
        }

        boolean[][] ups = {gotpuncherup,
                gotfilerup,
                gotuploaderup,
                gotcomputerup,
                gotdragonup,
                gotshipup,
                gotdriverup,
                gotserverup,
                gotgoogleup,
                gotzcorpup,
                gotfilegenup,
                gotdownloadup,
                gotcalculatorup,
                gotcompressorup,
                gotextractorup,
                gotmisc
        };

        // Counts bought tiers anywhere in the row; because upgrade buys tiers in order, this
        // equals the number of the highest tier reached.
        int numTrue = 0;
        double mult = 0;

        for (int c=0; c<ups[0].length; c++) {
            if (ups[r][c])
                numTrue += 1;
        }

        // Generator rows map counts 1 to 5 onto 0.1, 0.2, 0.6, 1.0 and 2.0, and misc, row 15, maps
        // them onto 0.2, 0.5, 1.0, 2.0 and 3.0. Exactly one branch matches any count from 0 to 5.
        // Example: dragon with three tiers returns 0.6, misc with three returns 1.0.
        if (numTrue == 0)
        {
            mult = 0;
        }
        if ((numTrue == 1) && (r != 15))
        {
            mult = 0.1;
        }
        if ((numTrue == 2) && (r != 15))
        {
            mult = 0.2;
        }
        if ((numTrue == 3) && (r != 15))
        {
            mult = 0.6;
        }
        if ((numTrue == 4) && (r != 15))
        {
            mult = 1.0;
        }
        if ((numTrue == 5) && (r != 15))
        {
            mult = 2.0;
        }
        if ((numTrue == 1) && (r == 15))
        {
            mult = 0.2;
        }
        if ((numTrue == 2) && (r == 15))
        {
            mult = 0.5;
        }
        if ((numTrue == 3) && (r == 15))
        {
            mult = 1.0;
        }
        if ((numTrue == 4) && (r == 15))
        {
            mult = 2.0;
        }
        if ((numTrue == 5) && (r == 15))
        {
            mult = 3.0;
        }
        return mult;
    }

    /**
     * Builds a new outer array whose rows are the current flag arrays themselves, in the shared
     * row order. Because upgrade replaces a field with a new array on each purchase, a result kept
     * from before a purchase goes on showing the older flags.
     */
    public static boolean[][] getList() {

        boolean[][] ups = {gotpuncherup,
                gotfilerup,
                gotuploaderup,
                gotcomputerup,
                gotdragonup,
                gotshipup,
                gotdriverup,
                gotserverup,
                gotgoogleup,
                gotzcorpup,
                gotfilegenup,
                gotdownloadup,
                gotcalculatorup,
                gotcompressorup,
                gotextractorup,
                gotmisc
        };

        return ups;
    }
}
