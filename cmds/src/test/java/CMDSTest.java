/*
 * Tests CMDS and its friends window by starting CMDS.main before each test, finding the panel
 * inside the frame with the wanted title and sending lines through its text field on the event
 * dispatch thread, then reading only the text each line appended to the area. After each test
 * every frame is disposed, so the next test finds only its own windows. Commands that keep state
 * in files are checked against the files left in the working directory, and those files are
 * deleted first so a leftover one cannot change the reply.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives CMDS and its friends window as CMDS.main starts them: type a line, fire it, read the area. */
class CMDSTest {
    /**
     * Set again by start before each test.
     */
    static CMDS cmds;

    @BeforeEach
    void start() throws Exception {
        CMDS.main(new String[0]);
        cmds = panel("CMDS", CMDS.class);
    }

    @AfterEach
    void close() throws Exception {
        // Disposes the friends window too, not only the CMDS one.
        SwingUtilities.invokeAndWait(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
    }

    static <T> T panel(String title, Class<T> type) throws Exception {
        // A one-element array lets the lambda on the event dispatch thread hand its result back.
        Object[] found = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames())
                if (f.isDisplayable() && f.getTitle().equals(title))
                    for (Component c : ((JFrame) f).getContentPane().getComponents())
                        if (type.isInstance(c)) found[0] = c;
        });
        assertNotNull(found[0], title + " window");
        return type.cast(found[0]);
    }

    static String type(JTextField field, JTextArea area, String line) throws Exception {
        String[] out = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // Everything runs in one invokeAndWait and postActionEvent calls the listener at once,
            // so the substring from the old length holds just the echoed line and this command's
            // reply.
            int from = area.getDocument().getLength();
            field.setText(line);
            field.postActionEvent();
            out[0] = area.getText().substring(from);
        });
        return out[0];
    }

    static String cmd(String line) throws Exception {
        return type(cmds.textField, cmds.textArea, line);
    }

    static String read(String path) throws Exception {
        // Throws if the file is missing, which fails the test.
        return Files.readString(Path.of(path));
    }

    static void delete(String... paths) throws Exception {
        // deleteIfExists, so a file that is already gone is no error.
        for (String p : paths) Files.deleteIfExists(Path.of(p));
    }

    @Test
    void helpShowsModCommandsOnlyWhileAdminIsOn() throws Exception {
        String help = cmd("help");
        assertTrue(help.contains("roll <6|12>") && help.contains("friends - opens"));
        assertFalse(help.contains("|Mod Commands|"));
        // The same admin line toggles: the first call turns admin on, the second turns it off.
        assertTrue(cmd("admin ADMIN_PASSWORD").contains("Admin commands are now active."));
        assertTrue(cmd("help").contains("ban u:<user>* r:<reason>;"));
        assertTrue(cmd("admin ADMIN_PASSWORD").contains("Admin commands are now inactive."));
        assertFalse(cmd("help").contains("|Mod Commands|"));
        // A wrong password is answered as an unknown command.
        assertTrue(cmd("admin wrong").contains("Unknown command."));
    }

    @Test
    void nameAsksOrGreets() throws Exception {
        assertTrue(cmd("name").contains("What's your name?"));
        assertTrue(cmd("name Bob").contains("Hi Bob\n"));
    }

    @Test
    void rollGivesANumberOnTheDiceOrTheUsage() throws Exception {
        // Thirty rounds make an out-of-range roll likely to show; "(?s)" lets ".*" span the echoed
        // line, and "ROLL 12" checks upper case is accepted.
        for (int i = 0; i < 30; i++) {
            assertTrue(cmd("roll 6").matches("(?s).*\\(6 Sided\\) We rolled the number [1-6]\n"));
            assertTrue(cmd("ROLL 12").matches("(?s).*\\(12 Sided\\) We rolled the number ([1-9]|1[0-2])\n"));
        }
        assertTrue(cmd("roll").contains("Please give us the number 6 or 12"));
    }

    @Test
    void flipAndInfo() throws Exception {
        assertTrue(cmd("flip").matches("(?s).*We got: (Heads|Tails)\n"));
        assertTrue(cmd("info").contains("This is CMDS."));
    }

    @Test
    void slotsVerdictFollowsTheSevens() throws Exception {
        for (int i = 0; i < 50; i++) {
            // lines[0] is the echoed command, lines[1] three digits joined by "-", lines[2] the
            // verdict; the count of 7s picks the expected verdict, so "7-3-7" has two and expects
            // "two sevens".
            String[] lines = cmd("slots").split("\n");
            assertTrue(lines[1].matches("[1-9]-[1-9]-[1-9]"));
            long sevens = lines[1].chars().filter(c -> c == '7').count();
            String[] verdicts = { "No sevens", "one seven", "two sevens", "You won!" };
            assertTrue(lines[2].contains(verdicts[(int) sevens]), lines[1] + " " + lines[2]);
        }
    }

    @Test
    void rpsTakesEveryFormAndRejectsOthers() throws Exception {
        for (String c : new String[] { "r", "rock", "p", "paper", "s", "scissors" })
            assertTrue(cmd("rps " + c).matches("(?s).*(Tie!|I win|you win).*"), c);
        assertTrue(cmd("rps x").contains("Invalid arguments."));
    }

    @Test
    void punishmentsNeedAdminAndWriteOneFileEach() throws Exception {
        // Each row gives the command, its folder under "Punishments [Staff]" and the exact file
        // text expected for reason spam.
        String[][] kinds = { { "ban", "PermBans", "Reason for perm ban: spam" },
                { "ipban", "IP-Bans", "Reason for IP-Ban: spam" },
                { "mute", "PermMutes", "Reason for Perm-Mute: spam" } };
        // Old files go first, since an existing file gets the "already" reply.
        for (String[] k : kinds) delete("Punishments [Staff]/" + k[1] + "/bob.txt");
        delete("Punishments [Staff]/PermMutes/urban.txt", "Punishments [Staff]/PermBans/urban.txt");
        assertTrue(cmd("ban u:bob* r:spam;").contains("Unknown command."));
        cmd("admin ADMIN_PASSWORD");
        for (String[] k : kinds) {
            // Here the user ends at "*" and the reason at ";".
            cmd(k[0] + " u:bob* r:spam;");
            assertEquals(k[2] + "\n", read("Punishments [Staff]/" + k[1] + "/bob.txt"));
            assertTrue(cmd(k[0] + " u:bob* r:again;").contains("already"));
            // Without "r:" the usage line is shown.
            assertTrue(cmd(k[0] + " u:bob*").contains("Correct ussage: " + k[0] + " u:<user>* r:<reason>;"));
        }
        // A user whose name holds "ban" is muted, not banned.
        cmd("mute u:urban* r:spam;");
        assertEquals("Reason for Perm-Mute: spam\n", read("Punishments [Staff]/PermMutes/urban.txt"));
        assertFalse(Files.exists(Path.of("Punishments [Staff]/PermBans/urban.txt")));
    }

    @Test
    void ignoreAndUnignoreKeepAMarkerFile() throws Exception {
        delete("Ignore/carl.txt", "Ignore/nameless.txt");
        // The marker file exists only between ignore and unignore; repeating either gets "already"
        // or "not ignoring".
        assertTrue(cmd("ignore u:carl;").contains("You are now ignoring carl"));
        assertTrue(Files.exists(Path.of("Ignore/carl.txt")));
        assertTrue(cmd("ignore u:carl;").contains("already"));
        assertTrue(cmd("unignore u:carl;").contains("no longer ignoring carl"));
        assertFalse(Files.exists(Path.of("Ignore/carl.txt")));
        assertTrue(cmd("unignore u:carl;").contains("not ignoring"));
        // A user whose name holds "name" is ignored, not greeted.
        assertTrue(cmd("ignore u:nameless;").contains("You are now ignoring nameless"));
        assertTrue(cmd("unignore u:nameless;").contains("no longer ignoring nameless"));
        // Without "u:" and ";" the usage line is shown.
        assertTrue(cmd("ignore carl").contains("Correct ussage: ignore u:<user>;"));
        assertTrue(cmd("unignore carl").contains("Correct ussage: unignore u:<user>;"));
    }

    @Test
    void unknownCommand() throws Exception {
        assertTrue(cmd("xyz").contains("Unknown command."));
    }

    @Test
    void friendsWindowAddsRemovesMessagesAndBroadcasts() throws Exception {
        // Add and new-message checks expect these files absent, so leftovers from an earlier run
        // are removed.
        delete("Friends/amy.txt", "Message/amy.txt", "Broadcast.txt", "Friends/maddy.txt", "Message/maddy.txt");
        cmd("friends");
        // friends.frs schedules the window with invokeLater during the previous cmd; panel's
        // invokeAndWait is queued after it, so the frame is there when searched.
        friends f = panel("CMDS Friends", friends.class);
        assertTrue(type(f.textField, f.textArea, "help").contains("bmsg m:<message>;"));
        assertTrue(type(f.textField, f.textArea, "add u:amy;").contains("amy has been added"));
        assertTrue(Files.exists(Path.of("Friends/amy.txt")));
        // endsWith, because the reply is the last text appended.
        assertTrue(type(f.textField, f.textArea, "add u:amy;").endsWith("already on your friends list.\n"));
        assertTrue(type(f.textField, f.textArea, "remove u:amy;").contains("amy has been removed"));
        assertFalse(Files.exists(Path.of("Friends/amy.txt")));
        assertTrue(type(f.textField, f.textArea, "remove u:amy;").contains("not on your friends list"));
        type(f.textField, f.textArea, "bmsg m:hi;");
        type(f.textField, f.textArea, "broadcast m:all;");
        // The second broadcast rewrites the file as its old text, then "\r\n" and the new entry,
        // and println adds its line ending, taken here as "\n": "You: hi\n" + "\r\n|Friend
        // Broadcast| You: all" + "\n".
        assertEquals("|Friend Broadcast| You: hi\n\r\n|Friend Broadcast| You: all\n", read("Broadcast.txt"));
        type(f.textField, f.textArea, "message u:amy; m:yo*");
        assertTrue(type(f.textField, f.textArea, "msg u:amy; m:again*").contains("Message sent."));
        // Message/amy.txt grows the same way: the first message makes the file, the second is
        // added after "\r\n".
        assertEquals("|Friend Message| You -->amy: yo\n\r\n|Friend Message| You -->amy: again\n", read("Message/amy.txt"));
        // A message or broadcast holding "add" or "remove" is sent, not taken as that command.
        assertTrue(type(f.textField, f.textArea, "message u:maddy; m:add me*").contains("New DM Created"));
        assertFalse(Files.exists(Path.of("Friends/maddy.txt")));
        assertTrue(type(f.textField, f.textArea, "bmsg m:remove me;").contains("Broadcast sent."));
    }

    @Test
    void friendsWindowWrongFormsPrintUsage() throws Exception {
        cmd("friends");
        friends f = panel("CMDS Friends", friends.class);
        // Each form lacking a required marker gets its usage line; "message" without "m:" and "*"
        // fails too.
        assertTrue(type(f.textField, f.textArea, "add amy").contains("Correct ussage: add u:<user>;"));
        assertTrue(type(f.textField, f.textArea, "remove amy").contains("Correct ussage: remove u:<user>;"));
        assertTrue(type(f.textField, f.textArea, "bmsg hi").contains("Correct ussage: bmsg"));
        assertTrue(type(f.textField, f.textArea, "message u:amy;").contains("Correct ussage: message"));
        // Text matching no command gets the pointer to help.
        assertTrue(type(f.textField, f.textArea, "xyz").contains("Invalid command."));
    }
}
