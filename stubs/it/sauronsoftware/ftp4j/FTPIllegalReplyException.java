/*
 * Stand-in for ftp4j, which Maven Central does not serve: only what the project calls.
 */
package it.sauronsoftware.ftp4j;

/**
 * Thrown when the server sent a reply that is not FTP.
 */
public class FTPIllegalReplyException extends Exception {

	public FTPIllegalReplyException(Throwable cause) {
		super(cause);
	}
}
