/*
 * Encodes one Chinese paragraph as UTF-8 and as GBK, and checks that Decoder.detectCharset names a
 * matching charset. It also checks that the decoder created for that charset turns the bytes back
 * into the same text. A plain Decoder decodes nothing.
 */
package com.vallezo.kreader.formats.encodings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import org.junit.Test;

public class DecoderTest {

    /**
     * The paragraph is long so that detection has enough bytes to work with.
     */
    private static final String CHINESE = "这是一个用于检测文本编码的中文段落，它需要足够长才能被可靠地识别出来。"
            + "电子书阅读器会先检测文件的字符集，然后用对应的解码器把字节转换成文字。";

    private static String detectAndDecode(String text, String charset) {
        byte[] bytes = text.getBytes(Charset.forName(charset));
        String detected = Decoder.detectCharset(ByteBuffer.wrap(bytes));
        // GB18030 is a superset of GBK, so that answer is also accepted for GBK bytes.
        assertTrue(charset + " detected as " + detected, Charset.forName(charset).equals(Charset.forName(detected))
                || (charset.equals("GBK") && detected.equals("GB18030")));
        // Every character takes at least one byte in both encodings, so a buffer sized to the byte
        // count always has room.
        CharBuffer out = CharBuffer.allocate(bytes.length);
        assertTrue(Decoder.createForCharset(detected).decode(ByteBuffer.wrap(bytes), out, true));
        return out.toString();
    }

    @Test
    public void detectsAndDecodesUtf8AndGbk() {
        assertEquals(CHINESE, detectAndDecode(CHINESE, "UTF-8"));
        assertEquals(CHINESE, detectAndDecode(CHINESE, "GBK"));
    }

    @Test
    public void plainDecoderDecodesNothing() {
        // The base Decoder returns false even for a single ASCII byte.
        assertEquals(false, new Decoder().decode(ByteBuffer.wrap(new byte[] {65}), CharBuffer.allocate(4), true));
    }
}
