package com.blogspot.renvitix.crypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption class that allows you to encrypt and decrypt any serializable
 * object. Encrypted objects are encapsulated in a CryptedObject container that
 * can be decrypt again with the correct password providing access to the
 * original object.
 * <p>
 * To encrypt an object its byte representation is fetched and passed through
 * AES with a key derived from the given password to produce a new array that
 * holds the encrypted byte code. This newly created byte[] is then added to
 * the parent CryptedObject container.
 * <p>
 * To decrypt an object the appropriate logic is used on a byte[] level to
 * decrypt the previously encrypted object.
 * <p>
 * Here's an example:
 * 
 * <pre>
 * final ArrayList&lt;String&gt; strings = new ArrayList&lt;String&gt;();
 * strings.add(&quot;a&quot;);
 * strings.add(&quot;b&quot;);
 * strings.add(&quot;c&quot;);
 * strings.add(&quot;d&quot;);
 * final CryptedObject tmpCrypt = Crypter.encrypt(strings, &quot;testpassword&quot;);
 * final Object tmpObj = Crypter.decrypt(tmpCrypt, &quot;testpassword&quot;);
 * </pre>
 * 
 */
public class Crypter {
    private static final String ALGO = "AES"; // Default uses ECB PKCS5Padding

    /**
     * Encrypts the given serializable Object with the password. Returns the
     * encrypted object encapsulated in a CryptedObject wrapper.
     * 
     * @param object
     *            The object that you wish to encrypt.
     * @param password
     *            The password that will be used to encrypt the object with.
     * @return Returns a CryptedObject container that holds the encrypted object
     *         in a byte[] otherwise null is returned.
     */
    public static CryptedObject encrypt(final Object object, final String password) {
        try {
            // Serialize the given object.
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);

            // Returns the new crypted object container.
            return new CryptedObject(encrypt(baos.toByteArray(), password));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts the encrypted object with the given password. The encrypted
     * object is wrapped in a CryptedObject container. If the password is false
     * then a DecryptionFailedException will be thrown.
     * 
     * @param object
     *            The encrypted object that you want to decrypt.
     * @param password
     *            The password to decrypt the objects bytes with.
     * @return Returns the decrypted object, otherwise a
     *         DecryptionFailedException will be thrown instead.
     * @throws DecryptionFailedException
     *             Is thrown when the decryption failed.
     */
    public static Object decrypt(final CryptedObject object, final String password)
            throws DecryptionFailedException {
        try {
            // Deserialize the encrypted object.
            final ByteArrayInputStream bais = new ByteArrayInputStream(decrypt(object.getBytes(),
                    password));
            final ObjectInputStream ois = new ObjectInputStream(bais);

            // Returns the decrypted object.
            return ois.readObject();
        } catch (final Exception e) {
            throw new DecryptionFailedException();
        }
    }

    /**
     * Encrypts the given byte[].
     * 
     * @param bytes
     *            The byte[] that you want to encrypt.
     * @param password
     *            The password that you want to encrypt the bytes with.
     * @return Returns the bytes encrypted with the given password.
     * @throws Exception
     */
    public static byte[] encrypt(final byte[] bytes, final String password) throws Exception {
        final Key tmpKey = generateKey(password);
        final Cipher cipher = Cipher.getInstance(ALGO);
        cipher.init(Cipher.ENCRYPT_MODE, tmpKey);
        return cipher.doFinal(bytes);
    }

    /**
     * Decrypts the given byte[].
     * 
     * @param bytes
     *            The byte[] that you want to decrypt.
     * @param password
     *            The password that the bytes where passed through.
     * @return Returns the byte[] in a decrypted form.
     * @throws Exception
     */
    public static byte[] decrypt(final byte[] bytes, final String password) throws Exception {
        final Key tmpKey = generateKey(password);
        final Cipher cipher = Cipher.getInstance(ALGO);
        cipher.init(Cipher.DECRYPT_MODE, tmpKey);
        return cipher.doFinal(bytes);
    }

    // Repeats the password up to at least 16 characters and cuts it to exactly 16; the key is
    // the first 16 bytes of their UTF-8 form. An empty password gives an empty key, which fails.
    private static Key generateKey(final String password) throws Exception {
        String key = password;

        while (!key.isEmpty() && key.length() < 16) {
            key = key + key;
        }

        while (key.length() > 16) {
            key = key.substring(0, key.length() - 1);
        }

        final byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        return new SecretKeySpec(keyBytes, 0, 16, ALGO);
    }

    /**
     * Is thrown if a decryption failed or the object to decrypt was
     * encrypted with another password.
     */
    public static class DecryptionFailedException extends Exception {
        private static final long serialVersionUID = 5911192741823907010L;

        /**
         * @see java.lang.Throwable#getMessage()
         */
        @Override
        public String getMessage() {
            return "Decryption failed. Is the password correct?";
        }
    }
}
