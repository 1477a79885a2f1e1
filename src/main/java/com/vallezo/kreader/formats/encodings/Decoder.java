/*
 * Turns raw text bytes into characters. detectCharset guesses a charset name with the
 * juniversalchardet detector, createForCharset builds a decoder for a named charset, and decode
 * fills a CharBuffer owned by the caller from a ByteBuffer.
 */
package com.vallezo.kreader.formats.encodings;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import org.mozilla.universalchardet.UniversalDetector;

public class Decoder {

    public final static char CARRIAGE_RETURN = '\r';
    public final static char LINE_FEED = '\n';
    public final static char TAB = '\t';
    public final static char SPACE = ' ';

    private CharsetDecoder charsetDecoder = null;

    /**
     * Feeds the whole backing array from index 0, ignoring position and limit, so the buffer must
     * be array-backed; the result is null when the detector reaches no guess.
     */
    public static String detectCharset(final ByteBuffer buffer) {
        UniversalDetector detector = new UniversalDetector(null);
        detector.handleData(buffer.array(), 0, buffer.array().length);
        detector.dataEnd();
        return detector.getDetectedCharset();
    }

    /**
     * Returns false only for a Decoder not built by createForCharset. Bytes that don't fit stay in
     * inBuffer after its new position, and the flip leaves outBuffer ready to read.
     */
    public boolean decode(final ByteBuffer inBuffer, final CharBuffer outBuffer, boolean endOfInput) {
        if (charsetDecoder != null) {
            outBuffer.clear();
            charsetDecoder.decode(inBuffer, outBuffer, endOfInput);
            outBuffer.flip();
            return true;
        }
        return false;
    }

    public static Decoder createForCharset(String charsetName) {
        Decoder decoder = new Decoder();
        decoder.charsetDecoder = Charset.forName(charsetName).newDecoder();
        // An unknown or invalid name makes Charset.forName throw; bad or unmappable bytes are
        // dropped rather than replaced.
        decoder.charsetDecoder.onMalformedInput(CodingErrorAction.IGNORE).onUnmappableCharacter(CodingErrorAction.IGNORE);
        return decoder;
    }
}
