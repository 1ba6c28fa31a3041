/*
 * Extends the multipart upload entity so that each write of body bytes tells a listener how many
 * bytes were just written, which allows upload progress tracking.
 */
package com.zalrivo.aframework.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 可报告写出字节数的上传实体
 *
 */
@SuppressWarnings("deprecation")
public class UploadMultipartEntity extends MultipartEntity {

    public interface WriteListener {
        public void onWriting(long count);
    }

    private final WriteListener listener;

    public UploadMultipartEntity(WriteListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        super.writeTo(new FilterOutputStream(outstream) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Writes the whole slice at once, because FilterOutputStream would otherwise split
                // it into single-byte writes. The len passed to the listener is a per-call count,
                // not a running total, so listeners must add the counts up themselves.
                out.write(b, off, len);
                listener.onWriting(len);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                listener.onWriting(1);
            }
        });
    }
}
