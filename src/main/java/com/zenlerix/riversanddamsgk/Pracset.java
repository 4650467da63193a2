/*
 * Lists R.array.practice on ViewList's screen, and overriding rows() is the only change.
 */
package com.zenlerix.riversanddamsgk;

/**
 * A practice set: questions on rivers and dams, each with its answer, listed as ViewList lists.
 */
public class Pracset extends ViewList {

    @Override
    protected int rows() { return R.array.practice; }
}
