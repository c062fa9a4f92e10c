/*
 * Copies bytes from one stream to another in 1024-byte chunks until the input ends; neither stream
 * is closed, and any exception silently stops the copy.
 */
package com.dordador.lockscreen;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copyStream(InputStream data, OutputStream os) {

        try {
            byte[] buffer = new byte[1024];
            int count;

            while ((count = data.read(buffer, 0, buffer.length)) != -1)
                os.write(buffer, 0, count);

        } catch (Exception e) {
        }
    }
}
