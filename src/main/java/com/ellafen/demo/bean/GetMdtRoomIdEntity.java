/*
 * Server reply holding a status code, a message and a string data payload.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class GetMdtRoomIdEntity implements Serializable {
    public String msg;
    public String data;
    public int status;

}
