package com.teldevo.data.credentials;

/**
 * Exception thrown if credentials can't be found.
 */
public class CredentialNotFound extends Exception {
}
