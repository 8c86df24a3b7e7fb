package com.hh.DG11.care.ResponseBean;

/**
 * Reply of the like / unlike request on a post; the caller reads only success.
 */
public class PraiseResponseBean {

    /**
     * A boolean, so a missing value reads as failure.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
