package com.ellafen.demo.bean;

/**
 * Payload of work/workbenchtest; nothing reads it.
 */
public class WorkBenchEntity {
}
