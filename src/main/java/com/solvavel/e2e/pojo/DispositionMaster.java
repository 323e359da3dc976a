package com.solvavel.e2e.pojo;

/**
 * A disposition of the trail and status screens; no field is read yet.
 */
public class DispositionMaster {

    public DispositionMaster() {
    }
}
