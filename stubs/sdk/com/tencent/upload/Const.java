// Stand-in for the Tencent cloud upload SDK's Const: the kinds of file an UploadManager sends.
package com.tencent.upload;

public class Const {

    public enum FileType {
        Photo
    }
}
