/*
 * Stand-in for ftp4j, which Maven Central does not serve: only what the project calls.
 */
package it.sauronsoftware.ftp4j;

/**
 * Thrown when the server aborted a transfer.
 */
public class FTPAbortedException extends Exception {

	public FTPAbortedException(Throwable cause) {
		super(cause);
	}
}
