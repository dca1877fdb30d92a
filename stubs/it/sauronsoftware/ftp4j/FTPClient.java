/*
 * Stand-in for ftp4j, which Maven Central does not serve: only what the project calls, handing
 * on to commons-net for the FTP work. Passive mode, binary transfers, port 21.
 */
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.MalformedServerReplyException;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamException;

public class FTPClient {

	private final org.apache.commons.net.ftp.FTPClient client = new org.apache.commons.net.ftp.FTPClient();

	public void connect(String host) throws IOException, FTPIllegalReplyException, FTPException {
		command(() -> {
			client.connect(host);
			return FTPReply.isPositiveCompletion(client.getReplyCode());
		});
		client.enterLocalPassiveMode();
	}

	public void login(String user, String password) throws IOException, FTPIllegalReplyException, FTPException {
		command(() -> client.login(user, password));
	}

	public void deleteFile(String path) throws IOException, FTPIllegalReplyException, FTPException {
		command(() -> client.deleteFile(path));
	}

	public void rename(String oldPath, String newPath) throws IOException, FTPIllegalReplyException, FTPException {
		command(() -> client.rename(oldPath, newPath));
	}

	/**
	 * Stores the file in the current folder under its own name.
	 */
	public void upload(File file) throws IOException, FTPIllegalReplyException, FTPException,
			FTPDataTransferException, FTPAbortedException {
		// Always binary here, whatever the file; ftp4j's own client defaults to automatic type,
		// choosing text or binary by the file's extension.
		command(() -> client.setFileType(FTP.BINARY_FILE_TYPE));
		try (InputStream in = new FileInputStream(file)) {
			command(() -> client.storeFile(file.getName(), in));
		} catch (CopyStreamException e) {
			throw new FTPDataTransferException(e);
		} catch (FTPException e) {
			if (client.getReplyCode() == FTPReply.TRANSFER_ABORTED) {
				throw new FTPAbortedException(e);
			}
			throw e;
		}
	}

	public void disconnect(boolean sendQuitCommand) throws IOException, FTPIllegalReplyException, FTPException {
		try {
			if (sendQuitCommand) {
				command(client::logout);
			}
		} finally {
			client.disconnect();
		}
	}

	// A reply that is not FTP becomes FTPIllegalReplyException, a refused command FTPException.
	private void command(Command command) throws IOException, FTPIllegalReplyException, FTPException {
		boolean done;
		try {
			done = command.run();
		} catch (MalformedServerReplyException e) {
			throw new FTPIllegalReplyException(e);
		}
		if (!done) {
			throw new FTPException(client.getReplyString().trim());
		}
	}

	private interface Command {
		boolean run() throws IOException;
	}
}
