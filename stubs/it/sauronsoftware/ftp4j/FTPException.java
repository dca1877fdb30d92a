/*
 * Stand-in for ftp4j, which Maven Central does not serve: only what the project calls.
 */
package it.sauronsoftware.ftp4j;

/**
 * Thrown when the server refuses a command; the message is the server's reply.
 */
public class FTPException extends Exception {

	/**
	 * Keeps only the reply text; ftp4j's own FTPException also carries the numeric reply code,
	 * which this one lacks.
	 */
	public FTPException(String reply) {
		super(reply);
	}
}
