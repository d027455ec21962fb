/**
 * Has all towers and their attributes. This is a core file.
 */
public class Towers {
    /**
     * Counts start at zero and are changed only by buy (plus one) and sell (minus one). Sell
     * checks that a count is above zero before lowering it, so within this class no count goes
     * below zero.
     */
    static int numpuncher = 0; //number of each type of tower
    static int numfiler = 0;
    static int numuploader = 0;
    static int numcomputer = 0;
    static int numdragon = 0;
    static int numship = 0;
    static int numdriver = 0;
    static int numserver = 0;
    static int numgoogle = 0;
    static int numzcorp = 0;
    static int numfilegen = 0;
    static int numdownload = 0;
    static int numcalculator = 0;
    static int numcompressor = 0;
    static int numextractor = 0;
    /**
     * Current prices, which change during play. Each purchase raises a price by a tenth, truncated
     * to a whole number, and each sale divides it by 1.1. Prices past the int range need the L
     * suffix, e.g. 3000000000 is above the int maximum 2147483647.
     */
    static long costpuncher = 1000; //cost of each type of tower (in Zs)
    static long costfiler = 12000;
    static long costuploader = 23000;
    static long costcomputer = 45000;
    static long costdragon = 68000;
    static long costship = 120000;
    static long costdriver = 800000;
    static long costserver = 1700000;
    static long costgoogle = 15000000;
    static long costzcorp = 80000000;
    static long costfilegen = 260000000;
    static long costdownload = 870000000;
    static long costcalculator = 3000000000L;
    static long costcompressor = 15600000000L;
    static long costextractor = 95000000000L;
    /**
     * Output of one tower of each type. These are not reassigned anywhere in this class; mytowers
     * multiplies them by the matching count.
     */
    static int zpspuncher = 50; //Zs per second of each type of tower
    static int zpsfiler = 550;
    static int zpsuploader = 870;
    static int zpscomputer = 1690;
    static int zpsdragon = 2980;
    static int zpsship = 3600;
    static int zpsdriver = 7890;
    static int zpsserver = 16560;
    static int zpsgoogle = 43880;
    static int zpszcorp = 101670;
    static int zpsfilegen = 116380;
    static int zpsdownload = 160980;
    static int zpscalculator = 240670;
    static int zpscompressor = 323980;
    static int zpsextractor = 430780;   
    /**
     * In this class it is only read, by towers, which compares it against each current cost to
     * decide which entries to print.
     */
    static long highestzs = 0; //highest amount of zs you have ever had (used to determine what towers should be shown to you)
    
