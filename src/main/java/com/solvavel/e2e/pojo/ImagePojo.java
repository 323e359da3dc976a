package com.solvavel.e2e.pojo;

/**
 * A photo picked for a lead; no field is read yet.
 */
public class ImagePojo {

    public ImagePojo() {
    }
}
