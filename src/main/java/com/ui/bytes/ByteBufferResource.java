/*
 * Wraps a ByteBuffer as a resource, with a nested factory that builds one per buffer and reports
 * ByteBuffer as its class. Each get rewinds the buffer to position zero before returning it, so
 * every caller reads it from the start. Recycle does nothing.
 */
package com.ui.bytes;

import android.support.annotation.NonNull;

import com.ui.load.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements Resource<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void recycle() {
    }

    @NonNull
    @Override
    public ByteBuffer get() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class Factory implements Resource.ResourceFactory<ByteBuffer> {
        @NonNull
        @Override
        public Resource<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferResource(buffer);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }
    }
}
