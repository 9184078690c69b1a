/*
 * Wraps one check status string and offers one test per code: PASS, WAIT, REJECT. Any other value,
 * including null, makes all three false.
 */
package com.ellafen.demo.bean;

public class MdtPrescribeStatusEntity {


    /**
     * checkStatus : PASS  审方通过审方通过
     */

    public String checkStatus;

    public boolean isPass() {
        return "PASS".equals(checkStatus);
    }

    public boolean isWait() {
        return "WAIT".equals(checkStatus);
    }

    public boolean isReject() {
        return "REJECT".equals(checkStatus);
    }
}
