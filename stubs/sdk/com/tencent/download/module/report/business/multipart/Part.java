// Stand-in for the Tencent downloader's multipart Part: one named part of a multipart/form-data
// body; MultipartEntity writes each part between boundaries.
package com.tencent.download.module.report.business.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class Part {
    final String name;

    Part(String name) {
        this.name = name;
    }

    /** The Content-Disposition header and any further headers, each ending in CRLF. */
    abstract String headers();

    abstract void writeContent(OutputStream out) throws IOException;

    final void writeTo(OutputStream out, String boundary) throws IOException {
        out.write(("--" + boundary + "\r\n" + headers() + "\r\n").getBytes(StandardCharsets.UTF_8));
        writeContent(out);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    static String quote(String value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
