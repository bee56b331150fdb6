package com.blogspot.renvitix.crypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class CrypterTest {

    @Test
    public void objectAndBytesComeBackWithTheRightPassword() throws Exception {
        ArrayList<String> words = new ArrayList<>(Arrays.asList("av", "nan", "ماء"));
        assertEquals(words, Crypter.decrypt(Crypter.encrypt(words, "testpassword"), "testpassword"));

        byte[] bytes = "Ferhenga Ronak".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(bytes, Crypter.decrypt(Crypter.encrypt(bytes, "a long password of 30 letters"), "a long password of 30 letters"));
        // Kurdish letters take two bytes each in UTF-8; the key is still 16 bytes long.
        assertEquals(words, Crypter.decrypt(Crypter.encrypt(words, "pirtûk"), "pirtûk"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        CryptedObject crypted = Crypter.encrypt("roj", "testpassword");
        assertThrows(Crypter.DecryptionFailedException.class, () -> Crypter.decrypt(crypted, "wrongpassword"));
    }

    @Test(timeout = 5000)
    public void anEmptyPasswordFailsInsteadOfHanging() {
        assertNull(Crypter.encrypt("roj", ""));
    }
}
