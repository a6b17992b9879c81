/*
 * Decodes base64 text from a wrapped stream into bytes, returning one byte per read call. Each
 * four-character group is decoded into up to three bytes held in a buffer, and position tracks
 * which buffered byte comes next. Whitespace is skipped only before a group, and padding '='
 * stores -1 in the unused slots, so the following reads return -1.
 */
package beldetia.marvin.modules;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes base64 data read from the underlying stream, one 4-character group at a time.
 */
public class Base64InputStream extends InputStream {

    /**
     * Maps each byte value to its 6-bit index in the alphabet, or -1 for any character outside it.
     */
    private static final int[] DECODE_TABLE = new int[256];

    static {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i=0; i<256; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i=0; i<64; i++) {
            DECODE_TABLE[alphabet.charAt(i)] = i;
        }
    }

    private InputStream in;
    private boolean eof = false;
    private int[] buffer = new int[3];
    /**
     * Index of the next buffered byte to return; 0 means a new group must be read.
     */
    private int position = 0;


    public Base64InputStream(InputStream in) {
        this.in = in;
    }


    /**
     * End of input is accepted only at a group boundary; a group cut short throws instead.
     */
    public int read() throws IOException {
        if (position == 0) {
            int ch;
            // skip whitespace before the next group
            do {
                ch = in.read();
                if (ch < 0) {
                    return -1;
                }
            } while (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n');
            int ch1 = in.read(), ch2 = in.read(), ch3 = in.read();
            if (ch1 < 0 || ch2 < 0 || ch3 < 0) {
                throw new IOException("Unexpected end of file");
            }
            int i1 = DECODE_TABLE[ch];
            int i2 = DECODE_TABLE[ch1];
            if (i1 < 0 || i2 < 0) {
                throw new IOException("Invalid character");
            }
            if (ch2 == '=') {
                // For example, "TQ==" gives i1=19 and i2=16, so (19<<2)|(16>>4) = 76|1 = 77, the
                // byte 'M'.
                buffer[0] = ((i1<<2)|(i2>>4)) & 0xff;
                buffer[1] = -1;
                buffer[2] = -1;
                position = 1;
                return buffer[0];
            }
            if (ch3 == '=') {
                int i3 = DECODE_TABLE[ch2];
                if (i3 < 0) {
                    throw new IOException("Invalid character");
                }
                buffer[0] = ((i1<<2)|(i2>>4)) & 0xff;
                buffer[1] = ((i2<<4)|(i3>>2)) & 0xff;
                buffer[2] = -1;
                position = 1;
                return buffer[0];
            }
            int i3 = DECODE_TABLE[ch2];
            int i4 = DECODE_TABLE[ch3];
            if (i3 < 0 || i4 < 0) {
                throw new IOException("Invalid character");
            }
            // The mask drops bits shifted above the low eight.
            buffer[0] = ((i1<<2)|(i2>>4)) & 0xff;
            buffer[1] = ((i2<<4)|(i3>>2)) & 0xff;
            buffer[2] = ((i3<<6)|i4) & 0xff;
            position = 1;
            return buffer[0];
        } else if (position == 2) {
            // Resetting here makes the third byte close the group.
            position = 0;
            return buffer[2];
        }
        return buffer[position++];
    }


    public void close() throws IOException {
    }

}
