package Uploader;

import java.io.File;

/**
 * This class represents an uploader that sends files to an FTP server.
 */
public interface FTPUploader {
	/**
	 * Stores a file into the server location.
	 * @param localFile file to upload
	 * @param nameFile name of the file
	 * @param deleteOldFile whether a previous file must be deleted first
	 * @param deleteFile remote file to delete
	 * @param onlyDelete whether only the deletion must be done
	 * @return true if the file was stored, or deleted when only deleting
	 */
	boolean sendFile(File localFile, String nameFile, Boolean deleteOldFile, String deleteFile, Boolean onlyDelete);
}
