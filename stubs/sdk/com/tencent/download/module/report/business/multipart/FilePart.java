// Stand-in for the Tencent downloader's multipart FilePart: a file field, its bytes read from
// the file when the body is written.
package com.tencent.download.module.report.business.multipart;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FilePart extends Part {
    private final String fileName;
    private final File file;

    public FilePart(String name, String fileName, File file) {
        super(name);
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    String headers() {
        return "Content-Disposition: form-data; name=" + quote(name) + "; filename=" + quote(fileName) + "\r\n"
                + "Content-Type: application/octet-stream\r\n";
    }

    @Override
    void writeContent(OutputStream out) throws IOException {
        Files.copy(file.toPath(), out);
    }
}
