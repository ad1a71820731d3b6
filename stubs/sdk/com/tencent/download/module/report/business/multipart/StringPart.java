// Stand-in for the Tencent downloader's multipart StringPart: a text field (UTF-8).
package com.tencent.download.module.report.business.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes one UTF-8 text field; a null value is sent as empty text.
 */
public class StringPart extends Part {
    private final String value;

    public StringPart(String name, String value) {
        super(name);
        this.value = value == null ? "" : value;
    }

    @Override
    String headers() {
        return "Content-Disposition: form-data; name=" + quote(name) + "\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n";
    }

    @Override
    void writeContent(OutputStream out) throws IOException {
        out.write(value.getBytes(StandardCharsets.UTF_8));
    }
}
