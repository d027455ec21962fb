/**
 * Runnable that calls TextDemo's static createAndShowGUI method when run.
 */
final class TextDemoStarter
    implements Runnable
{

    TextDemoStarter()
    {
    }

    public void run()
    {
        TextDemo.createAndShowGUI();
    }
}
