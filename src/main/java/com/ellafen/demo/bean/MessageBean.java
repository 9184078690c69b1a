/*
 * Package-private holder for three message counts, kept as strings as received.
 */
package com.ellafen.demo.bean;

class MessageBean {

    /**
     * countAll : 6
     * countService : 3
     * countSystem : 3
     */

    public String countAll;
    public String countService;
    public String countSystem;
}