    /**
     * Buys one of the tower entered as a parameter, as long as there is enough Zs.
     * @param name , the name of the tower to buy.
     */
    public static void buy(String name){
        // The balance is read once for the affordability checks below. Only one branch runs per
        // call, so this snapshot matches GUI.z when it is compared.
        long zs = GUI.z;
        // Names match exactly and case-sensitively, so "Puncher" falls through to the final else.
        // A null name throws NullPointerException here because equals is called on it. At most one
        // branch of the chain runs per call.
        if(name.equals("puncher")){ //if the item entered as a parameter was a puncher, then it will execute the following code. Otherwise it will jump to the next else if (it continues until it finds the right name)
            // A balance exactly equal to the price is enough, since the test is >=.
            if(zs >= costpuncher){ //if you have enough Zs
                numpuncher++; //adds to the number of puncher you have
                // The charge must come before the price update on the next line; in the other
                // order the buyer would pay the raised price instead of the shown one.
                GUI.z = GUI.z - costpuncher; //take the price of the tower (puncher) from your total zs
                // The tenth is computed in double and cast to long, which truncates. Starting at
                // 1000: 1000*0.1 = 100, giving 1100; then 1100 gives 1210; and 1331*0.1 = 133.1 is
                // cut to 133, giving 1464.
                costpuncher = (long) (costpuncher*0.1) + costpuncher; //determine the new price of the tower
                GUI.outln("You have bought one puncher! Nice!");
            }
            else{ //if you do not have enough zs
                // Nothing changes on this path; the message reports the unchanged current price.
                GUI.outln("You do not have enough Zs to buy this. You need: " + costpuncher); //print out that you need more Zs
            }
        }
        else if(name.equals("filer")){   //the following code is repeated for all towers
            if(zs >= costfiler){
                numfiler++;
                GUI.z = GUI.z - costfiler;
                // The same truncated tenth is used; the new price is what the next purchase and
                // the next sale in this class work from.
                costfiler = (long) (costfiler*0.1) + costfiler; //the cost of a filer is increased after each purchase of a filer.
                GUI.outln("You have bought one filer! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costfiler);
            }
        }
        else if(name.equals("uploader")){
            if(zs >= costuploader){                            
                numuploader++;                               
                GUI.z = GUI.z - costuploader; 
                // From the starting price of 23000, one purchase sets the uploader price to 23000
                // + 2300 = 25300.
                costuploader = (long) (costuploader*0.1) + costuploader;
                GUI.outln("You have bought one uploader! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costuploader);
            }
        }
        else if(name.equals("computer")){
            if(zs >= costcomputer){
                numcomputer++;
                GUI.z = GUI.z - costcomputer;
                costcomputer = (long) (costcomputer*0.1) + costcomputer;
                GUI.outln("You have bought one computer! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcomputer);
            }
        }
        else if(name.equals("dragon")){
            if(zs >= costdragon){                
                numdragon++;                        
                GUI.z = GUI.z - costdragon;
                // From the starting price of 68000, a purchase raises the dragon price to 74800.
                costdragon = (long) (costdragon*0.1) + costdragon;
                GUI.outln("You have bought one dragon! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdragon);
            }
            
        }
        else if(name.equals("ship")){
            if(zs >= costship){ 
                numship++;                                                                            
                // Balance is lowered by the pre-raise price, e.g. 120000 for the first ship,
                // before costship becomes 132000.
                GUI.z = GUI.z - costship;
                costship = (long) (costship*0.1) + costship;
                GUI.outln("You have bought one ship! Nice!");
             
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costship);
            }
        }
        else if(name.equals("driver")){
            if(zs >= costdriver){            
                numdriver++;                  
                GUI.z = GUI.z - costdriver;
                // From the starting price of 800000, a purchase raises the driver price to 880000.
                costdriver = (long) (costdriver*0.1) + costdriver;
                GUI.outln("You have bought one driver! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdriver);
            }
            
        }
        else if(name.equals("server")){
            if(zs >= costserver){
                numserver++;                                       
                GUI.z = GUI.z - costserver;
                costserver = (long) (costserver*0.1) + costserver;
                GUI.outln("You have bought one server! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costserver);
            }
        }
        else if(name.equals("google")){
            if(zs >= costgoogle){
                numgoogle++;
                GUI.z = GUI.z - costgoogle;
                // From the starting price of 15000000, one purchase moves the google price to
                // 16500000.
                costgoogle = (long) (costgoogle*0.1) + costgoogle;
                GUI.outln("You have bought one google! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costgoogle);
            }
        }
        else if(name.equals("zcorp")){
            if(zs >= costzcorp){
                numzcorp++;                                  
                GUI.z = GUI.z - costzcorp;
                // From the starting price of 80000000, a purchase raises the zcorp price to
                // 88000000.
                costzcorp = (long) (costzcorp*0.1) + costzcorp;
                GUI.outln("You have bought one zcorp! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costzcorp);
            }
        }
        else if(name.equals("filegen")){
            if(zs >= costfilegen){
                numfilegen++;                                          
                GUI.z = GUI.z - costfilegen;
                // 260000000 becomes 286000000 after one filegen purchase.
                costfilegen = (long) (costfilegen*0.1) + costfilegen;
                GUI.outln("You have bought one filegen! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costfilegen);
            }
        }
        else if(name.equals("download")){
            if(zs >= costdownload){
                numdownload++;                                
                GUI.z = GUI.z - costdownload;
                costdownload = (long) (costdownload*0.1) + costdownload;
                GUI.outln("You have bought one download! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdownload);
            }
        }
        else if(name.equals("calculator")){
            if(zs >= costcalculator){
                numcalculator++;                                          
                GUI.z = GUI.z - costcalculator;
                // 3000000000 becomes 3300000000; both already exceed the int range, which is why
                // this price field is long.
                costcalculator = (long) (costcalculator*0.1) + costcalculator;
                GUI.outln("You have bought one calculator! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcalculator);
            }
        }
        else if(name.equals("compressor")){
            if(zs >= costcompressor){
                numcompressor++;
                GUI.z = GUI.z - costcompressor;
                // 15600000000 becomes 17160000000 after the first compressor.
                costcompressor = (long) (costcompressor*0.1) + costcompressor;
                GUI.outln("You have bought one compressor! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcompressor);
            }
        }
        else if(name.equals("extractor")){
            if(zs >= costextractor){
                numextractor++;
                GUI.z = GUI.z - costextractor;
                // 95000000000 becomes 104500000000 after the first extractor.
                costextractor = (long) (costextractor*0.1) + costextractor;
                GUI.outln("You have bought one extractor! Nice!");
            }
            else{
                GUI.outln("You do not have enough Zs to buy this. You need: " + costextractor);
            }
        }        
        else{ //if the parameter was not a name of a tower
            // An unknown name changes no counts, prices or balance; it only prints this message.
            GUI.outln("Invalid paramater, " + name + ". This paramater is not a known tower so it could not be bought.");
        }
    }
    /**
     * Sells the tower that is entered as a parameter, as long as you have at least one of that tower. You cannot sell for max price but you can always buy for max price
     * @param name , the name of the tower to sell.
     */
    public static void sell(String name){
        // Same exact, case-sensitive matching as buy; a null name throws at this first equals
        // call.
        if(name.equals("puncher")){
            // Selling needs at least one owned; with zero, the else branch prints a message and
            // nothing changes.
            if(numpuncher > 0){ //if you have at least one puncher
                // The count is lowered first. The price steps below do not read the count, so this
                // order does not affect the result.
                numpuncher--; //take away one of that tower
                // Undoes one purchase's 10% raise by dividing by 1.1. This is floating-point
                // division followed by a truncating cast, so the result can land slightly under
                // the earlier price. For example, a price of 1100 gives about 1000 here, possibly
                // 999.
                long oldprice = (long) (costpuncher/1.1); //finds the previous price, cost of tower before you bought it
                // The refund is 80% of the restored price, truncated. A restored price near 1000
                // refunds about 800, so a buy followed by a sell loses roughly a fifth of the
                // purchase price.
                long back = (long) (oldprice*0.8); //calculates how much you get back, which is 80% of the previous price (because you sell for less than your bought for)
                GUI.z = GUI.z + back; //adds the caculated amount back to your Zs
                // The lowered price becomes the current one, so the next purchase costs about what
                // the sold one did.
                costpuncher = oldprice; //sets the new price to the previous price.
                GUI.outln("You have sold a puncher for: " + back + " zs.");
            }
            else{ //if you do not have enough of this tower to sell
                // The message does not name the tower; no state is changed.
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("filer")){ //the following code is repeated for all towers
            if(numfiler > 0){
                numfiler--;
                // A filer price of 13200 after one purchase returns to about 12000 here, and the
                // refund on the next line is about 9600.
                long oldprice = (long) (costfiler/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costfiler = oldprice;
                GUI.outln("You have sold a filer for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("uploader")){
            if(numuploader > 0){
                numuploader--;
                long oldprice = (long) (costuploader/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costuploader = oldprice;
                GUI.outln("You have sold a uploader for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("computer")){
            if(numcomputer > 0){
                numcomputer--;
                long oldprice = (long) (costcomputer/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costcomputer = oldprice;
                GUI.outln("You have sold a computer for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("dragon")){
            if(numdragon > 0){
                numdragon--;
                long oldprice = (long) (costdragon/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costdragon = oldprice;
                GUI.outln("You have sold a dragon for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }

        }
        else if(name.equals("ship")){
            if(numship > 0){
                numship--;
                // A ship price of 132000 goes back to about 120000, refunding about 96000.
                long oldprice = (long) (costship/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costship = oldprice;
                GUI.outln("You have sold a ship for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("driver")){
            if(numdriver > 0){
                numdriver--;
                long oldprice = (long) (costdriver/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costdriver = oldprice;
                GUI.outln("You have sold a driver for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("server")){
            if(numserver > 0){
                numserver--;
                // The price is divided back even if it was never raised. In this class a count
                // above zero comes only from a purchase, so each sale pairs with an earlier raise.
                long oldprice = (long) (costserver/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costserver = oldprice;
                GUI.outln("You have sold a server for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("google")){
            if(numgoogle > 0){
                numgoogle--;
                long oldprice = (long) (costgoogle/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costgoogle = oldprice;
                GUI.outln("You have sold a google for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("zcorp")){
            if(numzcorp > 0){
                numzcorp--;
                // A zcorp price of 88000000 comes back to about 80000000, refunding about
                // 64000000.
                long oldprice = (long) (costzcorp/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costzcorp = oldprice;
                GUI.outln("You have sold a zcorp for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("filegen")){
            if(numfilegen > 0){
                numfilegen--;
                long oldprice = (long) (costfilegen/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costfilegen = oldprice;
                GUI.outln("You have sold a filegen for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("download")){
            if(numdownload > 0){
                numdownload--;
                long oldprice = (long) (costdownload/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costdownload = oldprice;
                GUI.outln("You have sold a download for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("calculator")){
            if(numcalculator > 0){
                numcalculator--;
                // Long price divided by double 1.1 gives a double, and the cast brings it back to
                // long. Values in this range stay well within long, e.g. about 3000000000 from
                // 3300000000.
                long oldprice = (long) (costcalculator/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costcalculator = oldprice;
                GUI.outln("You have sold a calculator for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("compressor")){
            if(numcompressor > 0){
                numcompressor--;
                // The compressor price of 17160000000 after one purchase is divided back to about
                // 15600000000.
                long oldprice = (long) (costcompressor/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costcompressor = oldprice;
                GUI.outln("You have sold a compressor for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("extractor")){
            if(numextractor > 0){
                numextractor--;  
                // The extractor price of 104500000000 after one purchase returns to about
                // 95000000000, with a refund near 76000000000.
                long oldprice = (long) (costextractor/1.1);
                long back = (long) (oldprice*0.8);
                GUI.z = GUI.z + back;
                costextractor = oldprice;
                GUI.outln("You have sold a extractor for: " + back + " zs.");
            }
            else{
                GUI.outln("You do not have any of this tower to sell.");
            }
        }        
        else{ //if the name entered was not a tower, then you clearly cannot sell them.
            // An unknown name changes no state; the message wording differs from buy only in
            // "sold".
            GUI.outln("Invalid paramater, " + name + ". This paramater is not a known tower so it could not be sold.");
        }
    }
    /**
     * Prints out a list of all the towers you own and how much Zs they give you per second
     */
    public static void mytowers(){
        // The header is printed on every call, even when no towers are owned.
        GUI.outln("Format: Number of tower tower name zs per second zs per second");
        // Types with a count of zero are skipped, so someone who owns nothing sees only the
        // header.
        if(numpuncher != 0){ //if you have at least one of the tower, print out a list of towers
            // Per-type output is rate times count in int arithmetic, e.g. 3 punchers give 50*3 =
            // 150. This is a per-type figure; no overall total is printed.
            GUI.outln(numpuncher + " punchers " + (zpspuncher*numpuncher) + " zs per second.");
        }
        if(numfiler != 0){
            GUI.outln(numfiler + " filers " + (zpsfiler*numfiler) + " zs per second.");
        } 
        if(numuploader != 0){
            GUI.outln(numuploader + " uploaders " + (zpsuploader*numuploader) + " zs per second.");
        } 
        if(numcomputer != 0){
            // 2 computers would print 1690*2 = 3380 zs per second.
            GUI.outln(numcomputer + " computers " + (zpscomputer*numcomputer) + " zs per second.");
        } 
        if(numdragon != 0){
            GUI.outln(numdragon + " dragons " + (zpsdragon*numdragon) + " zs per second.");
        }
        if(numship != 0){
            GUI.outln(numship + " ships " + (zpsship*numship) + " zs per second.");
        }
        if(numdriver != 0){
            // 4 drivers would print 7890*4 = 31560.
            GUI.outln(numdriver + " drivers " + (zpsdriver*numdriver) + " zs per second.");
        }
        if(numserver != 0){
            GUI.outln(numserver + " servers " + (zpsserver*numserver) + " zs per second.");
        }
        if(numgoogle != 0){
            GUI.outln(numgoogle + " googles " + (zpsgoogle*numgoogle) + " zs per second.");
        }
        if(numzcorp != 0){
            // With 10 zcorps, 101670*10 = 1016700 is printed.
            GUI.outln(numzcorp + " zcorps " + (zpszcorp*numzcorp) + " zs per second.");
        }
        if(numfilegen != 0){
            GUI.outln(numfilegen + " filegens " + (zpsfilegen*numfilegen) + " zs per second.");
        }
        if(numdownload != 0){
            GUI.outln(numdownload + " downloads " + (zpsdownload*numdownload) + " zs per second.");
        }
        if(numcalculator != 0){
            // The calculator rate is an int like the others, and 5 calculators print 240670*5 =
            // 1203350.
            GUI.outln(numcalculator + " calculators " + (zpscalculator*numcalculator) + " zs per second.");
        }
        if(numcompressor != 0){
            GUI.outln(numcompressor + " compressors " + (zpscompressor*numcompressor) + " zs per second.");
        }
        if(numextractor != 0){
            // The last type checked; 2 extractors would print 430780*2 = 861560.
            GUI.outln(numextractor + " extractors " + (zpsextractor*numextractor) + " zs per second.");
        }
    }
   /**
    * Prints out the towers whose current cost is at most the highest amount of zs you have ever had
    */ 
    public static void towers(){
        // A type is listed when the highest balance ever recorded is at least its current price,
        // so this list depends on both highestzs and purchase history. Because buying raises the
        // price, an entry can drop off: with highestzs at 1000, buying a puncher lifts its cost to
        // 1100, and the puncher is no longer listed until highestzs reaches 1100.
        if(highestzs >= costpuncher){ //if you have ever had enough zs for a tower, it will be shown
            // The printed price is the current one, the same amount buy would charge next.
            GUI.outln("puncher - " + costpuncher + " zs.");
        }
        if(highestzs >= costfiler){
            GUI.outln("filer - " + costfiler + " zs.");
        }
        if(highestzs >= costuploader){
            GUI.outln("uploader - " + costuploader + " zs.");
        }
        if(highestzs >= costcomputer){
            GUI.outln("computer - " + costcomputer + " zs.");
        }
        if(highestzs >= costdragon){
            GUI.outln("dragon - " + costdragon + " zs.");
        }
        if(highestzs >= costship){
            GUI.outln("ship - " + costship + " zs.");
        }
        // With highestzs at 900000, driver is listed at its starting 800000, while server at
        // 1700000 is not.
        if(highestzs >= costdriver){
            GUI.outln("driver - " + costdriver + " zs.");
        }
        if(highestzs >= costserver){
            GUI.outln("server - " + costserver + " zs.");
        }
        if(highestzs >= costgoogle){
            GUI.outln("google - " + costgoogle + " zs.");
        }
        // Each comparison is independent, so a selling-driven price drop can bring back an entry
        // that a purchase hid.
        if(highestzs >= costzcorp){
            GUI.outln("zcorp - " + costzcorp + " zs.");
        }
        if(highestzs >= costfilegen){
            GUI.outln("filegen - " + costfilegen + " zs.");
        }
        if(highestzs >= costdownload){
            GUI.outln("download - " + costdownload + " zs.");
        }
        if(highestzs >= costcalculator){
            GUI.outln("calculator - " + costcalculator + " zs.");
        }
        if(highestzs >= costcompressor){
            GUI.outln("compressor - " + costcompressor + " zs.");
        }
        // The largest starting price, 95000000000, so extractor appears only after a recorded
        // balance that high.
        if(highestzs >= costextractor){
            GUI.outln("extractor - " + costextractor + " zs.");
        }
    }
}
