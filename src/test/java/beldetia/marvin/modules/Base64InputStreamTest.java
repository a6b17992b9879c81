/*
 * Tests Base64InputStream byte by byte. Full groups and '=' padding decode, whitespace between
 * groups is skipped, and a character outside the alphabet or a trailing group shorter than four
 * raises an IOException.
 */
package beldetia.marvin.modules;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

public class Base64InputStreamTest {

    private static String decode(String coded) throws IOException {
        InputStream in = new Base64InputStream(new ByteArrayInputStream(coded.getBytes(StandardCharsets.US_ASCII)));
        StringBuilder decoded = new StringBuilder();
        for (int b; (b = in.read()) >= 0; ) {
            // Casting each byte to a char is exact here only because the decoded data is ASCII.
            decoded.append((char) b);
        }
        return decoded.toString();
    }

    @Test
    public void decodesGroupsPaddingAndWhitespace() throws IOException {
        assertEquals("Man", decode("TWFu"));
        assertEquals("Ma", decode("TWE="));
        assertEquals("M", decode("TQ=="));
        // CR, LF and tab are all skipped, both between groups and at the end.
        assertEquals("ManMan", decode("TWFu\r\n\tTWFu\n"));
    }

    @Test(expected = IOException.class)
    public void rejectsBadCharacter() throws IOException {
        decode("TW*u");
    }

    @Test(expected = IOException.class)
    public void rejectsCutGroup() throws IOException {
        // The two characters left over after the first group form an unpadded part group.
        decode("TWFuTW");
    }
}
