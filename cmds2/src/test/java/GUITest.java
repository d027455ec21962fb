/*
 * Runs the program end to end through its Swing window and the files under the working directory.
 * start writes Login/user.txt and calls GUI.main; type fires one line at the static text field on
 * the event dispatch thread and returns only what that line appended; read, exists and delete
 * inspect files by relative path. GUI keeps its widgets in static fields, so each test talks to
 * the window its own start built. close disposes every frame and rewrites the login and options
 * files, so one test's changes do not reach the next.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives CMDS v2 as GUI.main starts it: type a line into its field, fire it, read its area or the files. */
class GUITest {

    /** Logs in as the given user (Login/user.txt) and starts the program; returns the startup text. */
    static String start(String user) throws Exception {
        // writeString replaces the file, so start("") leaves it empty, which the login test uses
        // for the no-user case.
        Files.writeString(Path.of("Login/user.txt"), user);
        // main only queues createAndShowGUI with invokeLater, and invokeAndWait from the same
        // thread queues behind it, so the startup text is complete when read.
        GUI.main(new String[0]);
        String[] out = new String[1];
        SwingUtilities.invokeAndWait(() -> out[0] = GUI.textArea.getText());
        return out[0];
    }

    @AfterEach
    void close() throws Exception {
        // Disposing frames stops windows piling up across tests; the static fields still point at
        // the old widgets until the next start.
        SwingUtilities.invokeAndWait(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
        Files.writeString(Path.of("Login/user.txt"), "SampleUser\n");
        // These restore the values the first test expects, since optionsAreSetAndPrinted and the
        // friends-only test rewrite them and the missing-size test deletes the size file.
        Files.writeString(Path.of("Options/font-size.txt"), "16\n");
        Files.writeString(Path.of("Options/font-type.txt"), "Monospaced\n");
        Files.writeString(Path.of("Options/friends-only.txt"), "false\n");
    }

    static String type(String line) throws Exception {
        String[] out = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // postActionEvent runs actionPerformed before it returns, so the text after from is
            // exactly what this line appended, beginning with the lowercased echo of the input.
            int from = GUI.textArea.getDocument().getLength();
            GUI.textField.setText(line);
            GUI.textField.postActionEvent();
            out[0] = GUI.textArea.getText().substring(from);
        });
        return out[0];
    }

    static String read(String path) throws Exception {
        return Files.readString(Path.of(path));
    }

    static boolean exists(String path) {
        return Files.exists(Path.of(path));
    }

    static void delete(String... paths) throws Exception {
        for (String p : paths) Files.deleteIfExists(Path.of(p));
    }

    @Test
    void startsWithTheOptionsFontAndTheLoggedInUser() throws Exception {
        String shown = start("SampleUser");
        assertTrue(shown.contains("Logged in as SampleUser"));
        assertFalse(shown.contains("Welcome administrator"));
        Font font = GUI.textArea.getFont();
        assertEquals(16, font.getSize());
        assertEquals("Monospaced", font.getFamily());
        String help = type("help");
        assertTrue(help.contains("friend message u:<friend>! m:<message>@"));
        assertFalse(help.contains("--- Admin Commands ---"));
        assertTrue(type("xyz").contains("Invalid action."));
    }

    @Test
    void startsWithTheShippedFontSizeWhenItsFileIsMissing() throws Exception {
        // With the file gone getFontSize falls back to 16; its catch line lands in the area
        // because new GUI() has already run, and close writes the file back afterwards.
        delete("Options/font-size.txt");
        assertTrue(start("SampleUser").contains("Logged in as SampleUser"));
        assertEquals(16, GUI.textArea.getFont().getSize());
    }

    @Test
    void optionsAreSetAndPrinted() throws Exception {
        start("SampleUser");
        assertTrue(type("setfontsize s:20!").contains("Set font size to: 20!"));
        assertTrue(type("setfonttype t:serif!").contains("Set font type to: serif!"));
        assertTrue(type("setfriendsmsgonly f:true!").contains("Set Friends Message Only to: true!"));
        assertEquals("20\n", read("Options/font-size.txt"));
        // endsWith holds because printOptions prints these three lines last.
        assertTrue(type("options").endsWith("Font-Type: serif\nFont-Size: 20\nFriends Message Only: true\n"));
        assertTrue(type("setfontsize s:33!").contains("too big"));
        assertTrue(type("setfontsize s:0!").contains("range: 1-32"));
        assertEquals("20\n", read("Options/font-size.txt"));
        assertTrue(type("setfontsize 20").contains("Correct format: setfontsize"));
        // "s:big!" reaches parseInt and fails, giving the same usage line as a missing "s:".
        assertTrue(type("setfontsize s:big!").contains("Correct format: setfontsize"));
        assertTrue(type("setfonttype serif").contains("Correct format: setfonttype"));
        assertTrue(type("setfriendsmsgonly true").contains("Correct format: setfriendsmsgonly"));
    }

    @Test
    void messageHistoryAndDeleteDm() throws Exception {
        start("SampleUser");
        delete("Messages/bob.txt");
        // The line is lowercased first, so "Message U:Bob! M:Hi@" is logged for bob with text hi,
        // in the form "[You -> bob]" with no space before the text.
        assertTrue(type("Message U:Bob! M:Hi@").contains("[You -> bob]hi"));
        type("message u:bob! m:again@");
        assertEquals("[You -> bob]hi\n\n[You -> bob]again\n", read("Messages/bob.txt"));
        assertTrue(type("message history u:bob!").contains("--- Message History ---\n[You -> bob]hi"));
        assertTrue(type("message history u:zed!").contains("There was no DM with that name. Your DMs:\n--- DMs ---\nbob\n"));
        assertTrue(type("delete dm u:bob!").contains("Deleted the DM."));
        assertFalse(exists("Messages/bob.txt"));
        assertTrue(type("delete dm u:bob!").contains("This DM does not exist."));
        // A name with ../ is refused as invalid.
        assertTrue(type("message u:../x! m:hi@").contains("You did not give a valid user name."));
        delete("Ignored/bob.txt");
        // The message text holds the word ignore, yet the message command runs and no ignore file
        // is made.
        assertTrue(type("message u:bob! m:don't ignore me@").contains("[You -> bob]don't ignore me"));
        assertFalse(exists("Ignored/bob.txt"));
        assertTrue(type("message bob").contains("Correct format: message u:<user>! m:<message>@"));
        assertTrue(type("message history").contains("Correct format: message history"));
        assertTrue(type("delete dm").contains("Correct format: delete dm"));
    }

    @Test
    void messageIsRefusedWithFriendsOnlyOrTooManyDms() throws Exception {
        start("SampleUser");
        type("setfriendsmsgonly f:true!");
        assertTrue(type("message u:bob! m:hi@").contains("Friends-Message Only enabled"));
        type("setfriendsmsgonly f:false!");
        // 51 extra files in Messages push the DM count over the limit the message command checks;
        // the finally block removes them even when the assertion fails, so later tests are not
        // refused.
        for (int i = 0; i < 51; i++) Files.writeString(Path.of("Messages/dm" + i + ".txt"), "");
        try {
            assertTrue(type("message u:bob! m:hi@").contains("too manys DMs"));
        } finally {
            for (int i = 0; i < 51; i++) delete("Messages/dm" + i + ".txt");
        }
    }

    @Test
    void friendListAddRemoveAndTheHelpsPrivateMessage() throws Exception {
        start("SampleUser");
        // Leftovers from earlier runs are removed so the first add reports "added" and my.txt can
        // be shown not to appear.
        delete("Friends/list/amy.txt", "Friends/message/amy.txt", "Messages/amy.txt", "Friends/message/my.txt");
        assertTrue(type("friend add u:amy!").contains("amy has been added"));
        assertTrue(type("friend add u:amy!").contains("already have this person"));
        // endsWith needs amy to be the only file in Friends/list.
        assertTrue(type("friend list").endsWith("friend bmsg m:<message>@\namy\n"));
        assertTrue(type("friend message u:amy! m:yo@").contains("[|Friends| You -> amy] yo"));
        type("friend msg u:amy! m:again@");
        assertEquals("[|Friends| You -> amy] yo\n[|Friends| You -> amy] again\n", read("Friends/message/amy.txt"));
        // Friend messages go to Friends/message, not to Messages.
        assertFalse(exists("Messages/amy.txt"));
        assertTrue(type("friend history u:amy!").contains("--- Friend Message History ---\n[|Friends| You -> amy] yo"));
        assertTrue(type("friend history u:zed!").contains("There was no DM with this name."));
        assertTrue(type("friend message u:zed! m:yo@").contains("do not have this person on your friends list"));
        // my has no list file, so friends.message refuses before the log path is built, and the
        // next check confirms no log file appeared.
        assertTrue(type("friend message u:my! m:yo@").contains("do not have this person on your friends list"));
        assertFalse(exists("Friends/message/my.txt"));
        assertTrue(type("friend remove u:amy!").contains("amy has been removed"));
        assertFalse(exists("Friends/list/amy.txt"));
        assertTrue(type("friend remove u:amy!").contains("do not have this person"));
        assertTrue(type("friend add").contains("Correct format: friend add"));
        assertTrue(type("friend remove").contains("Correct format: friend remove"));
        // A bad friend message shows the usage under its short form, friend msg.
        assertTrue(type("friend message amy").contains("Correct format: friend msg"));
        assertTrue(type("friend history").contains("Correct format: friend history"));
    }

    @Test
    void friendBmsgAndItsHistory() throws Exception {
        start("SampleUser");
        delete("Friends/broadcast/bmsg.txt");
        // With bmsg.txt gone, FileReader throws and only the catch line prints.
        assertTrue(type("bmsg history").contains("[Bmsg History] IOException"));
        assertTrue(type("friend bmsg m:hi all@").contains("[|Friends| You -> Broadcast] hi all"));
        // substring(13) skips the echoed "bmsg history" (12 characters) and its line break. The
        // trailing "\n\n" is the stored line's break plus the one outln adds.
        assertEquals("--- Bmsg History ---\n[|Friends| You -> Broadcast] hi all\n\n", type("bmsg history").substring(13));
        assertTrue(type("friend bmsg").contains("Correct format: friend bmsg"));
    }

    @Test
    void friendCommandsAndMessagesNeedALogin() throws Exception {
        // An empty login file counts as no user, so startup prints the not-logged-in notice.
        assertTrue(start("").contains("you are not logged in"));
        assertTrue(type("friend list").contains("not able to use friend commands if you are not logged in"));
        assertTrue(type("message u:bob! m:hi@").contains("You are not logged in."));
    }

    @Test
    void ignoreListIgnoreAndUnignore() throws Exception {
        start("SampleUser");
        delete("Ignored/carl.txt");
        assertTrue(type("ignore u:carl!").contains("We have set the user carl, to be ignored!"));
        assertTrue(type("ignore u:carl!").contains("already have this person ignored"));
        // The list must end with carl alone, so Ignored must hold no other files.
        assertTrue(type("ignorelist").endsWith("--- Ignore List ---\ncarl\n"));
        assertTrue(type("unignore u:carl!").contains("We have removed the user carl"));
        assertFalse(exists("Ignored/carl.txt"));
        assertTrue(type("unignore u:carl!").contains("You cannot unignore"));
        assertTrue(type("ignore carl").contains("Correct format: ignore u:<user>!"));
        assertTrue(type("unignore carl").contains("Correct format: unignore u:<user>!"));
    }

    @Test
    void diceCoinAndRps() throws Exception {
        start("SampleUser");
        // The pattern allows the echoed input line, then exactly 40 roll lines with faces 1 to 6.
        assertTrue(type("dice roll s:6! t:40@").matches("(?s)[^\n]*\n(\\[Dice Roll\\] We rolled a: [1-6]!\n){40}"));
        assertTrue(type("dice roll s:12! t:1@").matches("(?s).*We rolled a: ([1-9]|1[0-2])!\n"));
        assertTrue(type("dice roll s:7! t:1@").contains("There are two sizes, 6 and 12."));
        // The times count is limited to 1 to 1000, so 1001 here and 0 for the coin are refused.
        assertTrue(type("dice roll s:6! t:1001@").contains("between 1-1000"));
        assertTrue(type("dice roll").contains("Correct format: dice roll"));
        assertTrue(type("dice roll s:six! t:1@").contains("Correct format: dice roll"));
        assertTrue(type("coin flip t:3@").matches("(?s)[^\n]*\n(\\[Coin Flip\\] We flipped a: (heads|tails)!\n){3}"));
        assertTrue(type("coin flip t:0@").contains("between 1-1000"));
        assertTrue(type("coin flip").contains("Correct format: coin flip"));
        assertTrue(type("coin flip t:two@").contains("Correct format: coin flip"));
        // Each result line must name the player's choice; c is passed as the assertion message to
        // show which choice failed.
        for (String c : new String[] { "rock", "paper", "scissors" })
            assertTrue(type("rps c:" + c + "#").matches("(?s).*\\[RPS\\] (You both tied|CPU wins|You win).*" + c + ".*"), c);
        assertTrue(type("rps c:lizard#").contains("invalid action"));
        assertTrue(type("rps").contains("Correct format: rps"));
    }

    @Test
    void staffUserPunishesAndReadsHistory() throws Exception {
        // StaffAccountOne is expected to be an admin, so startup welcomes it and help adds the
        // admin section.
        assertTrue(start("StaffAccountOne").contains("Welcome administrator."));
        delete("Punishments [Staff]/Users/bob.txt");
        assertTrue(type("help").contains("--- Admin Commands ---"));
        type("ban u:bob! r:spam@ t:0#");
        type("kick u:bob! r:rude@");
        type("warn u:bob! r:late@");
        type("mute u:bob! r:loud@ t:5#");
        // Each punishment is appended to one file per user; reasons and times run together with no
        // space, as in "banned: spamtime: 0".
        String log = "banned: spamtime: 0\n\nkicked: rude\n\nwarned: late\n\nmuted: loudtime: 5\n";
        assertEquals(log, read("Punishments [Staff]/Users/bob.txt"));
        assertTrue(type("history u:bob!").contains("--- bob's Punishments ---\n" + log));
        assertTrue(type("history u:zed!").contains("No punishments."));
        assertTrue(type("ban u:../x! r:spam@ t:0#").contains("[Ban] Invalid user."));
        assertTrue(type("ban u:bob! r:spam@ t:soon#").contains("Correct ussage: ban u:<user>!"));
        // A non-number time, or a space before it, makes the staff command print its usage.
        assertTrue(type("mute u:bob! r:spam@ t: 5#").contains("Correct ussage: mute u:<user>!"));
        delete("Punishments [Staff]/Users/urban.txt");
        // urban contains "ban", yet the line is not taken as a ban and only the kick is logged.
        assertFalse(type("kick u:urban! r:spam@").contains("Correct ussage: ban"));
        assertEquals("kicked: spam\n", read("Punishments [Staff]/Users/urban.txt"));
        for (String c : new String[] { "ban", "kick", "warn", "mute", "history" })
            assertTrue(type(c).contains("Correct ussage: " + c + " u:<user>!"), c);
    }

    @Test
    void otherUsersGetNoStaffCommands() throws Exception {
        start("SampleUser");
        delete("Punishments [Staff]/Users/bob.txt");
        // For a non-admin admin.input is skipped, and ban matches no user command, so it falls to
        // the invalid-action line and writes no file.
        assertTrue(type("ban u:bob! r:spam@ t:0#").contains("Invalid action."));
        assertFalse(exists("Punishments [Staff]/Users/bob.txt"));
    }
}
