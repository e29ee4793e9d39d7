/*
 * Holds the upload base URL, taken from App.base_URL, and the image folder name.
 */
package com.belbetra.olegok.utilities;

import com.belbetra.olegok.App;

public class Config {
    public static final String FILE_UPLOAD_URL= App.base_URL;
    public static final String IMAGE_DIRECTORY_NAME = "Image";



}
