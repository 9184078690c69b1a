/*
 * An empty serializable type with no fields of its own.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class InquiryMsgEntity implements Serializable {

}
