/**
 * Runnable that creates a new SimpleUI and makes it visible when run.
 */
final class SimpleUIStarter
    implements Runnable
{

    SimpleUIStarter()
    {
    }

    public void run()
    {
        (new SimpleUI()).setVisible(true);
    }
}
