/*
 * A mobile number counts as valid only when its text starts with "0"; an empty string fails.
 */
package com.solvavel.e2e.helper;

public class MobileNoValidateHelper {

    public static boolean validateMobilleNo (String mobileNo){
        boolean isValid = false;
        if(mobileNo.startsWith("0")){
            isValid = true;
        }else{
            isValid = false;
        }
        return  isValid;
    }
}
