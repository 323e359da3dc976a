/*
 * Carries counts in seven int fields plus one free-text String field, filled either through a
 * constructor or through setters. The two full constructors differ only in whether d2000x is
 * supplied, and toString prints every field in declaration order.
 */
package com.solvavel.e2e.pojo;

public class Cash {

    private int d2000x;

    private int d1000x;

    private int d500x;

    private int d100x;

    private int d50x;

    private int d20x;

    private int d10x;

    private String dOther;

    /**
     * Leaves every int at 0 and dOther null, so setters must fill any count that matters.
     */
    public Cash() {
    }

    public Cash(int d2000x, int d1000x, int d500x, int d100x, int d50x, int d20x, int d10x, String dOther) {
        this.d2000x = d2000x;
        this.d1000x = d1000x;
        this.d500x = d500x;
        this.d100x = d100x;
        this.d50x = d50x;
        this.d20x = d20x;
        this.d10x = d10x;
        this.dOther = dOther;
    }

    /**
     * Omits d2000x, which therefore keeps its default of 0; for example new Cash(1, 2, 3, 4, 5, 6,
     * "x") gives d2000x=0, d1000x=1 and d10x=6.
     */
    public Cash(int d1000x, int d500x, int d100x, int d50x, int d20x, int d10x, String dOther) {
        this.d1000x = d1000x;
        this.d500x = d500x;
        this.d100x = d100x;
        this.d50x = d50x;
        this.d20x = d20x;
        this.d10x = d10x;
        this.dOther = dOther;
    }

    public int getD2000x() {
        return d2000x;
    }

    public void setD2000x(int d2000x) {
        this.d2000x = d2000x;
    }

    public int getD1000x() {
        return d1000x;
    }

    public void setD1000x(int d1000x) {
        this.d1000x = d1000x;
    }

    public int getD500x() {
        return d500x;
    }

    public void setD500x(int d500x) {
        this.d500x = d500x;
    }

    public int getD100x() {
        return d100x;
    }

    public void setD100x(int d100x) {
        this.d100x = d100x;
    }

    public int getD50x() {
        return d50x;
    }

    public void setD50x(int d50x) {
        this.d50x = d50x;
    }

    public int getD20x() {
        return d20x;
    }

    public void setD20x(int d20x) {
        this.d20x = d20x;
    }

    public int getD10x() {
        return d10x;
    }

    public void setD10x(int d10x) {
        this.d10x = d10x;
    }

    public String getdOther() {
        return dOther;
    }

    public void setdOther(String dOther) {
        this.dOther = dOther;
    }

    @Override
	public String toString() {
		// dOther is wrapped in single quotes while the int counts print bare, so an unset dOther
		// prints as dOther='null'.
		return "Cash{" +
				"d2000x=" + d2000x +
				", d1000x=" + d1000x +
				", d500x=" + d500x +
				", d100x=" + d100x +
				", d50x=" + d50x +
				", d20x=" + d20x +
				", d10x=" + d10x +
				", dOther='" + dOther + '\'' +
				'}';
	}
}
