/**
 * Starts the clock, movement and detection workers, then builds the window.
 */
final class GameStarter implements Runnable {
    @Override
    public void run() {
        Clock.runner();
        Movement.runner();
        detection.runner();
        new game();
    }
}
