/**
 * Keeps the tower shop's state in static fields: one owned count, one current price and one
 * per-unit Zs-per-second rate for each of fifteen tower kinds, all acting on the balance in GUI.z.
 * buy and sell find a tower by its exact name through an if-else chain. They check the balance or
 * the owned count, move Zs out of or into GUI.z, rescale that tower's price and report through
 * GUI.outln. mytowers prints the towers owned with their total output, and towers prints the price
 * list filtered by highestzs. Every tower follows the same pattern, so adding one needs a field in
 * each group plus a branch in all four methods.
 */
public class Towers
{
/**
 * Owned counts start at zero; buy increments them and sell checks for at least one before
 * decrementing, so neither method takes a count below zero.
 */
static int numpuncher = 0; // Cost 1000f
static int numfiler = 0; // Cost 12000g
static int numuploader = 0; // Cost 23000g
static int numcomputer = 0; // Cost 45000g
static int numdragon = 0; // Cost 68000g
static int numship = 0; // Cost 120000g
static int numdriver = 0; // Cost 800000g
static int numserver = 0; // Cost 1700000g
static int numgoogle = 0; // Cost 15000000g
static int numzcorp = 0; // Cost 80000000g
static int numfilegen = 0; // Cost 260000000g
static int numdownload = 0; // Cost 870000000g
static int numcalculator = 0; // Cost 3000000000g
static int numcompressor = 0; // Cost 15600000000g
static int numextractor = 0; // Cost 95000000000g

/**
 * Current price of the next unit of each tower; each starts at its base price and changes with
 * every successful buy and sell of that tower.
 */
static long costpuncher = 1000;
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
/**
 * Literals from here on exceed Integer.MAX_VALUE (2147483647), so they need the l suffix to
 * compile as long constants.
 */
static long costcalculator = 3000000000l;
static long costcompressor = 15600000000l;
static long costextractor = 95000000000l;

/**
 * Zs per second earned by a single unit of each tower; mytowers multiplies these by the owned
 * count when it prints totals.
 */
static int zpspuncher = 50;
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
 * Compared against each current price in towers to decide which entries are listed; at its initial
 * 0 no tower qualifies.
 */
static long highestzs = 0;

