/**
 * Calls detection.check() in a loop with no delay. It stops only when its thread does.
 */
final class DetectionChecker implements Runnable {
    @Override
    public void run() {
        while (true) {
            detection.check();
        }
    }
}
