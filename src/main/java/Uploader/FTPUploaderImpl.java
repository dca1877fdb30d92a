package Uploader;

import it.sauronsoftware.ftp4j.FTPAbortedException;
import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferException;
import it.sauronsoftware.ftp4j.FTPException;
import it.sauronsoftware.ftp4j.FTPIllegalReplyException;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * This class represents FTP client for connection between Java App and Server
 */
public class FTPUploaderImpl implements FTPUploader {

	// FTP Connection settings: system properties ftp.server, ftp.user and ftp.password
	private final String server = System.getProperty("ftp.server", "203.0.113.10");
	private final String user = System.getProperty("ftp.user", "FTP_USER");
	private final String pass = System.getProperty("ftp.password", "FTP_PASSWORD");

	/**
	 * Stores a file into the server location.
	 * @param localFile file to upload
	 * @param nameFile name of the file
	 * @param deleteOldFile whether a previous file must be deleted first
	 * @param deleteFile remote file to delete
	 * @param onlyDelete whether only the deletion must be done
	 * @return true if the file was stored, or deleted when only deleting
	 */
	@Override
	public boolean sendFile(File localFile, String nameFile, Boolean deleteOldFile, String deleteFile, Boolean onlyDelete) {
		// Each flag is set only after its call returns, so message() can tell which step threw.
		Boolean connect = false, login = false, rename = false, deleteOld = false, store = false;

		FTPClient client = new FTPClient();
		try {
			client.connect(server);
			connect = true;
			client.login(user, pass);
			login = true;

			if(onlyDelete) {
				client.deleteFile(deleteFile);
				client.disconnect(true);

				return true;
			}
			
			// Try delete image in server
			if (deleteOldFile) {
				client.deleteFile(deleteFile);
				deleteOld = true;
			}

			// If failed send error message
			if (deleteOldFile && !deleteOld) {
				JOptionPane.showMessageDialog(null, "ERROR when try delete old image");
				return false;
			}
			// Else, try upload image into the server
			client.upload(localFile);
			store = true;

			// Try rename image
			client.rename(localFile.getName(), "images/events/" + localFile.getName());
			rename = true;

			client.disconnect(true);
		} catch (IllegalStateException | IOException | FTPIllegalReplyException | FTPException | FTPDataTransferException
				| FTPAbortedException e) {
			try {
				client.disconnect(false);
			} catch (IllegalStateException | IOException | FTPIllegalReplyException | FTPException e1) {
				// Not connected, or the socket is already gone.
			}
			// A skipped deletion counts as done, so it is not reported as failed
			message(connect, login, deleteOld || !deleteOldFile, store, rename, onlyDelete);
		}
		// True once the upload has finished, even if the later rename or disconnect failed. False
		// when any step before the upload failed, including the delete-only path.
		return store;
	}
	
	// Error messages for any operation made it on the server
	private void message(Boolean connect, Boolean login, Boolean deleteOld, Boolean store, Boolean rename, Boolean onlyDelete) {

		// Checked first, so in delete-only mode a connect or login failure is also reported as a
		// delete error.
		if (onlyDelete) {
			JOptionPane.showMessageDialog(null, "ERROR, when try delete image");
			return;
		}

		// Checks follow the order of the steps, so only the first unfinished step is reported. If
		// only the disconnect fails, every flag is true and no dialog appears.
		if (!connect) {
			JOptionPane.showMessageDialog(null, "ERROR, when try connect to the server");
			return;
		}

		if (!login) {
			JOptionPane.showMessageDialog(null, "ERROR, when try login to the server");
			return;
		}

		if (!deleteOld) {
			JOptionPane.showMessageDialog(null, "ERROR, when try delete old image");
			return;
		}

		if (!store) {
			JOptionPane.showMessageDialog(null, "ERROR, when try stored image into the server");
			return;
		}

		if (!rename) {
			JOptionPane.showMessageDialog(null, "ERROR, when try move image between folders");
			return;
		}
	}
}
