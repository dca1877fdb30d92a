package Uploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;

/**
 * Runs the uploader against Apache FtpServer on port 21 of this machine.
 */
class FTPUploaderTest {

    @TempDir
    static Path home;
    @TempDir
    Path local;

    private static FtpServer server;
    private MockedStatic<JOptionPane> dialogs;

    @BeforeAll
    static void startServer() throws Exception {
        Files.createDirectories(home.resolve("images/events"));
        BaseUser user = new BaseUser();
        user.setName("images");
        user.setPassword("secret");
        user.setHomeDirectory(home.toString());
        // Without WritePermission the server would refuse the store and delete commands.
        user.setAuthorities(List.of(new WritePermission()));
        FtpServerFactory serverFactory = new FtpServerFactory();
        serverFactory.getUserManager().save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // The client takes only a host and connects to port 21, so this port must be free, and on
        // many systems binding below 1024 needs extra rights.
        listener.setPort(21);
        serverFactory.addListener("default", listener.createListener());
        server = serverFactory.createServer();
        server.start();
        System.setProperty("ftp.server", "127.0.0.1");
        System.setProperty("ftp.user", "images");
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    @BeforeEach
    void mockDialogs() {
        dialogs = mockStatic(JOptionPane.class);
    }

    @AfterEach
    void closeDialogs() {
        dialogs.close();
    }

    private static FTPUploader uploader(String password) {
        System.setProperty("ftp.password", password);
        return new FTPUploaderImpl();
    }

    // Every byte value, so that a text-mode transfer would change the file.
    private File image(String name) throws Exception {
        byte[] bytes = new byte[512];
        for (int i = 0; i < bytes.length; i++) {
            // (byte) i wraps after 127, so 512 bytes give each of the 256 values twice.
            bytes[i] = (byte) i;
        }
        return Files.write(local.resolve(name), bytes).toFile();
    }

    @Test
    void uploadStoresTheSameBytesInImagesEvents() throws Exception {
        File image = image("rock.png");

        assertTrue(uploader("secret").sendFile(image, image.getName(), false, null, false));
        // An exact byte match shows the transfer ran in binary.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(home.resolve("images/events/rock.png")));
    }

    @Test
    void uploadDeletesTheOldImageFirst() throws Exception {
        Files.writeString(home.resolve("images/events/old.png"), "old");
        File image = image("new.png");

        // With the delete flag and the old path, the old image is removed and the new one stored
        // under its own name.
        assertTrue(uploader("secret").sendFile(image, image.getName(), true, "images/events/old.png", false));
        assertFalse(Files.exists(home.resolve("images/events/old.png")));
        assertTrue(Files.exists(home.resolve("images/events/new.png")));
    }

    @Test
    void onlyDeleteRemovesTheImage() throws Exception {
        Files.writeString(home.resolve("images/events/gone.png"), "gone");

        // In delete-only mode the file and name are null; only the given path is removed.
        assertTrue(uploader("secret").sendFile(null, null, false, "images/events/gone.png", true));
        assertFalse(Files.exists(home.resolve("images/events/gone.png")));
    }

    @Test
    void wrongPasswordReportsTheLogin() throws Exception {
        File image = image("login.png");

        // A wrong password makes sendFile return false and show the login message.
        assertFalse(uploader("wrong").sendFile(image, image.getName(), false, null, false));
        dialogs.verify(() -> JOptionPane.showMessageDialog(null, "ERROR, when try login to the server"));
    }

    @Test
    void onlyDeleteOfAMissingImageReportsTheDelete() {
        // Deleting a file the server does not have is reported as a delete error, and sendFile
        // returns false.
        assertFalse(uploader("secret").sendFile(null, null, false, "images/events/missing.png", true));
        dialogs.verify(() -> JOptionPane.showMessageDialog(null, "ERROR, when try delete image"));
    }
}
