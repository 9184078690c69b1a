/*
 * Serializable pair of a code and its display name for a bill order type.
 */
package com.ellafen.demo.api.request;

import java.io.Serializable;

public class BillOrderTypeEntity implements Serializable {
    public String  code;

    public String  name;

}
