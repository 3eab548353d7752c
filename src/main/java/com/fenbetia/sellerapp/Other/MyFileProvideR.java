package com.fenbetia.sellerapp.Other;

import androidx.core.content.FileProvider;

/**
 * The system creates FileProvider subclasses from the manifest through a public no-argument
 * constructor.
 */
public class MyFileProvideR  extends FileProvider {
    /**
     * Creates a new instance of {@code FileProvider}.
     *
     */
    public MyFileProvideR() {

    }
}
