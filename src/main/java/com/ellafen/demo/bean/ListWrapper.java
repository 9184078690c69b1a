/*
 * Paged list holder with the counters total, limit, pages and page, plus the item list.
 */
package com.ellafen.demo.bean;

import java.util.List;

public class ListWrapper<T> {
    public int total;
    public int limit;
    public int pages;
    public int page;
    public List<T> list;
}
