/*
 * Moves a car sprite left across the GAME screen and keeps GAME's coordinate arrays in step with
 * it. runner builds a car and calls run directly. While getFPS.running is set, run starts a Timer
 * whose task fires every 10 ms. pause cancels that Timer and task, so it needs an earlier run that
 * created them.
 */
import java.util.Timer;
import java.util.TimerTask;

public class car extends TimerTask {
    
    /**
     * Pixels moved left on each tick, shown on the speed label and changed through setSpeed.
     */
    static int speed = 1;
    private static Timer time;
    private static TimerTask tt;
    private static car c;
    
    @Override
    public void run(){
        if (getFPS.running){
            time = new Timer();
            time.schedule(tt = new TimerTask(){
                @Override
                public void run(){
                    
                    GAME.cSpeed.setText("Car Speed: "+speed);
                    GAME.carX-=speed;

                    GAME.car1.setBounds(GAME.carX, GAME.carY, 100, 50);
                    calcXs();
                    calcYs();

                    // wrap the car back to the right side once it leaves the screen
                    if (GAME.carX<=-100){
                        // The car is 100 wide, so carX -100 puts its right edge at x 0; it then
                        // restarts offscreen at x 2000, y 600.
                        GAME.carX=2000;
                        GAME.carY=600;
                        GAME.car1.setBounds(GAME.carX, GAME.carY, 100, 50);
                    }
                    
                }
            },0,10);

        }
        
    }
    public static void runner(){
        c = new car();
        c.run();
    }
    public static void pause(){
        c = null;
        time.cancel();
        tt.cancel();
        time.purge();
        tt = null;
        time = null;
    }
    /**
     * Overwrites GAME.carXs in place; with carX 100, xs[0..50] run 100 to 150, then xs[51] is 99
     * and xs[100] is 50, repeating downward.
     */
    public static void calcXs(){
        int tX = GAME.carX;
        int[] xs = GAME.carXs;
        int counter = 0;
        boolean us = false;
        for (int r = 0;r<xs.length;r++){
            
            if (counter==51){
                us = true;
                counter = 1;
            }
            if (us == true){
                xs[r]=tX-counter;
                counter++;
            }
            else {
                xs[r]=tX+counter;
                counter++;
            }

            
        }
        GAME.carXs = xs;
    }
    /**
     * Same pattern as calcXs with 26: carY to carY+25, then carY-1 down to carY-25 repeated.
     */
    public static void calcYs(){
        int tY = GAME.carY;
        int[] ys = GAME.carYs;
        int counter = 0;
        boolean us = false;
        for (int r = 0;r<ys.length;r++){
            
            if (counter==26){
                us = true;
                counter = 1;
            }
            if (us == true){
                ys[r]=tY-counter;
                counter++;
            }
            else {
                ys[r]=tY+counter;
                counter++;
            }

            
        }
        GAME.carYs = ys;
    }
    public static void setSpeed(int s){
        speed = s;
    }
    public static int getSpeed(){
        return speed;
    }
}
