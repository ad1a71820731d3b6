// Stand-in for the Tencent downloader's MultipartEntity: a multipart/form-data request body made
// of the given parts, for Apache HttpClient. Its length is not known ahead, so it is sent chunked.
package com.tencent.download.module.report.business.multipart;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MultipartEntity extends AbstractHttpEntity {
    private final Part[] parts;
    private final String boundary;

    public MultipartEntity(Part[] parts) {
        this.parts = parts.clone();
        this.boundary = "----part" + UUID.randomUUID().toString().replace("-", "");
        setContentType("multipart/form-data; boundary=" + boundary);
        setChunked(true);
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return -1;
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(buffer);
        return new ByteArrayInputStream(buffer.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Part part : parts) {
            part.writeTo(out, boundary);
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
