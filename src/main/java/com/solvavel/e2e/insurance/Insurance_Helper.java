package com.solvavel.e2e.insurance;

import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the insurance form holds while it is being filled: both parts, the picked documents and the
 * photo. Leaving the app clears them.
 */
public class Insurance_Helper {

    public static InsuranceLevelOnePojo LEVEL1;
    public static InsuranceLevelTwoPojo LEVEL2;
    public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<>();
    public static ImagePojo LEADIMAGE;
}
