/*
 * Stand-in for ftp4j, which Maven Central does not serve: only what the project calls.
 */
package it.sauronsoftware.ftp4j;

/**
 * Thrown when the data connection failed during a transfer.
 */
public class FTPDataTransferException extends Exception {

	public FTPDataTransferException(Throwable cause) {
		super(cause);
	}
}
