/*
 * Stand-in for android_extend's ExtByteArrayOutputStream: a ByteArrayOutputStream that hands out
 * its buffer without copying it (the buffer may be longer than what was written).
 */
package com.guo.android_extend.java;

import java.io.ByteArrayOutputStream;

public class ExtByteArrayOutputStream extends ByteArrayOutputStream {

    public byte[] getByteArray() {
        return buf;
    }
}
