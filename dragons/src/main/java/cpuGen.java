public class cpuGen {
    
    public static String createCPUElement(){
        return "air";
    }
    public static int createCPULevel (int l){
        return l;
    }
    static String cpuMove = "";
    /**
     * Keeps drawing random moves until one is not null and needs at most the CPU level.
     */
    public static String getMove(String cpuElement, int cpuLevel){
        attacks.movesNum();
        
        boolean cantUse = true;
        
        while (cantUse){
            cpuMove = attacks.randomMove();
            int levelNeeded = attacks.getLevel(cpuMove);
            if (levelNeeded>cpuLevel) cantUse=true;
            else if (cpuMove==null) cantUse = true;
            else cantUse = false;
        }
        return cpuMove;
    }

    
}