    // Each purchase raises that tower's price by 10%.
    public static void buy(String name)
    {
        // The balance is read once into zs for the affordability check, while the deduction writes
        // straight to GUI.z; only one branch runs per call, so the two never drift apart.
        long zs = GUI.z;

        // Names match exactly and case-sensitively; a null name throws NullPointerException at
        // this first equals, and an unknown name falls through to the final else.
        if(name.equals("puncher"))
        {
            if(zs >= costpuncher)
            {
                numpuncher++;
                // The deduction uses the price before it is raised, so the player pays the amount
                // that was checked and shown.
                GUI.z -= costpuncher;
                // The 10% increase is truncated to a whole number before it is added: 1000 becomes
                // 1000 + 100 = 1100, and a second purchase gives 1100 + 110 = 1210.
                costpuncher = (long)(costpuncher*(.1))+costpuncher;
                GUI.outln("You have bought one puncher! Nice!");
            }
            else
            {
                // A failed purchase leaves the count, price and balance unchanged and only reports
                // the current price.
                GUI.outln("You do not have enough Zs to buy this. You need: " + costpuncher);
            }
        }
        else if(name.equals("filer"))
        {
            if(zs >= costfiler)
            {
                numfiler++;
                GUI.z -= costfiler;
                // Same truncated 10% step as for punchers: 12000 becomes 12000 + 1200 = 13200.
                costfiler = (long)(costfiler*(.1))+costfiler;
                GUI.outln("You have bought one filer! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costfiler);
            }
        }
        else if(name.equals("uploader"))
        {
            if(zs >= costuploader)
            {
                numuploader++;
                GUI.z -= costuploader;
                costuploader = (long)(costuploader*(.1))+costuploader;
                GUI.outln("You have bought one uploader! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costuploader);
            }
        }
        else if(name.equals("computer"))
        {
            if(zs >= costcomputer)
            {
                numcomputer++;
                GUI.z -= costcomputer;
                costcomputer = (long)(costcomputer*(.1))+costcomputer;
                GUI.outln("You have bought one computer! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcomputer);
            }
        }
        else if(name.equals("dragon"))
        {
            if(zs >= costdragon)
            {
                numdragon++;
                GUI.z -= costdragon;
                costdragon = (long)(costdragon*(.1))+costdragon;
                GUI.outln("You have bought one dragon! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdragon);
            }
        }
        else if(name.equals("ship"))
        {
            if(zs >= costship)
            {
                numship++;
                GUI.z -= costship;
                costship = (long)(costship*(.1))+costship;
                GUI.outln("You have bought one ship! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costship);
            }
        }
        else if(name.equals("driver"))
        {
            if(zs >= costdriver)
            {
                numdriver++;
                GUI.z -= costdriver;
                costdriver = (long)(costdriver*(.1))+costdriver;
                GUI.outln("You have bought one driver! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdriver);
            }
        }
        else if(name.equals("server"))
        {
            if(zs >= costserver)
            {
                numserver++;
                GUI.z -= costserver;
                costserver = (long)(costserver*(.1))+costserver;
                GUI.outln("You have bought one server! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costserver);
            }
        }
        else if(name.equals("google"))
        {
            if(zs >= costgoogle)
            {
                numgoogle++;
                GUI.z -= costgoogle;
                costgoogle = (long)(costgoogle*(.1))+costgoogle;
                GUI.outln("You have bought one google! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costgoogle);
            }
        }
        else if(name.equals("zcorp"))
        {
            if(zs >= costzcorp)
            {
                numzcorp++;
                GUI.z -= costzcorp;
                costzcorp = (long)(costzcorp*(.1))+costzcorp;
                GUI.outln("You have bought one zcorp! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costzcorp);
            }
        }
        else if(name.equals("filegen"))
        {
            if(zs >= costfilegen)
            {
                numfilegen++;
                GUI.z -= costfilegen;
                costfilegen = (long)(costfilegen*(.1))+costfilegen;
                GUI.outln("You have bought one filegen! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costfilegen);
            }
        }
        else if(name.equals("download"))
        {
            if(zs >= costdownload)
            {
                numdownload++;
                GUI.z -= costdownload;
                costdownload = (long)(costdownload*(.1))+costdownload;
                GUI.outln("You have bought one download! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costdownload);
            }
        }
        else if(name.equals("calculator"))
        {
            if(zs >= costcalculator)
            {
                numcalculator++;
                GUI.z -= costcalculator;
                // At 3000000000 the step adds 300000000, giving 3300000000, which stays well
                // inside the long range.
                costcalculator = (long)(costcalculator*(.1))+costcalculator;
                GUI.outln("You have bought one calculator! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcalculator);
            }
        }
        else if(name.equals("compressor"))
        {
            if(zs >= costcompressor)
            {
                numcompressor++;
                GUI.z -= costcompressor;
                costcompressor = (long)(costcompressor*(.1))+costcompressor;
                GUI.outln("You have bought one compressor! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costcompressor);
            }
        }
        else if(name.equals("extractor"))
        {
            if(zs >= costextractor)
            {
                numextractor++;
                GUI.z -= costextractor;
                // For the dearest tower, 95000000000 rises to 104500000000 after one purchase.
                costextractor = (long)(costextractor*(.1))+costextractor;
                GUI.outln("You have bought one extractor! Nice!");
            }
            else
            {
                GUI.outln("You do not have enough Zs to buy this. You need: " + costextractor);
            }
        }
        else
        {
            // Reached for any name not in the chain; no count, price or balance changes.
            GUI.outln("Invalid paramater, " + name + ". This paramater is not a known tower so it could not be bought.");
        }
    }
    
    // Selling restores the previous price and refunds 80% of it.
    public static void sell(String name)
    {
        // Branches follow the same order and names as buy, and a null name again throws
        // NullPointerException at this first comparison.
        if(name.equals("puncher"))
        {
            // Selling needs at least one owned unit, so this method never takes a count negative.
            if(numpuncher>0)
            {
                numpuncher--;
                // Dividing by 1.1 in floating point and truncating steps the price back down
                // toward its value before the last purchase.
                long oldprice = (long)(costpuncher/1.1);
                // The refund is 80% of that lowered price, truncated, so an oldprice of 1000 gives
                // back 800.
                long back = (long)(oldprice*0.8);
                // back is already computed from oldprice, so crediting it before the price field
                // is overwritten does not change the amount.
                GUI.z = GUI.z + back;
                // Storing the lowered price means the next buy of this tower costs about what this
                // sale undid.
                costpuncher = oldprice;
                GUI.outln("You have sold a puncher for: " + back + " zs.");
            }
            else
            {
                // Nothing is refunded and the price stays the same when none of this tower are
                // owned.
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("filer"))
        {
            if(numfiler>0)
            {
                numfiler--;
                long oldprice = (long)(costfiler/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costfiler = oldprice;
                GUI.outln("You have sold a filer for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("uploader"))
        {
            if(numuploader>0)
            {
                numuploader--;
                long oldprice = (long)(costuploader/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costuploader = oldprice;
                GUI.outln("You have sold a uploader for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("computer"))
        {
            if(numcomputer>0)
            {
                numcomputer--;
                long oldprice = (long)(costcomputer/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costcomputer = oldprice;
                GUI.outln("You have sold a computer for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("dragon"))
        {
            if(numdragon>0)
            {
                numdragon--;
                long oldprice = (long)(costdragon/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costdragon = oldprice;
                GUI.outln("You have sold a dragon for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("ship"))
        {
            if(numship>0)
            {
                numship--;
                long oldprice = (long)(costship/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costship = oldprice;
                GUI.outln("You have sold a ship for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("driver"))
        {
            if(numdriver>0)
            {
                numdriver--;
                long oldprice = (long)(costdriver/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costdriver = oldprice;
                GUI.outln("You have sold a driver for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("server"))
        {
            if(numserver>0)
            {
                numserver--;
                long oldprice = (long)(costserver/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costserver = oldprice;
                GUI.outln("You have sold a server for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("google"))
        {
            if(numgoogle>0)
            {
                numgoogle--;
                long oldprice = (long)(costgoogle/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costgoogle = oldprice;
                GUI.outln("You have sold a google for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("zcorp"))
        {
            if(numzcorp>0)
            {
                numzcorp--;
                long oldprice = (long)(costzcorp/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costzcorp = oldprice;
                GUI.outln("You have sold a zcorp for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("filegen"))
        {
            if(numfilegen>0)
            {
                numfilegen--;
                long oldprice = (long)(costfilegen/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costfilegen = oldprice;
                GUI.outln("You have sold a filegen for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("download"))
        {
            if(numdownload>0)
            {
                numdownload--;
                long oldprice = (long)(costdownload/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costdownload = oldprice;
                GUI.outln("You have sold a download for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("calculator"))
        {
            if(numcalculator>0)
            {
                numcalculator--;
                long oldprice = (long)(costcalculator/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costcalculator = oldprice;
                GUI.outln("You have sold a calculator for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("compressor"))
        {
            if(numcompressor>0)
            {
                numcompressor--;
                long oldprice = (long)(costcompressor/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costcompressor = oldprice;
                GUI.outln("You have sold a compressor for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else if(name.equals("extractor"))
        {
            if(numextractor>0)
            {
                numextractor--;
                long oldprice = (long)(costextractor/1.1);
                long back = (long)(oldprice*0.8);
                GUI.z = GUI.z + back;
                costextractor = oldprice;
                GUI.outln("You have sold a extractor for: " + back + " zs.");
            }
            else
            {
                GUI.outln("You do not have any of this tower to sell.");
            }
        }
        else
        {
            // Unknown names leave every count, price and GUI.z untouched.
            GUI.outln("Invalid paramater, " + name + ". This paramater is not a known tower so it could not be sold.");
        }
    }
    /**
     * Prints one line for each tower kind with a non-zero count, showing the count and the count
     * times the per-unit rate; kinds not owned are skipped.
     */
    public static void mytowers()
    {
    	// The header is printed even when nothing is owned, in which case it is the only line of
    	// output.
    	GUI.outln("Format: Number of tower tower name zs per second zs per second");
    	if(numpuncher!=0)
    	{
    		// With 3 punchers this prints "3 punchers 150 zs per second." because 3 × 50 = 150.
    		GUI.outln(numpuncher + " punchers " + (zpspuncher*numpuncher) + " zs per second.");
    	}
    	if(numfiler!=0)
    	{
    		GUI.outln(numfiler + " filers " + (zpsfiler*numfiler) + " zs per second.");
    	}
    	if(numuploader!=0)
    	{
    		GUI.outln(numuploader + " uploaders " + (zpsuploader*numuploader) + " zs per second.");
    	}
    	if(numcomputer!=0)
    	{
    		GUI.outln(numcomputer + " computers " + (zpscomputer*numcomputer) + " zs per second.");
    	}
    	if(numdragon!=0)
    	{
    		GUI.outln(numdragon + " dragons " + (zpsdragon*numdragon) + " zs per second.");
    	}
    	if(numship!=0)
    	{
    		GUI.outln(numship + " ships " + (zpsship*numship) + " zs per second.");
    	}
    	if(numdriver!=0)
    	{
    		GUI.outln(numdriver + " drivers " + (zpsdriver*numdriver) + " zs per second.");
    	}
    	if(numserver!=0)
    	{
    		GUI.outln(numserver + " servers " + (zpsserver*numserver) + " zs per second.");
    	}
    	if(numgoogle!=0)
    	{
    		GUI.outln(numgoogle + " googles " + (zpsgoogle*numgoogle) + " zs per second.");
    	}
    	if(numzcorp!=0)
    	{
    		GUI.outln(numzcorp + " zcorps " + (zpszcorp*numzcorp) + " zs per second.");
    	}
    	if(numfilegen!=0)
    	{
    		GUI.outln(numfilegen + " filegens " + (zpsfilegen*numfilegen) + " zs per second.");
    	}
    	if(numdownload!=0)
    	{
    		GUI.outln(numdownload + " downloads " + (zpsdownload*numdownload) + " zs per second.");
    	}
    	if(numcalculator!=0)
    	{
    		GUI.outln(numcalculator + " calculators " + (zpscalculator*numcalculator) + " zs per second.");
    	}
    	if(numcompressor!=0)
    	{
    		GUI.outln(numcompressor + " compressors " + (zpscompressor*numcompressor) + " zs per second.");
    	}
    	if(numextractor!=0)
    	{
    		GUI.outln(numextractor + " extractors " + (zpsextractor*numextractor) + " zs per second.");
    	}
    }
    /**
     * Prints the current price of each tower whose price is at most highestzs; because buy raises
     * prices, a tower can drop off this list after it is bought.
     */
    public static void towers()
    {
    	// Each check is independent, so several towers can appear at once and they always come out
    	// in this fixed order.
    	if(highestzs>=costpuncher)
    	{
    		GUI.outln("puncher - " + costpuncher + " zs.");
    	}
    	if(highestzs>=costfiler)
    	{
    		GUI.outln("filer - " + costfiler + " zs.");
    	}
    	if(highestzs>=costuploader)
    	{
    		GUI.outln("uploader - " + costuploader + " zs.");
    	}
    	if(highestzs>=costcomputer)
    	{
    		GUI.outln("computer - " + costcomputer + " zs.");
    	}
    	if(highestzs>=costdragon)
    	{
    		GUI.outln("dragon - " + costdragon + " zs.");
    	}
    	if(highestzs>=costship)
    	{
    		GUI.outln("ship - " + costship + " zs.");
    	}
    	if(highestzs>=costdriver)
    	{
    		GUI.outln("driver - " + costdriver + " zs.");
    	}
    	if(highestzs>=costserver)
    	{
    		GUI.outln("server - " + costserver + " zs.");
    	}
    	if(highestzs>=costgoogle)
    	{
    		GUI.outln("google - " + costgoogle + " zs.");
    	}
    	if(highestzs>=costzcorp)
    	{
    		GUI.outln("zcorp - " + costzcorp + " zs.");
    	}
    	if(highestzs>=costfilegen)
    	{
    		GUI.outln("filegen - " + costfilegen + " zs.");
    	}
    	if(highestzs>=costdownload)
    	{
    		GUI.outln("download - " + costdownload + " zs.");
    	}
    	if(highestzs>=costcalculator)
    	{
    		GUI.outln("calculator - " + costcalculator + " zs.");
    	}
    	if(highestzs>=costcompressor)
    	{
    		GUI.outln("compressor - " + costcompressor + " zs.");
    	}
    	// highestzs is a long like the cost fields, so these comparisons hold for prices above the
    	// int range.
    	if(highestzs>=costextractor)
    	{
    		GUI.outln("extractor - " + costextractor + " zs.");
    	}
    }
}
