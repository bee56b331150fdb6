package com.blogspot.renvitix.crypt;

/**
 * Container of the encrypted bytes that Crypter produces and decrypts.
 */
public class CryptedObject {
    private final byte[] bytes;

    public CryptedObject(final byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
