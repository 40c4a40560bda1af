/*
 * Static stream helpers: closing without throwing, Java serialization to and from byte arrays, and
 * draining an input stream. serialize and deserialize catch failures, log them through DebugLog
 * and return null, so a null result can mean failure or, for deserialize, null input. Their
 * streams are closed quietly in finally blocks, outer stream first.
 */
package com.ui.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class IoUtils {
    /**
     * Accepts null, and logs rather than throws any exception from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public static byte[] serialize(Object object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            // The array is taken before finally closes the streams; closing a
            // ByteArrayOutputStream does not clear its contents.
            return baos.toByteArray();
        } catch (IOException e) {
            DebugLog.logException(e);

        } finally {
            IoUtils.closeQuietly(oos);
            IoUtils.closeQuietly(baos);
        }
        // Reached only after an IOException.
        return null;
    }

    public static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            // Any exception, including ClassNotFoundException or a corrupt stream, ends in null
            // rather than a throw.
            return ois.readObject();
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            IoUtils.closeQuietly(ois);
            IoUtils.closeQuietly(bais);
        }
        return null;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // copyStream closes neither stream, so the caller still owns and must close in.
        copyStream(in, baos);
        baos.close();
        return baos.toByteArray();
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (; ; ) {
            // Reads in 4096-byte chunks until read returns -1; a read of 0 writes nothing and
            // loops again.
            int len = in.read(buffer);
            if (len == -1) {
                break;
            }
            out.write(buffer, 0, len);
        }
    }
}
